/*
 * Handles a tap on the header's mission image. With several mission ids it shows a dialog of
 * mission names and hands the choice to DialogClickListener. With one id it opens that mission
 * directly, and with none it does nothing.
 */
package com.lorrelor.sidekick.challenge;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.feed2.MissionNavigator;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;

class MenuClickListener implements View.OnClickListener {
    final CompetitionFragment fragment;

    MenuClickListener (CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View v) {
        if (fragment.challenge.getMissionIds().size() > 1) {
            // The names array follows the order of this list, and DialogClickListener indexes the
            // same list by the tapped position.
            final ArrayList<Mission> missions = MissionDao.getByIds(fragment.challenge.getMissionIds());

            String[] missionNames = new String[missions.size()];
            for (int i = 0; i < missions.size(); i++) {
                Mission mission = missions.get(i);
                missionNames[i] = mission.getName();
            }

            new AlertDialog.Builder(fragment.getActivity())
                    .setItems(missionNames, new DialogClickListener(this, missions))
                    .create()
                    .show();
        } else if (fragment.challenge.getMissionIds().size() == 1) {
            // The single mission is looked up with getById and opened without a dialog.
            Mission mission = MissionDao.getById(fragment.challenge.getMissionIds().get(0));
            MissionNavigator.openMission(fragment.getActivity(), null, mission, fragment.listener, null);
        }
    }
}
