/*
 * Applies the score-list reply, but only while the fragment is attached. It always stops the
 * spinner. On an error or missing data it shows the empty view; otherwise it stores the scores and
 * rebuilds the mission query.
 */
package com.lorrelor.sidekick.profile;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseScoreOutput;

class ScoresCallback implements ResultCallback<CollectionResponseScoreOutput> {

    final CompletedMissionsFragment fragment;

    ScoresCallback(CompletedMissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<CollectionResponseScoreOutput> response) {
        if (fragment.isAdded()) {
            fragment.refreshLayout.setRefreshing(false);
            if (response.getError() != null || response.getData() == null)
                fragment.showEmptyState(true);
            else {
                fragment.showEmptyState(false);
                fragment.scores = response.getData().getItems();
                // restartLoader, unlike initLoader, makes onCreateLoader run again, so the new
                // scores are part of its filter.
                fragment.getLoaderManager().restartLoader(0, null, fragment);
            }
        }
    }

}
