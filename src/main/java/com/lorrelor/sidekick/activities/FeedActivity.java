/*
 * Drawer-less screen showing FeedFragment for one FeedOutput, which travels as JSON in the intent:
 * createIntent serializes it and onCreate parses it back. With the drawer disabled, menu choices
 * return to the caller, and the replaced navigation handler finishes the activity when the back
 * stack is empty.
 */
package com.lorrelor.sidekick.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorrelor.sidekick.feed.FeedFragment;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

public class FeedActivity extends BaseNavigationActivity {

    private FeedOutput feedOutput;

    public static Intent createIntent(Activity activity, FeedOutput feedOutput) {
        Intent intent = new Intent(activity, FeedActivity.class);
        intent.putExtra("extra.feed", SidekickUtils.toJson(feedOutput));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedOutput = SidekickUtils.fromJson(getIntent().getStringExtra("extra.feed"), FeedOutput.class);
        // Set after super.onCreate, which creates the toggle and installs the up handler that this
        // replaces.
        drawerToggle.setToolbarNavigationClickListener(new BackClickListener(this));
    }

    @Override
    public Fragment createHomeFragment() {
        return FeedFragment.newInstance();
    }

    @Override
    public boolean isDrawerEnabled() {
        return false;
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_main;
    }

    public FeedOutput getFeedOutput() {
        return feedOutput;
    }

    public void setFeedOutput(FeedOutput feedOutput) {
        this.feedOutput = feedOutput;
        // Besides storing the feed, this sets the sp_usr_needs_change flag in the default
        // preferences, written asynchronously by apply.
        SidekickUtils.getDefaultPreferences(getApplicationContext()).edit().putBoolean(getString(R.string.sp_usr_needs_change), true).apply();
    }
}
