/*
 * Runs on the main thread after a track download fails. If the fragment is still attached, it
 * closes the loading dialog and shows a short "track unavailable" toast.
 */
package com.lorrelor.sidekick.profile;

import android.widget.Toast;

import com.lorrelor.sidekick.smartfren.R;

class FailureRunnable implements Runnable {

    final ScoreDownloadCallback callback;

    FailureRunnable(ScoreDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.listener.fragment.isAdded()) {
            callback.dialog.dismiss();
            Toast.makeText(callback.listener.fragment.getActivity(),
                    R.string.error_track_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

}
