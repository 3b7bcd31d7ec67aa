/*
 * Turns on the refresh spinner; onViewCreated posts it through a Handler so it runs on a later
 * pass of the message loop.
 */
package com.lorrelor.sidekick.group.detail;

class RefreshStarter implements Runnable {
    final GroupDetailFragment outer;

    RefreshStarter(GroupDetailFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.refreshLayout.setRefreshing(true);
    }
}
