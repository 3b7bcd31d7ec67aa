/*
 * Supplies the friend-finding tabs to the pager: position 0 is Sidekick search and position 1 is
 * Facebook friends. getCount limits the pager to those two positions.
 */
package com.lorrelor.sidekick.friends;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrelor.sidekick.profile.ThemedFragment;

class FriendsAddPagerAdapter extends FragmentStatePagerAdapter {

    final FriendsAddFragment fragment;

    public FriendsAddPagerAdapter(FriendsAddFragment frag, FragmentManager fm) {
        super(fm);

        fragment = frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = "Sidekick";
                break;
            case 1:
                title = "Facebook";
                break;
            case 2:
                title = "Google+";
                break;
        }
        return title;
    }

    @Override
    public Fragment getItem(int i) {

        ThemedFragment fragment = null;
        // Makes a new fragment each call. FragmentStatePagerAdapter calls this only when it has to
        // create a page, and any index other than 0 or 1 yields null.
        switch (i) {
            case 0:
                fragment = FriendSearchFragment.newInstance();
                break;
            case 1:
                fragment = FacebookFriendsFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Caps the pager at two pages, so the "Google+" title at position 2 is never requested.
        return 2;
    }
}
