/*
 * Toolbar navigation handler that FeedActivity installs in place of the up handler. It closes an
 * open left drawer, otherwise pops the top back stack entry, and finishes the activity when the
 * drawer is disabled and nothing was popped.
 */
package com.lorrelor.sidekick.activities;

import android.view.Gravity;
import android.view.View;

class BackClickListener implements View.OnClickListener {

    final FeedActivity activity;

    BackClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            boolean backPopped = activity.popBackStackTo(null, false);
            if (!activity.isDrawerEnabled() && !backPopped) {
                activity.finish();
            }
        }
    }
}
