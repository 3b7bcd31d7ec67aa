/*
 * Puts the loaded feed items into the fragment's feed panel, ignoring results that arrive after
 * the fragment is detached.
 */
package com.lorrelor.sidekick.challenge;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseFeedOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;

import java.util.ArrayList;

class FeedResponseCallback implements ResultCallback<CollectionResponseFeedOutput> {
    final CompetitionFragment fragment;

    FeedResponseCallback(CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<CollectionResponseFeedOutput> result) {
        if (fragment.isAdded()) {
            // The panel's refresh indicator is cleared only when isFinalResult() is false.
            if (!result.isFinalResult()) {
                fragment.feedLayout.setRefreshing(false);
            }

            // On an error or a null item list the panel keeps its current items.
            if (result.getError() == null && result.getData().getItems() != null) {
                // The items are copied into a new ArrayList before being handed to setItems.
                ArrayList<FeedOutput> feedOutputs = new ArrayList<>(result.getData().getItems());
                fragment.feedLayout.setItems(feedOutputs);
            }
        }
    }
}
