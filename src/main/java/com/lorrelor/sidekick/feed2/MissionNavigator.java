/*
 * Supplies daily goal values and mission icons, and routes a mission to the screen that handles
 * it. openMission reads the mission ids ScoreStore holds for the current session user. It then
 * blocks with a dialog, launches the personality test activity, or hands a new fragment to
 * MainScreenCallbacks.showFragment. Branch order matters, because earlier checks on type, custom
 * id and fixed ids take precedence over later ones.
 */
package com.lorrelor.sidekick.feed2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.lorrelor.sidekick.activities.PersonalityTestActivity;
import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.mission.ui.ExercisesFragment;
import com.lorrelor.sidekick.mission.ui.HungerMissionFragment;
import com.lorrelor.sidekick.mission.ui.MedicinesFragment;
import com.lorrelor.sidekick.mission.ui.MissionDetailFragment;
import com.lorrelor.sidekick.mission.ui.BloodTestListFragment;
import com.lorrelor.sidekick.mission.ui.MissionLoggingFragment;
import com.lorrelor.sidekick.mission.ui.MissionReflectionFragment;
import com.lorrelor.sidekick.mission.ui.MissionTrackingFragment;
import com.lorrelor.sidekick.mission.ui.MissionsFragment;
import com.lorrelor.sidekick.mission.ui.PlaylistFragment;
import com.lorrelor.sidekick.mission.ui.StepCounterFragment;
import com.lorrelor.sidekick.mission.ui.WorkoutListFragment;
import com.lorrelor.sidekick.mission.ui.ZenFragment;
import com.lorrelor.sidekick.personality.PersonalityResultFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.DailyGoal;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Playlist;

import java.util.Collections;
import java.util.HashSet;

