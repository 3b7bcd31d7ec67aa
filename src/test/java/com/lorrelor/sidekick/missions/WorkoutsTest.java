/*
 * Runs workout playlists on the simulated clock and checks the scores they send. The first test
 * picks the backend's "Core" workout. It steps through its exercise and rest phases by advancing
 * frames and expects six 30 s entries, which alternate between two mission ids. The second test
 * builds a playlist from two exercises picked in the grid. The picks keep their pick order, both
 * for the numbers shown and for the ids sent.
 */
package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.GridView;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.mission.ui.MissionResultsFragment;
import com.lorrelor.sidekick.mission.ui.PlaylistFragment;
import com.lorrelor.sidekick.mission.ui.WorkoutListFragment;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.Test;

import java.util.Arrays;

/** Workouts from the backend's playlists, and a playlist of the user's own picks. */
public class WorkoutsTest extends MissionScreens {

    /** "Core": plank and squats, three rounds of 30 s with 15 s rests (255 s: the "brief" section). */
    @Test
    public void workoutRunsItsRoundsWithRests() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_move);
        tap(main, main.getString(R.string.workouts));
        assertTrue(current(main) instanceof WorkoutListFragment);
        // Both workout sections must be listed before one is opened.
        shown(main, main.getString(R.string.brief));
        shown(main, main.getString(R.string.full)); // "Quick workout", 340 s
        tap(main, "Core");
        menu(main, R.id.menu_continue);
        assertTrue(current(main) instanceof PlaylistFragment);
        assertEquals(main.getString(R.string.workout), main.getSupportActionBar().getTitle().toString());
        assertEquals("Squats", ((TextView) main.findViewById(R.id.textview_next_up)).getText().toString());

        // The first exercise lasts 30 s; the extra second lets the change to the rest screen
        // happen.
        frames(31_000);
        // Resting before the next exercise, which the rest screen names; the end of each part buzzes
        assertTrue(main.findViewById(R.id.linearlayout_rest).isShown());
        // The buzz at the end of a part lasts 300 ms.
        assertEquals(300, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("Squats", ((TextView) main.findViewById(R.id.textview_rest_next_up)).getText().toString());
        // The rest lasts 15 s, plus a second of margin.
        frames(16_000);
        assertTrue(!main.findViewById(R.id.linearlayout_rest).isShown());
        // Four more exercise-and-rest pairs of 30 + 15 s, then the last 30 s exercise plus a
        // second. With the 30 + 15 s already run, that covers all six exercises and five rests,
        // 255 s.
        frames(4 * 45_000 + 31_000);
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        // Three rounds of the two exercises give six entries, alternating between the workout's
        // two mission ids in order.
        assertEquals(Arrays.asList(27L, 26L, 27L, 26L, 27L, 26L), serverScores().get(0).missionIds);
        assertEquals(Arrays.asList(30.0, 30.0, 30.0, 30.0, 30.0, 30.0), serverScores().get(0).values);
    }

    /** Exercises picked in order become a playlist of 30 s each with 7 s rests. */
    @Test
    public void ownPicksRunAsAPlaylist() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_move);
        tap(main, main.getString(R.string.exercises));
        // Picks by grid position; the order of the picks, not the grid order, decides the playlist
        // order.
        pick(main, 2); // plank
        pick(main, 0); // push-ups
        GridView grid = (GridView) main.findViewById(R.id.gridview_exercises);
        // Lets the grid rebind so the number badges on the picked cells are up to date.
        frames(50);
        assertEquals("1", ((TextView) grid.getChildAt(2).findViewById(R.id.textview_exercise_number)).getText().toString());
        assertEquals("2", ((TextView) grid.getChildAt(0).findViewById(R.id.textview_exercise_number)).getText().toString());
        menu(main, R.id.menu_continue);
        assertTrue(current(main) instanceof PlaylistFragment);

        // 30 s for the first exercise, a 7 s rest, then 30 s plus a second for the second
        // exercise.
        frames(30_000 + 7_000 + 31_000);
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        // The ids follow the pick order: position 2 first, then position 0.
        assertEquals(Arrays.asList(27L, 25L), serverScores().get(0).missionIds);
        assertEquals(Arrays.asList(30.0, 30.0), serverScores().get(0).values);
    }
}
