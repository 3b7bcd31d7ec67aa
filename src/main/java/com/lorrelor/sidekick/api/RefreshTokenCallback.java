package com.lorrelor.sidekick.api;

import android.util.Log;

import is.sidekick.app.sidekickendpoint.model.AuthToken;

import com.lorrelor.sidekick.session.SessionManager;

class RefreshTokenCallback implements ResultCallback<AuthToken> {

    final SidekickApi api;
    final long startTime;

    RefreshTokenCallback(SidekickApi api, long startTime) {
        this.api = api;
        this.startTime = startTime;
    }

    @Override
    public void onResult(ApiResult<AuthToken> result) {
        // startTime must come from System.currentTimeMillis(). For example, a start at 1000 and an
        // answer at 1350 logs "refresh: 350".
        long elapsedTime = System.currentTimeMillis() - startTime;
        Log.d("RefreshTokenCallback", "refresh: " + String.valueOf(elapsedTime));
        if (result.getError() != null) {
            // failPendingRequests runs for every refresh error; the session only ends for code 28.
            api.failPendingRequests(result.getError(), true);

            // error code 28: the refresh token was rejected, so the session ends
            if (result.getError().getErrorCode() == 28) {
                api.logUnexpectedLogout("Invalid refresh token");
                SessionManager.getInstance().logout();
            }
        }
    }
}
