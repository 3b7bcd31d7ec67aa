/*
 * Reloads the member list on pull to refresh; the members callback or the empty-group path stops
 * the spinner.
 */
package com.lorrelor.sidekick.group.detail;

import android.support.v4.widget.SwipeRefreshLayout;

class GroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GroupDetailFragment outer;

    GroupRefreshListener(GroupDetailFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh() {
        outer.loadMembers();
    }
}
