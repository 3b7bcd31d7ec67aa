package com.lorrelor.sidekick.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.login.IntroActivity;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.Test;

public class FeedbackAndSignOutTest extends SettingsTestBase {

    static Intent nextStarted(MainActivity main) throws Exception {
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    static void forgetStarted(MainActivity main) {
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

    @Test
    public void signOutReturnsToTheIntro() throws Exception {
        signUp("sig@example.org", "secret1", "Sig");
        MainActivity main = openSettings();
        forgetStarted(main);
        main.findViewById(R.id.settings_sign_out).performClick();
        Intent intro = nextStarted(main);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue((intro.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}
