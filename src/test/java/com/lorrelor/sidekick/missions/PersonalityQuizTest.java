/*
 * Runs the personality test the way a user does from the clinic's grid. Tapping a part starts
 * PersonalityTestActivity for a result; the tests build that activity from the captured intent,
 * press start, and answer question pages until the finish page shows. They then close it and hand
 * a cancelled result back to the main screen so its grid refreshes. The main test scores part I,
 * checks the halfway break and the server's stored letter, then runs the other three parts through
 * takePart until the full type unlocks "My type".
 */
package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.PersonalityTestActivity;
import com.lorrelor.sidekick.personality.PersonalityBreakFragment;
import com.lorrelor.sidekick.personality.PersonalityFinishFragment;
import com.lorrelor.sidekick.personality.PersonalityResultFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The personality test: part I from the clinic's grid, its result, and the type it unlocks. */
public class PersonalityQuizTest extends MissionScreens {

    /**
     * The page now in the test's container; the tests tell question, break and finish pages apart
     * by this fragment's class.
     */
    static Fragment page(PersonalityTestActivity test) {
        return test.getSupportFragmentManager().findFragmentById(R.id.framelayout_personality_container);
    }

    /**
     * The option is the view id of a radio button; it is checked before Next so that Next has an
     * answer to take.
     */
    static void answer(PersonalityTestActivity test, int option) {
        test.findViewById(option).performClick();
        test.findViewById(R.id.button_next).performClick();
        frames(500); // the pages slide in
    }

    /** Opens a part from the grid and answers each of its questions with the given option. */
    static void takePart(MainActivity main, int part, int option) throws Exception {
        // The part is found by its label text; the main screen starts the test for a result, so
        // the intent is read from the shadow rather than from a running activity.
        tap(main, main.getString(part));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        PersonalityTestActivity test = Robolectric.buildActivity(PersonalityTestActivity.class, started.intent).setup().get();
        test.findViewById(R.id.button_personality_start).performClick();
        frames(500);
        while (!(page(test) instanceof PersonalityFinishFragment)) answer(test, option);
        shadowOf(test).clickMenuItem(R.id.menu_close);
        // Closing the test does not return anything to the main screen by itself, so the cancelled
        // result is delivered here and idle() lets the grid reload.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        idle();
    }

    @Test
    public void partsAreAnsweredScoredSyncedAndMakeTheType() throws Exception {
        MainActivity main = ClinicTest.clinic();
        // Only the first part is open before any is done
        shown(main, main.getString(R.string.seeing_the_world));
        // The first part's label is shown but nothing clickable carries it, which is how a locked
        // part looks.
        assertEquals(null, clickable(main.getWindow().getDecorView(), main.getString(R.string.seeing_the_world)));
        tap(main, main.getString(R.string.interaction));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        PersonalityTestActivity test = Robolectric.buildActivity(PersonalityTestActivity.class, started.intent).setup().get();

        test.findViewById(R.id.button_personality_start).performClick();
        frames(500);
        // 14 questions of two options; the second option counts 1. Ten of fourteen: Introvert.
        for (int q = 0; q < 8; q++) {
            // The title counts questions from 1, so loop index 0 reads as question 1.
            assertEquals(test.getString(R.string.question, q + 1), ((TextView) test.findViewById(R.id.textview_question_title)).getText().toString());
            // Four first options, then four second options: 4 against 4 at the break.
            answer(test, q < 4 ? R.id.radio_1 : R.id.radio_2);
        }
        assertTrue(page(test) instanceof PersonalityBreakFragment); // halfway: a tie so far reads as the first
        assertEquals(test.getString(R.string.personality_break, "Extravert"), ((TextView) test.findViewById(R.id.textview_break)).getText().toString());
        test.findViewById(R.id.button_next).performClick();
        frames(500);
        // Six more second options give 4 + 6 = 10 of 14.
        for (int q = 8; q < 14; q++) answer(test, R.id.radio_2);

        assertTrue(page(test) instanceof PersonalityFinishFragment);
        // The result is HTML loaded into a WebView, so its text is checked through the last data
        // the shadow saw.
        String page = shadowOf((WebView) test.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Introvert"));
        // The letter reaches the server asynchronously, so this polls the server's user record
        // until it reads "I".
        until(() -> "I".equals(backend.store().users.get(SessionManager.getInstance().getCurrentUserId()).personality));
        shadowOf(test).clickMenuItem(R.id.menu_close);
        assertTrue(test.isFinishing());
        // Same hand-back as in takePart, needed before the grid can show the next part as open.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        idle();

        // The next parts open one by one; "My type" opens after the fourth
        takePart(main, R.string.seeing_the_world, R.id.radio_1); // S
        takePart(main, R.string.decisions, R.id.radio_3); // third of four options: F
        // After three of four parts the "My type" entry is still not clickable.
        assertEquals(null, clickable(main.getWindow().getDecorView(), main.getString(R.string.my_type)));
        takePart(main, R.string.approach, R.id.radio_1); // J
        until(() -> "ISFJ".equals(backend.store().users.get(SessionManager.getInstance().getCurrentUserId()).personality));
        tap(main, main.getString(R.string.my_type));
        until(() -> current(main) instanceof PersonalityResultFragment);
        String result = shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(result, result.contains("Your type: Introvert, Sensing, Feeling, Judging."));
    }
}
