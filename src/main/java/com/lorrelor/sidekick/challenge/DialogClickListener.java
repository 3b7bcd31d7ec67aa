/*
 * Opens the mission the user picks from the chooser dialog that MenuClickListener builds.
 */
package com.lorrelor.sidekick.challenge;

import android.content.DialogInterface;

import com.lorrelor.sidekick.feed2.MissionNavigator;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;

class DialogClickListener implements DialogInterface.OnClickListener {
    final MenuClickListener owner;
    final ArrayList missions;

    DialogClickListener(MenuClickListener owner, ArrayList missions) {
        this.owner = owner;
        this.missions = missions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row index, and it matches the list index because the dialog's names
        // were built from missions in the same order.
        MissionNavigator.openMission(
                owner.fragment.getActivity(),
                null,
                (Mission) missions.get(which),
                owner.fragment.listener,
                null);
    }
}
