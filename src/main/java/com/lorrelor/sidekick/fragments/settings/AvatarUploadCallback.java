package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import android.app.Dialog;
import android.widget.Toast;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.events.ResumeEvent;
import com.lorrelor.sidekick.smartfren.R;

import de.greenrobot.event.EventBus;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;

public class AvatarUploadCallback implements ResultCallback<ImageMiniOutput> {
    final SettingsFragment fragment;
    final Dialog dialog;

    public AvatarUploadCallback(final SettingsFragment fragment, final Dialog dialog) {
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

        // On failure the old image fields stay and a short notice is shown.
        if(result.getError() == null) {
            final ImageMiniOutput avatar = result.getData();
            fragment.user.setImageId(avatar.getImageId());
            fragment.user.setImageHref(avatar.getImageHref());
            // Save visibility is rechecked after the image fields change.
            fragment.updateSaveVisibility();
            // A ResumeEvent is handed to EventBus.getDefault() only after a successful upload.
            EventBus.getDefault().post(new ResumeEvent());
        } else {
            Toast.makeText(fragment.getActivity(), R.string.error_avatar_upload, Toast.LENGTH_SHORT).show();
        }
    }
}
