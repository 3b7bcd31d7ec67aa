/*
 * Handles the server's reply to an edited post, acting only while the fragment is attached and
 * first dismissing the loading dialog from EditPostKeyListener.
 */
package com.lorrelor.sidekick.feed;

import android.app.Dialog;

import com.lorrelor.sidekick.activities.FeedActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

class EditPostCallback implements ResultCallback<FeedOutput> {
    final Dialog dialog;
    final EditPostKeyListener keyListener;

    EditPostCallback(EditPostKeyListener keyListener, Dialog dialog) {
        this.keyListener = keyListener;
        this.dialog = dialog;
    }

    @Override
    public void onResult(ApiResult<FeedOutput> result) {
        if (keyListener.fragment.isAdded()) {
            dialog.dismiss();
            // On success the returned item replaces the activity's shared copy, which FeedFragment
            // reads again when its view is rebuilt, and the fragment's listener gets
            // setEnabled(false). On failure an error dialog appears and no navigation happens.
            if (result.getError() == null) {
                ((FeedActivity) keyListener.fragment.getActivity()).setFeedOutput(result.getData());
                keyListener.fragment.listener.setEnabled(false);
            } else {
                SidekickUtils.showErrorDialog(keyListener.fragment.getActivity(),
                        keyListener.fragment.getString(R.string.error_edit_post), null);
            }
        }
    }
}
