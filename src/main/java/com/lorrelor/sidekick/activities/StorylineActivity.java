/*
 * Navigation screen whose home content is a StorylineFragment, with the drawer turned off and its
 * own layout; it also carries the StateMarker interface.
 */
package com.lorrelor.sidekick.activities;

import android.support.v4.app.Fragment;

import com.lorrelor.sidekick.callbacks.StateMarker;
import com.lorrelor.sidekick.profile.StorylineFragment;
import com.lorrelor.sidekick.smartfren.R;

public class StorylineActivity extends BaseNavigationActivity
        implements StateMarker {

    @Override
    public Fragment createHomeFragment() {
        return StorylineFragment.newInstance();
    }

    @Override
    public boolean isDrawerEnabled() {
        return false;
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_storyline;
    }

}
