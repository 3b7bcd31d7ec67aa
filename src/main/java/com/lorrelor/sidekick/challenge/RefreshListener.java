/*
 * A swipe on the refresh layout reloads the competition; its callback stops the spinner and
 * reloads the feed.
 */
package com.lorrelor.sidekick.challenge;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CompetitionFragment fragment;

    RefreshListener (CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh () {
        fragment.loadCompetition();
    }
}
