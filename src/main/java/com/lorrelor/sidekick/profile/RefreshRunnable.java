/*
 * Turns on the refresh spinner. onViewCreated posts it to the layout so it runs after attachment.
 */
package com.lorrelor.sidekick.profile;

class RefreshRunnable implements Runnable {

    final CompletedMissionsFragment fragment;

    RefreshRunnable(CompletedMissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
    }

}
