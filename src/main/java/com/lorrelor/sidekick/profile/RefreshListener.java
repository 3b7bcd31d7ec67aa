/*
 * Swipe-to-refresh handler that reloads the score list. ScoresCallback turns the spinner off when
 * the reply arrives.
 */
package com.lorrelor.sidekick.profile;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CompletedMissionsFragment fragment;

    RefreshListener(CompletedMissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadScores();
    }

}
