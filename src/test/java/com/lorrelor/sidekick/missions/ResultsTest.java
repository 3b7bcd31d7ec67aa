/*
 * Covers missions logged in one step (stepper, then Save) and the results screen they open. Each
 * test signs up a fresh user through home(), opens a category, taps a mission by name and saves.
 * Each then checks the screen (kicks, previous kicks, the goal ring, the day graph, the error
 * bubble) against the scores the server holds, read through serverScores(). One test adds a
 * two-unit mission to the local catalogue and opens it directly to check how units map onto the
 * two steppers.
 */
package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.feed2.MissionNavigator;
import com.lorrelor.sidekick.mission.ui.MissionDetailFragment;
import com.lorrelor.sidekick.dashboard.DefaultFragment;
import com.lorrelor.sidekick.mission.ui.MissionResultsFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.GraphView;
import com.lorrelor.sidekick.widgets.ProgressCircle;
import com.lorrelor.sidekick.widgets.Stepper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import is.sidekick.app.sidekickendpoint.model.Mission;

/** Quick-log missions (types 203/204) and the results screen they lead to. */
public class ResultsTest extends MissionScreens {

    @Test
    public void quickLogSavesScoreAndShowsKicksAndDailyDose() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_food);
        tap(main, "Drink water");
        Stepper stepper = (Stepper) main.findViewById(R.id.stepper_details);
        // Child 2 of a Stepper is its plus button; the ring figures below follow from this one
        // tap.
        stepper.getChildAt(2).performClick(); // "+": 1 glass by default, now 2
        tap(main, main.getString(R.string.save));

        assertTrue(current(main) instanceof MissionResultsFragment);
        // The results screen fills its kicks after the score is saved, so the wait covers both the
        // server copy and the text.
        until(() -> serverScores().size() == 1 && ((TextView) main.findViewById(R.id.textview_results_mission_kicks)).getText().length() > 0);
        assertEquals(Arrays.asList(2.0), serverScores().get(0).values);
        // 2 kicks per glass; the food goal is 45 kicks
        assertEquals("4", ((TextView) main.findViewById(R.id.textview_results_mission_kicks)).getText().toString());
        // First log of the day, so nothing came before it.
        assertEquals("0", ((TextView) main.findViewById(R.id.textview_results_previous_kicks)).getText().toString());
        ProgressCircle ring = (ProgressCircle) main.findViewById(R.id.progresscircle_results);
        // 4 of 45 kicks is 8.9%, shown rounded as 9%.
        assertEquals("9%", ring.getBottomTextView().getText().toString());

        // Done returns to the dashboard; the category list opened next reads the day's kicks
        // afresh.
        menu(main, R.id.menu_done);
        assertTrue(current(main) instanceof DefaultFragment);

        // The category's ring shows the day's kicks too; a second log adds to them and to the graph.
        // The score refresh that the insert starts has written its cache first, as a user's pace allows.
        awaitRequests();
        openCategory(main, R.id.button_dashboard_food);
        ProgressCircle listRing = (ProgressCircle) main.findViewById(R.id.progresscircle_mission_list);
        // The category list's ring loads asynchronously; it must reach the same 9% as the results
        // ring.
        until(() -> "9%".equals(listRing.getBottomTextView().getText().toString()));
        tap(main, "Drink water");
        // Saved without touching the stepper, so the default single glass is logged: 2 kicks.
        tap(main, main.getString(R.string.save));
        until(() -> serverScores().size() == 2 && ((TextView) main.findViewById(R.id.textview_results_mission_kicks)).getText().length() > 0);
        // The first log's 4 kicks now count as previous.
        assertEquals("4", ((TextView) main.findViewById(R.id.textview_results_previous_kicks)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.textview_results_mission_kicks)).getText().toString());
        // 4 + 2 = 6 of 45 kicks is 13.3%, shown as 13%.
        assertEquals("13%", ((ProgressCircle) main.findViewById(R.id.progresscircle_results)).getBottomTextView().getText().toString());
        // Water is summed by day: one bar of 3 glasses
        GraphView graph = (GraphView) main.findViewById(R.id.graphview_results);
        // Frames let the graph lay out its bars before its children are read.
        frames(50);
        assertEquals(1, graph.getAdapter().getItemCount());
        // Both logs fall on one day: 2 + 1 glasses make the single bar of 3.
        assertEquals("3", ((TextView) graph.getChildAt(0).findViewById(R.id.textview_graph_text)).getText().toString());
    }

    /** Stairs (type 203, two steppers labelled down and up) refuse to save nothing. */
    @Test
    public void stairsNeedAFloorToSave() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_move);
        tap(main, "Stairs");
        assertEquals(main.getString(R.string.stairs_up), ((TextView) main.findViewById(R.id.textview_stepper_unit)).getText().toString());
        assertEquals(main.getString(R.string.stairs_down), ((TextView) main.findViewById(R.id.textview_stepper_unit_extra)).getText().toString());
        // Saving with no floors entered shows an error dialog instead of opening the results.
        tap(main, main.getString(R.string.save));
        assertEquals(main.getString(R.string.error_mission_logging_empty), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().dismiss();

        Stepper up = (Stepper) main.findViewById(R.id.stepper_details);
        up.getChildAt(2).performClick();
        up.getChildAt(2).performClick();
        ((Stepper) main.findViewById(R.id.stepper_details_extra)).getChildAt(2).performClick();
        tap(main, main.getString(R.string.save));
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        // The detail stepper's value first: 2 up, 1 down
        assertEquals(Arrays.asList(2.0, 1.0), serverScores().get(0).values);
    }

    /**
     * With two units the detail stepper takes unit 1 and the extra stepper unit 0: its label, its
     * range and its start (a mission as the daily data would bring it).
     */
    @Test
    public void doubleStepperTakesTheExtraFromUnitZero() throws Exception {
        MainActivity main = home();
        Mission intervals = new Mission().setId(90L).setName("Intervals").setCategoryId(102).setTypeId(203).setCustomId(1290)
                .setInstructions("Log sprints and minutes.").setImageName("mission_move")
                .setUnit(Arrays.asList("sprints", "minutes")).setUnitTitles(Arrays.asList("sprints", "minutes"))
                .setSelectionMin(Arrays.asList(1.0, 5.0)).setSelectionMax(Arrays.asList(20.0, 60.0))
                .setSelectionStep(Arrays.asList(1.0, 5.0)).setSelectionDefault(Arrays.asList(2, 1));
        List<Mission> catalogue = new ArrayList<>();
        // The whole current catalogue is read back first, so that replaceAll keeps every synced
        // mission and only adds the new one.
        try (Cursor rows = main.getContentResolver().query(Uri.withAppendedPath(SidekickContentProvider.CONTENT_URI, "missions/"), null, null, null, null)) {
            while (rows.moveToNext()) catalogue.add(MissionDao.fromCursor(rows));
        }
        catalogue.add(intervals);
        // Only missions in the local catalogue can be shown, so the new mission is stored before
        // it is opened.
        MissionDao.replaceAll(catalogue);
        // Opened as a happy hour or a challenge opens a mission
        MissionNavigator.openMission(main, null, intervals, main, null);
        // Opening goes through fragment transactions, so the test waits for the detail screen.
        until(() -> current(main) instanceof MissionDetailFragment);

        // The detail stepper shows the second unit's label and the extra stepper the first unit's.
        assertEquals("minutes", ((TextView) main.findViewById(R.id.textview_stepper_unit)).getText().toString());
        assertEquals("sprints", ((TextView) main.findViewById(R.id.textview_stepper_unit_extra)).getText().toString());
        assertEquals(10, ((Stepper) main.findViewById(R.id.stepper_details)).getValue()); // 5 + 1 x 5
        assertEquals(3, ((Stepper) main.findViewById(R.id.stepper_details_extra)).getValue()); // 1 + 2 x 1
    }

    @Test
    public void deleteOnResultsRemovesTheScore() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_food);
        tap(main, "Eat vegetables");
        tap(main, main.getString(R.string.save));
        // The kicks text appears only once the results screen has its saved score, so delete has
        // something to remove.
        until(() -> ((TextView) main.findViewById(R.id.textview_results_mission_kicks)).getText().length() > 0);
        assertEquals(1, serverScores().size());

        // Delete asks for confirmation first; the following yes() confirms it.
        menu(main, R.id.menu_delete);
        yes();
        // Both the server's copy and the screen change asynchronously, so the test waits for the
        // server to empty and the dashboard to return.
        until(() -> serverScores().isEmpty() && current(main) instanceof DefaultFragment);
    }

    /** Offline, the results screen says that the score could not be sent. */
    @Test
    public void offlineLogShowsTheErrorBubble() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_food);
        tap(main, "Eat vegetables");
        // The network goes away after the mission is open but before Save, so only sending the
        // score fails.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(main, main.getString(R.string.save));
        TextView bubble = main.findViewById(R.id.textview_results_bubble);
        // The bubble shows once the send has failed, which happens asynchronously after the
        // results screen opens.
        until(() -> bubble.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.error_mission_results), bubble.getText().toString());
        // No score reaches the server while offline.
        assertTrue(serverScores().isEmpty());
    }
}
