/*
 * Toolbar navigation handler installed by BaseNavigationActivity. It closes an open left drawer,
 * does nothing while the current fragment reports isChecked, and otherwise pops the top back stack
 * entry.
 */
package com.lorrelor.sidekick.activities;

import android.support.v4.app.NavUtils;
import android.view.Gravity;
import android.view.View;

import com.lorrelor.sidekick.callbacks.StateQueryCallbacks;

class NavigationUpClickListener implements View.OnClickListener {

    final BaseNavigationActivity activity;

    NavigationUpClickListener(BaseNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
        } else if ((activity.currentFragment instanceof StateQueryCallbacks) && ((StateQueryCallbacks) activity.currentFragment).isChecked()) {
            // ignore
        } else {
            boolean backPopped = activity.popBackStackTo(null, false);
            // A drawer-less screen with nothing left to pop goes to the parent activity declared
            // for it.
            if (!activity.isDrawerEnabled() && !backPopped) {
                NavUtils.navigateUpFromSameTask(activity);
            }
        }
    }
}
