/*
 * Serves two fixed pages to a ViewPager: position 0 is the friends list and any other position the
 * groups list. Titles and fragments are both read from the owning HighScoreFragment. The adapter
 * keeps no fragments of its own, so the owner's fields must be set before the pager asks for
 * items.
 */
package com.lorrelor.sidekick.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrelor.sidekick.smartfren.R;

/**
 * Highscore view pager adapter class.
 */
class HighScorePagerAdapter extends FragmentStatePagerAdapter {

    final HighScoreFragment fragment;

    public HighScorePagerAdapter(HighScoreFragment highScoreFragment, FragmentManager fm) {
        super(fm);
        fragment = highScoreFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? fragment.getString(R.string.friends)
                : fragment.getString(R.string.groups);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? fragment.friendsFragment : fragment.groupsFragment;
    }
}
