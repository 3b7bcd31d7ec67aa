package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.mission.ui.HungerMissionFragment;
import com.lorrelor.sidekick.mission.ui.MissionListFragment;
import com.lorrelor.sidekick.mission.ui.MissionReflectionFragment;
import com.lorrelor.sidekick.mission.ui.MissionResultsFragment;
import com.lorrelor.sidekick.mission.ui.ZenFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.Arrays;

/** The hunger check (1106), the reflections (type 210) and the rituals (type 209). */
public class MindAndFoodMissionsTest extends MissionScreens {

    /**
     * Scrolls the scale as a drag does. The window's draw, which tells scroll listeners, doesn't
     * run under Robolectric, so the test tells them.
     */
    static void scroll(HorizontalScrollView scale, int x) throws Exception {
        scale.scrollTo(x, 0);
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(scale.getViewTreeObserver());
        frames(50);
    }

    /** Before the meal, then after: two ratings along the scale, stored together. */
    @Test
    public void hungerCheckRatesBeforeAndAfterTheMeal() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_food);
        tap(main, "Hunger check");
        assertTrue(current(main) instanceof HungerMissionFragment);
        shown(main, main.getString(R.string.before_meal));
        // The mission's details, shown on the first visit
        assertEquals("Slide the scale to how hungry you are before you eat, then to how full you are after.",
                ((TextView) dialog().findViewById(R.id.textview_dialog_common)).getText().toString());
        dialog().dismiss();

        HorizontalScrollView scale = (HorizontalScrollView) main.findViewById(R.id.scrollview_hunger);
        int range = scale.getChildAt(0).getWidth() - scale.getWidth();
        scroll(scale, range / 5);
        tap(main, main.getString(R.string.next));
        shown(main, main.getString(R.string.after_meal));
        assertEquals(1, ScoreStore.queryScores(null, SessionManager.getInstance().getCurrentUserId()).size());
        scroll(scale, range * 4 / 5);
        tap(main, main.getString(R.string.save));

        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        assertEquals(0.2, serverScores().get(0).values.get(0), 0.02);
        assertEquals(0.8, serverScores().get(0).values.get(1), 0.02);
    }

    /** A reflection is a level of 1 to 9 on a seek bar; Cancel leaves without a score. */
    @Test
    public void reflectionSavesTheLevel() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_zen);
        tap(main, "Stress");
        assertTrue(current(main) instanceof MissionReflectionFragment);
        tap(main, "Cancel");
        assertTrue(current(main) instanceof MissionListFragment);

        tap(main, "Stress");
        ((SeekBar) main.findViewById(R.id.seekbar_level)).setProgress(6);
        assertEquals(main.getString(R.string.reflection_stress_seekbar_title, 7),
                ((TextView) main.findViewById(R.id.textview_reflection_seekbar_title)).getText().toString());
        tap(main, "Save");
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        assertEquals(Arrays.asList(7.0), serverScores().get(0).values);
    }

    /** A ritual counts up from its start, also when reopened from the list, until Finish. */
    @Test
    public void ritualCountsUpAndReopensWhileRunning() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_zen);
        tap(main, "Morning ritual");
        tap(main, "Start");
        assertTrue(current(main) instanceof ZenFragment);
        frames(30_000);
        main.onBackPressed(); // to the details
        main.onBackPressed(); // to the list
        assertTrue(current(main) instanceof MissionListFragment);
        // The wall clock stands still here while the run's clock moved 30 s; the stored start moves back instead
        LocalScore run = ScoreStore.queryScores(null, SessionManager.getInstance().getCurrentUserId()).get(0);
        run.setStartDate(run.getStartDate() - 30_000);
        ScoreStore.updateScore(run);

        tap(main, "Morning ritual");
        assertTrue(current(main) instanceof ZenFragment);
        frames(15_000);
        String shown = ((TextView) main.findViewById(R.id.textview_countdown_minutes)).getText() + ":"
                + ((TextView) main.findViewById(R.id.textview_countdown_seconds)).getText();
        assertTrue(shown, shown.compareTo("00:45") >= 0 && shown.compareTo("00:50") < 0);
        tap(main, main.getString(R.string.finish));
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        assertEquals(Integer.parseInt(shown.substring(3)), serverScores().get(0).values.get(0), 1.0);
    }
}
