/*
 * Handles a finished track download on the main thread. If the fragment is attached, it closes the
 * loading dialog and either opens a track results screen built from the GPX body and the score, or
 * shows a "track unavailable" toast.
 */
package com.lorrelor.sidekick.profile;

import android.text.TextUtils;
import android.widget.Toast;

import com.lorrelor.sidekick.smartfren.R;

class ResponseRunnable implements Runnable {

    final ScoreDownloadCallback callback;
    final int code;
    final String body;

    ResponseRunnable(ScoreDownloadCallback callback, int code, String body) {
        this.callback = callback;
        this.code = code;
        this.body = body;
    }

    @Override
    public void run() {
        if (callback.listener.fragment.isAdded()) {
            callback.dialog.dismiss();
            // Any status below 400 with a non-empty body counts as success. A 404, or a 200 with
            // an empty body, shows the toast instead.
            if (code < 400 && !TextUtils.isEmpty(body)) {
                // Distance is the product of the first two score values, so 2.5 and 4 give 10.0.
                // The second value is also passed on by itself.
                double distance = callback.score.getValue().get(0) * callback.score.getValue().get(1);
                TrackResultsFragment result = TrackResultsFragment.newInstance(body,
                        2, callback.score.getMissions().get(0).getCustomId().intValue(),
                        distance, callback.score.getValue().get(1));
                callback.listener.fragment.listener.showFragment(result);
            } else
                Toast.makeText(callback.listener.fragment.getActivity(),
                        R.string.error_track_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

}
