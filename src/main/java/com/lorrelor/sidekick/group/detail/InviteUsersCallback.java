/*
 * Receives the friends picked in the invite dialog, collects their user ids and sends one invite
 * request for the group. The request runs behind a loading dialog that InviteResultCallback
 * dismisses.
 */
package com.lorrelor.sidekick.group.detail;

import android.app.Dialog;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.friends.FriendsSelectedListener;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;

class InviteUsersCallback implements FriendsSelectedListener {
    final GroupActionClickListener outer;

    InviteUsersCallback(GroupActionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFriendsSelected(ArrayList<UserMiniOutput> friends) {
        // An empty selection sends nothing and shows no dialog; three selected friends give a list
        // of three ids in selection order.
        if(friends.size() != 0) {
            ArrayList<Long> users = new ArrayList<>();
            for (UserMiniOutput u : friends) {
                users.add(u.getUserId());

            }
            Dialog loading = SidekickUtils.showLoadingDialog(outer.outer.getActivity());
            SidekickApi.getInstance().inviteUsersToGroup(users, outer.outer.group.getGroupId(), new InviteResultCallback(this, loading));
        }
    }
}
