/*
 * Keeps ChallengeParentFragment in step with the selected tab: choosing a page rebuilds the
 * options menu, clears that tab's seen state and refreshes the badges, while the scroll callbacks
 * do nothing.
 */
package com.lorrelor.sidekick.challenge;

import android.support.v4.view.ViewPager;

class ChallengePageChangeListener implements ViewPager.OnPageChangeListener {
    final ChallengeParentFragment fragment;

    ChallengePageChangeListener(ChallengeParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.getActivity().invalidateOptionsMenu();
        fragment.clearTabSeen(position);
        fragment.updateBadges();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
