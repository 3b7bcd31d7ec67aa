/*
 * Checks that the feedback row in settings starts the HockeyApp feedback activity. First it clears
 * the activities the main screen queued on its way up. It then waits for the next activity started
 * after the click.
 */
package com.lorrelor.sidekick.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.Test;

public class FeedbackAndSignOutTest extends SettingsTestBase {

    static Intent nextStarted(MainActivity main) throws Exception {
        // Waits until an activity has been queued, then takes it off the queue.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    static void forgetStarted(MainActivity main) {
        // getNextStartedActivity removes what it returns, so the loop empties the queue and
        // returns on the first null.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started on its way up
        }
    }

    @Test
    public void feedbackOpensHockeyAppsFeedbackScreen() throws Exception {
        signUp("fee@example.org", "secret1", "Fee");
        MainActivity main = openSettings();
        forgetStarted(main);
        row(main, R.id.settings_feedback).performClick();
        assertEquals(net.hockeyapp.android.FeedbackActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
