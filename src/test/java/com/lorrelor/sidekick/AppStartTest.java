package com.lorrelor.sidekick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.login.IntroActivity;
import com.lorrelor.sidekick.activities.login.LogInActivity;
import com.lorrelor.sidekick.activities.login.SignUpActivity;
import com.lorrelor.sidekick.smartfren.R;

import com.lorrelor.sidekick.session.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;


public class AppStartTest extends AppTest {

    @Test
    public void newUserSeesIntroWithSignInAndSignUp() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        View signIn = intro.findViewById(R.id.textview_signin);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());

        intro.findViewById(R.id.textview_signup).performClick();
        next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedSessionOpensMain() throws Exception {
        signUp("ann@example.org", "secret1", "Ann");
        assertTrue(SessionManager.getInstance().isLoggedIn());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.framelayout_main).isShown());
    }
}
