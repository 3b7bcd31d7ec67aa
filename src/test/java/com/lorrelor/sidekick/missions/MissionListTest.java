/*
 * Opens a category's mission list from home and checks what it shows and where tapping a mission
 * leads. The first test reads the food list's sections, its daily-dose ring and one mission's
 * details. The second stores a GPS run in ScoreStore and starts the tracking service. It then
 * checks that opening a different GPS mission offers the running one.
 */
package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.mission.ui.MissionDetailFragment;
import com.lorrelor.sidekick.mission.ui.MissionListFragment;
import com.lorrelor.sidekick.mission.ui.MissionTrackingFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.ProgressCircle;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import is.sidekick.app.sidekickendpoint.model.Score;

/** A category's mission list from the home screen, and what opening a mission shows. */
public class MissionListTest extends MissionScreens {

    @Test
    public void categoryListShowsItsSectionsAndTheDailyDose() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_food);
        assertTrue(current(main) instanceof MissionListFragment);
        shown(main, main.getString(R.string.food_logger));
        shown(main, "Drink water");
        shown(main, main.getString(R.string.food_goals));
        shown(main, "No added sugar");
        shown(main, main.getString(R.string.food_signals));
        shown(main, "Hunger check");
        ProgressCircle ring = (ProgressCircle) main.findViewById(R.id.progresscircle_mission_list);
        // With nothing logged yet, the ring's bottom text must read 0%.
        until(() -> "0%".equals(ring.getBottomTextView().getText().toString()));
        assertEquals(main.getString(R.string.daily_dose), ring.getTopTextView().getText().toString());

        tap(main, "No added sugar");
        assertTrue(current(main) instanceof MissionDetailFragment);
        assertEquals("Choose how many days to go without added sugar.",
                ((TextView) main.findViewById(R.id.textview_mission_details)).getText().toString());
    }

    /** While a run is tracked, another GPS mission offers the running one instead. */
    @Test
    public void anotherGpsMissionOffersTheRunningOne() throws Exception {
        MainActivity main = home();
        // A run left running, stored as the tracking screen stores it
        Score run = new Score().setMissionIds(Collections.singletonList(21L)).setUserId(SessionManager.getInstance().getCurrentUserId())
                .setValue(Arrays.asList(0d, 0d));
        // Like an unfinished score from keep in the home tests, the run has no date; it carries
        // two zero values.
        ScoreStore.insertScore(new LocalScore(run, System.currentTimeMillis()));
        TrackingTest.trackingService();

        openCategory(main, R.id.button_dashboard_move);
        tap(main, "Bike");
        assertEquals(main.getString(R.string.error_active_mission_message),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_NEUTRAL); // show mission
        until(() -> current(main) instanceof MissionTrackingFragment);
        // The action bar title shows that the tracking screen opened mission 21, not the tapped
        // Bike.
        assertEquals("Run / walk", main.getSupportActionBar().getTitle().toString());
    }
}
