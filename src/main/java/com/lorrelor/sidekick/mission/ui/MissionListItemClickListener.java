/*
 * Opens the logging screen for the mission tapped in a BloodTestListFragment list.
 */
package com.lorrelor.sidekick.mission.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.lorrelor.sidekick.database.MissionDao;

import is.sidekick.app.sidekickendpoint.model.Mission;

class MissionListItemClickListener implements AdapterView.OnItemClickListener {

    final BloodTestListFragment fragment;

    MissionListItemClickListener(BloodTestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the tapped position is cast to a Cursor, which MissionDao.fromCursor
        // reads into a Mission.
        Mission mission = MissionDao.fromCursor((Cursor)parent.getAdapter().getItem(position));
        fragment.listener.showFragment(MissionLoggingFragment.newInstance(mission));
    }


}
