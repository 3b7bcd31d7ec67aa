/*
 * Connects the feed panel to the fragment: a refresh request reloads the feed through loadFeed,
 * and every other feed event is ignored.
 */
package com.lorrelor.sidekick.challenge;

import com.lorrelor.sidekick.widgets.FeedLayout;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

class FeedListener implements FeedLayout.FeedLayoutListener {
    final CompetitionFragment fragment;

    FeedListener (CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeedClick (FeedOutput feedOutput) {

    }

    @Override
    public void onFeedLike (FeedOutput feedOutput) {

    }

    @Override
    public void onFeedDelete (FeedOutput feedOutput) {

    }

    @Override
    public void onFeedCountChanged (int count) {

    }

    @Override
    public void onRefreshRequest (boolean byOwner) {
        // byOwner is not read; each refresh request triggers the same reload.
        fragment.loadFeed();
    }

    @Override
    public void onScrollEnd () {

    }

    @Override
    public void onEmpty () {

    }
}
