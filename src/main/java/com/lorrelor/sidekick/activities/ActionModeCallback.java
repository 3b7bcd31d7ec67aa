/*
 * Runs the contextual action bar that BaseNavigationActivity.addMenuItem starts. Creation stores
 * the mode in the activity's actionMode field, sets the title and inflates the menu, and clicks go
 * to the handler. On destruction the handler is told and the field is cleared, so the activity's
 * next addMenuItem starts a fresh mode instead of retitling.
 */
package com.lorrelor.sidekick.activities;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.lorrelor.sidekick.callbacks.OnMenuItemListener;

class ActionModeCallback implements ActionMode.Callback {

    final BaseNavigationActivity activity;
    final String title;
    final int menuResId;
    final OnMenuItemListener handler;

    ActionModeCallback(BaseNavigationActivity activity, String title, int menuResId, OnMenuItemListener handler) {
        this.activity = activity;
        this.title = title;
        this.menuResId = menuResId;
        this.handler = handler;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        activity.actionMode = actionMode;
        actionMode.setTitle(title);
        actionMode.getMenuInflater().inflate(menuResId, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false reports that nothing in the menu was changed after inflation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        boolean handled = handler.onMenuItemSelected(menuItem);
        // Only a handled click closes the mode, which then runs onDestroyActionMode.
        if (handled) actionMode.finish();
        return handled;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        handler.onDismiss();
        activity.actionMode = null;
    }
}
