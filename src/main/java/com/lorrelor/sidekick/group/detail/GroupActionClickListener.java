/*
 * Handles taps on the group header's action button by reading the fragment's current member-status
 * bits and starting the matching step. It either opens the friend picker to invite, or shows a
 * loading dialog while the API removes or adds the current user. A null or zero status does
 * nothing.
 */
package com.lorrelor.sidekick.group.detail;

import android.app.Dialog;
import android.view.View;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.friends.InviteFriendsDialog;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

class GroupActionClickListener implements View.OnClickListener {
    /**
     * The fragment whose group, activity and child fragment manager every branch reads; the
     * callbacks created here reach it through this field.
     */
    final GroupDetailFragment outer;

    GroupActionClickListener(GroupDetailFragment outer) {

        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // bit 4 lets the user invite, bit 2 leave and bit 1 join
        if(outer.group.getMyMemberStatus() != null && outer.group.getMyMemberStatus() != 0) {
            // Bits are tested from highest to lowest and only the first match acts. With status 6
            // (4|2) the invite dialog opens and no leave request is sent.
            if ((outer.group.getMyMemberStatus() & 4) > 0) {
                InviteFriendsDialog dialog = InviteFriendsDialog.newInstance(R.style.OtherTheme);
                dialog.setListener(new InviteUsersCallback(this));
                dialog.show(outer.getChildFragmentManager(), InviteFriendsDialog.TAG);
            } else if ((outer.group.getMyMemberStatus() & 2) > 0) {
                // The loading dialog is handed to the callback, which dismisses it when the result
                // arrives while the fragment is still added.
                Dialog loading = SidekickUtils.showLoadingDialog(outer.getActivity());
                SidekickApi.getInstance().removeUserFromGroup(outer.group.getGroupId(), new LeaveGroupCallback(this, loading));
            } else if ((outer.group.getMyMemberStatus() & 1) > 0) {
                Dialog loading = SidekickUtils.showLoadingDialog(outer.getActivity());
                SidekickApi.getInstance().addUserToGroup(outer.group.getGroupId(), new JoinGroupCallback(this, loading));
            }
        }
    }
}
