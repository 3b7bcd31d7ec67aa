/*
 * Handles the response to a user update by first dismissing the progress dialog. On success it
 * replaces the fragment's user with the returned one, refreshes save visibility and posts a
 * ResumeEvent. The closeDialog flag decides whether the fragment's listener is then disabled.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.events.ResumeEvent;

import de.greenrobot.event.EventBus;
import is.sidekick.app.sidekickendpoint.model.UserOutput;

public class UserUpdateCallback implements ResultCallback<UserOutput> {
    final SettingsFragment fragment;
    final Dialog dialog;
    final boolean closeDialog;

    public UserUpdateCallback(final SettingsFragment fragment, final Dialog dialog, final boolean closeDialog) {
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

        // When closeDialog is false, both branches return early and the listener stays enabled. On
        // error the fragment's user is left unchanged.
        if(result.getError() != null) {
            if(!closeDialog) {
                return;
            }
        } else {
            // The user is replaced before updateSaveVisibility, so that check sees the returned
            // data.
            fragment.user = result.getData();
            fragment.updateSaveVisibility();
            EventBus.getDefault().post(new ResumeEvent());
            if(!closeDialog) {
                return;
            }
        }

        // Close Fragment when requested, whether or not the update succeeded.
        fragment.listener.setEnabled(false);
    }
}
