package com.lorrelor.sidekick.fragments.settings;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.events.ResumeEvent;

import a.a.a.c_2;
import is.sidekick.app.sidekickendpoint.model.UserOutput;

/**
 * closeDialog decides whether the fragment closes after the update. The dialog itself is dismissed
 * either way.
 */
class UserUpdateCallback implements ResultCallback<UserOutput> {
    final SettingsFragment fragment;
    final Dialog dialog;
    final boolean closeDialog;

    UserUpdateCallback(final SettingsFragment fragment, final Dialog dialog, final boolean closeDialog) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.closeDialog = closeDialog;
    }

    @Override
    public void onResult(final ApiResult<UserOutput> result) {
        if(!fragment.isAdded()) {
            // Bail if Fragment is detached.
            return;
        }

        dialog.dismiss();

        // With closeDialog false, an error just leaves the screen as it is.
        if(result.getError() != null) {
            if(!closeDialog) {
                return;
            }
        } else {
            // The server's copy replaces the local user, so later edits start from what was saved.
            fragment.user = result.getResult();
            fragment.updateSaveVisibility();
            c_2.a().c(new ResumeEvent());
            if(!closeDialog) {
                return;
            }
        }

        // Close Fragment when requested, whether or not the update succeeded.
        fragment.listener.closeFragment(false);
    }
}
