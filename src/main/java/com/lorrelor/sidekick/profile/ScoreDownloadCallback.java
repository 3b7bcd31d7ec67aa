/*
 * Receives the OkHttp result of a GPX download on a background thread and hands it to the main
 * thread through the fragment's handler. A network or read failure posts FailureRunnable;
 * otherwise ResponseRunnable gets the status code and body.
 */
package com.lorrelor.sidekick.profile;

import android.app.Dialog;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import is.sidekick.app.sidekickendpoint.model.Score;

import java.io.IOException;

class ScoreDownloadCallback implements Callback {

    final ItemListener listener;
    final Dialog dialog;
    final Score score;

    ScoreDownloadCallback(ItemListener listener, Dialog dialog, Score score) {
        this.listener = listener;
        this.dialog = dialog;
        this.score = score;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        listener.fragment.handler.post(new FailureRunnable(this));
    }

    @Override
    public void onResponse(Response response) throws IOException {
        String body;
        try {
            // The whole body is read here, off the main thread. A read error is handled the same
            // way as a network failure.
            body = response.body().string();
        } catch (IOException e) {
            listener.fragment.handler.post(new FailureRunnable(this));
            return;
        }
        int code = response.code();
        // The body is closed only after it has been read and the code taken, freeing the
        // connection before the UI work is posted.
        response.body().close();
        listener.fragment.handler.post(new ResponseRunnable(this, code, body));
    }

}
