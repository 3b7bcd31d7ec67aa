/*
 * Fills the member list when the API answers: if the fragment is still added, it stops the refresh
 * spinner. On a result with items, it sorts a copy with MemberNameComparator and hands that to the
 * adapter.
 */
package com.lorrelor.sidekick.group.detail;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;
import java.util.Collections;

class MembersLoadCallback implements ResultCallback<CollectionResponseUserMiniOutput> {
    final GroupDetailFragment outer;

    MembersLoadCallback(GroupDetailFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(ApiResult<CollectionResponseUserMiniOutput> result) {
        if(outer.isAdded()) {
            outer.refreshLayout.setRefreshing(false);
            // On an error or missing items the adapter keeps its previous list; only the spinner
            // stops.
            if(result.getError() == null && result.getData() != null && result.getData().getItems() != null) {
                // A new list is built so the sort does not reorder the response's own list.
                ArrayList<UserMiniOutput> users = new ArrayList<UserMiniOutput>(result.getData().getItems());
                Collections.sort(users, new MemberNameComparator(this));
                outer.adapter.setUsers(users);
            }
        }
    }
}
