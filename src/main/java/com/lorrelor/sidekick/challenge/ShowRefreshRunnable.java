/*
 * Shows the refresh spinner only if the competition has not loaded by the time this runs.
 */
package com.lorrelor.sidekick.challenge;

class ShowRefreshRunnable implements Runnable {
    final CompetitionFragment fragment;

    ShowRefreshRunnable (CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run () {
        // A load that finished first leaves the spinner off.
        if (fragment.competition == null) {
            fragment.refreshLayout.setRefreshing(true);
        }
    }
}
