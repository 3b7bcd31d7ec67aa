/*
 * Two-page adapter for the recipient picker that returns the friends and groups fragments owned by
 * PickerActivity.
 */
package com.lorrelor.sidekick.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrelor.sidekick.smartfren.R;

class PickerPagerAdapter extends FragmentStatePagerAdapter {

    final PickerActivity activity;

    public PickerPagerAdapter(PickerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ?
                activity.getString(R.string.friends) : activity.getString(R.string.groups);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 maps to groups; getCount keeps positions to 0 and 1.
        return position == 0 ? activity.friendsFragment : activity.groupsFragment;
    }
}