public class MissionNavigator {
    /**
     * Reads the DailyGoal JSON from default preferences. If none is stored, or parsing yields
     * null, the goals default to food 45, move 100 and mind 25. Categories 101 to 103 select
     * those, and any other category gives 10. A goal of zero or less becomes 30, so a stored move
     * goal of 0 returns 30.
     */
    public static int getDailyGoalValue(Context context, int categoryId) {
        int goal = 10;
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.sp_daily_goal), null);
        DailyGoal dailyGoal = null;
        if (json != null) {
            dailyGoal = SidekickUtils.fromJson(json, DailyGoal.class);
        }
        if (dailyGoal == null) {
            dailyGoal = new DailyGoal();
            dailyGoal.setFoodGoal((Integer) 45);
            dailyGoal.setMoveGoal((Integer) 100);
            dailyGoal.setMindGoal((Integer) 25);
        }

        switch (categoryId) {
            case 101:
                goal = dailyGoal.getFoodGoal();
                break;
            case 102:
                goal = dailyGoal.getMoveGoal();
                break;
            case 103:
                goal = dailyGoal.getMindGoal();
                break;
        }
        if (goal <= 0) goal = 30;
        return goal;
    }

    /**
     * Missions outside category 103 get the sidekick head icon; within 103, type 210 gets the
     * reflection icon and every other type gets zen.
     */
    public static int getMissionIcon(Mission mission) {
        int icon;
        if (mission.getCategoryId().intValue() != 103)
            icon = R.drawable.log_sidekick_head;
        else if (mission.getTypeId().intValue() == 210)
            icon = R.drawable.mission_results_reflection;
        else
            icon = R.drawable.mission_results_zen;
        return icon;
    }

    /**
     * A null mission does nothing. A null uniqueId becomes -1 before it is passed to the target
     * fragment or the dialog listener.
     */
    public static void openMission(Activity activity, @Nullable Fragment fragment, Mission mission, MainScreenCallbacks callbacks, @Nullable Long uniqueId) {
        Fragment targetFragment;
        if (mission != null) {
            if (uniqueId == null)
                uniqueId = -1L;
            HashSet<Long> missionIds = ScoreStore.getMissionIds(SessionManager.getInstance().getCurrentUserId());
            // In category 102 only one type 202 mission may be active. If the first type 202
            // mission found in the user's set differs from the requested one, a dialog is shown
            // whose neutral button opens that active mission, and navigation stops. Every id in
            // the set must resolve through MissionDao.
            if (mission.getCategoryId().intValue() == 102) {
                Mission activeMission = null;
                for (Long missionId : missionIds) {
                    Mission checkMission = MissionDao.getById(missionId);
                    if (checkMission.getTypeId().intValue() == 202) {
                        activeMission = checkMission;
                        break;
                    }
                }
                if (activeMission != null && !activeMission.getId().equals(mission.getId())) {
                    new AlertDialog.Builder(activity)
                            .setMessage(R.string.error_active_mission_message)
                            .setTitle(R.string.active_mission)
                            .setPositiveButton(android.R.string.ok, null)
                            .setNeutralButton(R.string.show_mission, new ShowMissionListener(callbacks, activeMission, uniqueId)).create().show();
                    return;
                }
            }
            // Missions already in the user's set open their running screen by type; any other type
            // is wrapped as a one-mission Playlist.
            if (missionIds.contains(mission.getId())) {
                if (mission.getTypeId().intValue() == 202)
                    targetFragment = MissionTrackingFragment.newInstance(mission.getId(), uniqueId);
                else if (mission.getTypeId().intValue() == 206)
                    targetFragment = HungerMissionFragment.newInstance(mission, uniqueId);
                else if (mission.getTypeId().intValue() == 209)
                    targetFragment = ZenFragment.newInstance(mission, uniqueId);
                else {
                    Playlist playlist = new Playlist();
                    playlist.setMissionIds(Collections.singletonList(mission.getId()));
                    playlist.setMissions(Collections.singletonList(mission));
                    targetFragment = PlaylistFragment.newInstance(playlist, uniqueId);
                }
            } else {
                // Custom ids 1212 and 1106 are checked before the fixed ids 1 to 6, so they take
                // precedence over them.
                if (mission.getCustomId() != null && mission.getCustomId().intValue() == 1212)
                    targetFragment = StepCounterFragment.newInstance(mission);
                else if (mission.getCustomId() != null && mission.getCustomId().intValue() == 1106)
                    targetFragment = HungerMissionFragment.newInstance(mission, uniqueId);
                else if (mission.getId() == 1)
                    targetFragment = ExercisesFragment.newInstance();
                else if (mission.getId() == 2)
                    targetFragment = WorkoutListFragment.newInstance();
                else if (mission.getId() == 3)
                    targetFragment = MissionsFragment.newInstance();
                else if (mission.getId() == 4) targetFragment = BloodTestListFragment.newInstance();
                else if (mission.getId() == 6) targetFragment = MedicinesFragment.newInstance();
                else if (mission.getId() == 5) {
                    // Id 5 needs a custom id: 5 opens the personality result, and any other value
                    // starts the test activity with request code 2.
                    assert (mission.getCustomId() != null);
                    if (mission.getCustomId().intValue() != 5) {
                        Intent intent = new Intent(activity, PersonalityTestActivity.class);
                        intent.putExtra("bundle.personality_test", mission.getCustomId());
                        // Starting through the fragment, when one is given, routes the result to
                        // that fragment instead of the activity; no fragment is shown on this
                        // path.
                        if (fragment != null)
                            fragment.startActivityForResult(intent, 2);
                        else
                            activity.startActivityForResult(intent, 2);
                        return;
                    } else
                        targetFragment = PersonalityResultFragment.newInstance();
                } else if (mission.getTypeId().intValue() == 204 &&
                        mission.getCategoryId().intValue() == 104)
                    targetFragment = MissionLoggingFragment.newInstance(mission);
                else if (mission.getTypeId().intValue() == 210)
                    targetFragment = MissionReflectionFragment.newInstance(mission);
                else
                    targetFragment = MissionDetailFragment.newInstance(mission.getId(), uniqueId);
            }
            callbacks.showFragment(targetFragment);
        }
    }
}
