package com.lorrelor.sidekick.fragments.settings;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.events.ResumeEvent;

import a.a.a.c_2;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;

class AvatarUploadCallback implements ResultCallback<ImageMiniOutput> {
    final SettingsFragment fragment;
    final Dialog dialog;

    AvatarUploadCallback(final SettingsFragment fragment, final Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(final ApiResult<ImageMiniOutput> result) {
        if(!fragment.isAdded()) {
            // Bail if Fragment is detached.
            return;
        }

        // The progress dialog closes on success and failure alike.
        dialog.dismiss();

        // On failure the old image fields stay and nothing is reported.
        if(result.getError() == null) {
            final ImageMiniOutput avatar = result.getResult();
            fragment.user.setImageId(avatar.getId());
            fragment.user.setImageUrl(avatar.getUrl());
            // Save visibility is rechecked after the image fields change.
            fragment.updateSaveVisibility();
            // A ResumeEvent is handed to c_2.a() only after a successful upload.
            c_2.a().c(new ResumeEvent());
        }
    }
}
