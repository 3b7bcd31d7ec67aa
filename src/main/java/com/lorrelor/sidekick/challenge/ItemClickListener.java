/*
 * Opens a detail screen for a tapped list row. A group row opens GroupDetailFragment with the
 * competition's dates, the challenge id and the unit. Any other row is treated as a user and opens
 * its profile.
 */
package com.lorrelor.sidekick.challenge;

import android.view.View;
import android.widget.AdapterView;

import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.group.detail.GroupDetailFragment;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CompetitionFragment fragment;

    ItemClickListener (CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick (AdapterView<?> adapterView, View view, int position, long id) {
        Object object = adapterView.getItemAtPosition(position);
        if (object instanceof GroupMiniOutput) {
            GroupMiniOutput groupMiniOutput = (GroupMiniOutput) object;
            // Rows whose group id is -1 do nothing on click.
            if (groupMiniOutput.getGroupId() != -1) {
                String unit = fragment.challenge.getUnit();
                // An averageKicks unit, compared ignoring case, is passed on as null.
                if (unit != null && unit.equalsIgnoreCase("averageKicks")) {
                    unit = null;
                }
                // Reads the dates from competition, which is set once CompetitionResponseCallback
                // succeeds.
                fragment.listener.showFragment(GroupDetailFragment.newInstance(
                        groupMiniOutput,
                        true,
                        fragment.competition.getStartDate().getValue(),
                        fragment.competition.getEndDate().getValue(),
                        fragment.challenge.getChallengeId(), unit));
            }
        } else {
            // Every non-group item is cast to UserMiniOutput, and rows with a user id of -1 are
            // ignored.
            UserMiniOutput userMiniOutput = (UserMiniOutput) object;
            if (userMiniOutput.getUserId() != -1) {
                fragment.listener.showFragment(ProfileFragment.newInstance(userMiniOutput));
            }
        }
    }
}
