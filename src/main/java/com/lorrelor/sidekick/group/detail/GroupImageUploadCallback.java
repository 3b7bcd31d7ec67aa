/*
 * Dismisses the loading dialog shown for a group image upload once the API answers, on success or
 * failure alike. The new image is already on screen, so the result itself is not read.
 */
package com.lorrelor.sidekick.group.detail;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;

class GroupImageUploadCallback implements ResultCallback<ImageMiniOutput> {
    final GroupDetailFragment outer;
    final Dialog dialog;

    GroupImageUploadCallback(GroupDetailFragment outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onResult(ApiResult<ImageMiniOutput> result) {
        // Skipped once the fragment is no longer added.
        if(outer.isAdded()) {
            dialog.dismiss();
        }
    }
}
