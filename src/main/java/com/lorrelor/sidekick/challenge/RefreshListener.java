package com.lorrelor.sidekick.challenge;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChallengeFragment2 fragment;

    RefreshListener (ChallengeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh () {
        // A pull reloads the competition; its callback then reloads the feed when the competition
        // has no bot.
        fragment.loadCompetition();
    }
}
