/*
 * Supplies the two tabs of ChallengeParentFragment's pager. Position 0 is the parent's
 * my-challenges list and any other position is the open list, each with a matching title from the
 * parent's strings, and getCount fixes the tab count at two.
 */
package com.lorrelor.sidekick.challenge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrelor.sidekick.smartfren.R;

class ChallengePagerAdapter extends FragmentStatePagerAdapter {

    final ChallengeParentFragment parentFragment;

    public ChallengePagerAdapter(ChallengeParentFragment parentFragment, FragmentManager fm) {
        super(fm);
        this.parentFragment = parentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return parentFragment.getString(R.string.my_challenges);
        } else {
            return parentFragment.getString(R.string.open_challenges);
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // Returns the instances the parent built in onCreate rather than new ones, so each tab
            // is the same fragment that clearTabSeen reads from.
            return parentFragment.myChallengesFragment;
        } else {
            return parentFragment.openChallengesFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
