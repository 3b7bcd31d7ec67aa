/*
 * Relays ViewPager page events to a SlidingTabLayout. Scroll progress moves the strip's indicator
 * and scrolls the tab row, and a selection marks exactly one tab as selected. Each event is then
 * passed on to the layout's own pageChangeListener if one is set. The last scroll state is kept so
 * that a selection can tell whether scrolling is already moving the indicator.
 */
package com.lorrelor.sidekick.widgets;

import android.support.v4.view.ViewPager;
import android.view.View;

class SlidingTabPageListener implements ViewPager.OnPageChangeListener {
    final SlidingTabLayout tabLayout;
    private int scrollState;

    SlidingTabPageListener(SlidingTabLayout layout) {
        tabLayout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        final int tabCount = tabLayout.tabStrip.getChildCount();
        if (tabCount == 0 || position < 0 || position >= tabCount) {
            // noinspection UnnecessaryReturnStatement
            return;
        } else {
            tabLayout.tabStrip.setScrollPosition(position, positionOffset);

            View selectedTitle = tabLayout.tabStrip.getChildAt(position);
            // The tab row is shifted by the part of the current tab's width already scrolled; e.g.
            // offset 0.5 on a 200 px tab gives 100.
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle
                    .getWidth()) : 0;
            tabLayout.scrollToTab(position, extraOffset);

            if (tabLayout.pageChangeListener != null) {
                tabLayout.pageChangeListener.onPageScrolled(position,
                        positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;

        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // When the pager is idle, no onPageScrolled calls are moving the indicator, so it is
        // placed directly on the new tab.
        if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabLayout.tabStrip.setScrollPosition(position, 0f);
            tabLayout.scrollToTab(position, 0);
        }
        for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++) {
            tabLayout.tabStrip.getChildAt(i).setSelected(position == i);
        }
        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageSelected(position);
        }
    }

}
