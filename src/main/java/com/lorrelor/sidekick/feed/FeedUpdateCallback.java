/*
 * Applies the server's reply to a like or unlike. When the fragment is attached and there is no
 * error, the returned item replaces both the fragment's and the activity's copy, and the views are
 * bound again.
 */
package com.lorrelor.sidekick.feed;

import com.lorrelor.sidekick.activities.FeedActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

class FeedUpdateCallback implements ResultCallback<FeedOutput> {
    final FeedFragment fragment;

    FeedUpdateCallback(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<FeedOutput> result) {
        // On error, the locally toggled like stays as it is.
        if (fragment.isAdded() && result.getError() == null) {
            fragment.feedOutput = result.getData();
            ((FeedActivity) fragment.getActivity()).setFeedOutput(fragment.feedOutput);
            fragment.bindViews();
        }
    }
}
