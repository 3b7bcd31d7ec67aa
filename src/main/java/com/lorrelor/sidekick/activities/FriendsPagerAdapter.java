/*
 * Pager adapter for the friends screen. It serves the two fragments already held by
 * FriendsActivity instead of creating new ones, so the activity can later read their selections.
 */
package com.lorrelor.sidekick.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;

class FriendsPagerAdapter extends FragmentStatePagerAdapter {

    final FriendsActivity activity;

    public FriendsPagerAdapter(FriendsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = activity.getString(R.string.app_name);
                break;
            case 1:
                title = activity.getString(R.string.facebook);
                break;
            case 2:
                title = activity.getString(R.string.google_plus);
                break;
            default:
                title = null;
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        ThemedFragment fragment;
        switch (position) {
            case 0:
                fragment = activity.nativeFriendsFragment;
                break;
            case 1:
                fragment = activity.facebookFriendsFragment;
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }


}
