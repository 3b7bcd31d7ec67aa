/*
 * Makes tapping a tab switch pages: the clicked view is matched against the tab strip's children,
 * and the ViewPager moves to that index; a view not in the strip changes nothing.
 */
package com.lorrelor.sidekick.widgets;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final SlidingTabLayout tabLayout;

    TabClickListener(SlidingTabLayout layout) {
        tabLayout = layout;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++) {
            if (v == tabLayout.tabStrip.getChildAt(i)) {
                tabLayout.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
