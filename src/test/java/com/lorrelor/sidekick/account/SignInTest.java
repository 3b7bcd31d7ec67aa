/*
 * Robolectric tests that drive the sign-up, log-in and forgotten-password screens from the intro:
 * they type into fields, click buttons, then wait until the screen either starts another activity
 * or shows a dialog. The outcome is checked on three sides: the screen started or the dialog text,
 * the user record in the test backend's store, and the session held by SessionManager and
 * SidekickApi. Facebook sign-in is driven by setting the token LoginManager hands out, Google
 * sign-in by answering the account picker with a chosen name, and failures by turning the emulated
 * network off or pointing the API at a port with no server.
 */
package com.lorrelor.sidekick.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.facebook.login.LoginManager;
import com.lorrelor.sidekick.AppTest;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.login.ForgotPwActivity;
import com.lorrelor.sidekick.activities.login.LogInActivity;
import com.lorrelor.sidekick.activities.login.SignUpActivity;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign up and log in with email, Facebook or Google, and reset a password. */
public class SignInTest extends AppTest {

    /**
     * The Facebook token is set through a static call, so it is cleared after each test to keep
     * one test's Facebook user out of the next.
     */
    @After
    public void noFacebookUser() {
        LoginManager.setUserToken(null);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * A success starts an activity and a failure shows a dialog, so waiting for either lets each
     * test then assert which one happened.
     */
    private static void waitForStartOrDialog(Activity a) throws Exception {
        waitFor(() -> Screens.started(a) != null || Screens.dialogText() != null);
    }

    @Test
    public void signUpWithEmailOpensHomeWithThePartnerPin() throws Exception {
        SignUpActivity signUp = Screens.fromIntro(R.id.textview_signup, SignUpActivity.class);
        Screens.type(signUp, R.id.edittext_signup_name, "Bea");
        Screens.type(signUp, R.id.edittext_signup_email, "bea@example.org");
        Screens.type(signUp, R.id.edittext_signup_pw, "pw1");
        signUp.findViewById(R.id.button_signup).performClick();
        waitForStartOrDialog(signUp);

        assertEquals(MainActivity.class.getName(), Screens.started(signUp));
        Store.User bea = backend.store().userByEmail("bea@example.org");
        assertEquals("Bea", bea.name);
        assertTrue(bea.partnerIds.contains(1L)); // the "smartfren" PIN joins the launch partner
        assertEquals(bea.id, SessionManager.getInstance().getCurrentUserId());
        assertNotNull(SidekickApi.getInstance().getAuthToken());
    }

    @Test
    public void signUpWithTakenEmailShowsUserExists() throws Exception {
        signUp("cy@example.org", "pw1", "Cy");
        // Clears the current user so the sign-up screen starts without a session; the backend
        // account stays.
        SessionManager.getInstance().setCurrentUser(null, true);

        SignUpActivity signUp = Screens.fromIntro(R.id.textview_signup, SignUpActivity.class);
        Screens.type(signUp, R.id.edittext_signup_name, "Cy two");
        Screens.type(signUp, R.id.edittext_signup_email, "cy@example.org");
        Screens.type(signUp, R.id.edittext_signup_pw, "pw2");
        signUp.findViewById(R.id.button_signup).performClick();
        waitForStartOrDialog(signUp);

        assertEquals(text(R.string.error_user_exists), Screens.dialogText());
        assertNull(Screens.started(signUp));
        // The existing account is untouched: its name is still Cy, not the name typed here.
        assertEquals("Cy", backend.store().userByEmail("cy@example.org").name);
    }

    @Test
    public void logInWithEmailStoresSessionAndOpensHome() throws Exception {
        signUp("dan@example.org", "pw1", "Dan");
        // Both the current user and the API token are cleared, so this log-in starts from nothing
        // and must store both.
        SessionManager.getInstance().setCurrentUser(null, true);
        SidekickApi.getInstance().setAuthToken(null);

        LogInActivity logIn = Screens.fromIntro(R.id.textview_signin, LogInActivity.class);
        Screens.type(logIn, R.id.edittext_signin_email, "dan@example.org");
        Screens.type(logIn, R.id.edittext_signin_pw, "pw1");
        logIn.findViewById(R.id.button_signin).performClick();
        waitForStartOrDialog(logIn);

        assertEquals(MainActivity.class.getName(), Screens.started(logIn));
        assertEquals(backend.store().userByEmail("dan@example.org").id, SessionManager.getInstance().getCurrentUserId());
        String token = SidekickApi.getInstance().getAuthToken().getAccessToken();
        // The token kept on the phone maps, in the backend's session table, to the user that
        // logged in.
        assertEquals(SessionManager.getInstance().getCurrentUserId(), backend.store().sessions.get(token).userId);
        // the daily data arrived: the fetch day is stored and the PIN prompt is due
        assertTrue(PreferenceManager.getDefaultSharedPreferences(logIn).getBoolean(text(R.string.sp_prompt_pin), false));
    }

    @Test
    public void logInRefusesEmptyFieldsAndWrongPassword() throws Exception {
        signUp("eve@example.org", "pw1", "Eve");
        SessionManager.getInstance().setCurrentUser(null, true);

        LogInActivity logIn = Screens.fromIntro(R.id.textview_signin, LogInActivity.class);
        Screens.type(logIn, R.id.edittext_signin_email, "eve@example.org");
        logIn.findViewById(R.id.button_signin).performClick();
        // The empty password is refused at once, before any request, which is why the dialog is
        // read without waiting.
        assertEquals(text(R.string.error_login_empty), Screens.dialogText());
        // Dismissed so that the next dialog read is the one from the wrong-password attempt.
        ShadowDialog.getLatestDialog().dismiss();

        Screens.type(logIn, R.id.edittext_signin_pw, "wrong");
        logIn.findViewById(R.id.button_signin).performClick();
        waitForStartOrDialog(logIn);
        assertEquals(text(R.string.error_login_credentials), Screens.dialogText());
        assertNull(Screens.started(logIn));
        assertTrue(!SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void logInWithoutNetworkOrServerShowsItsError() throws Exception {
        LogInActivity logIn = Screens.fromIntro(R.id.textview_signin, LogInActivity.class);
        Screens.type(logIn, R.id.edittext_signin_email, "fay@example.org");
        Screens.type(logIn, R.id.edittext_signin_pw, "pw1");

        // no network: code 999
        ConnectivityManager cm = (ConnectivityManager) logIn.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the real network can be restored for the second half.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        logIn.findViewById(R.id.button_signin).performClick();
        waitForStartOrDialog(logIn);
        assertEquals(text(R.string.error_no_internet), Screens.dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(cm).setActiveNetworkInfo(network);

        // a network but no server behind the root URL: any other error is the generic one
        String rootUrl = System.getProperty("sidekick.rootUrl");
        // Binding port 0 lets the system pick a free port; the socket closes at the end of the
        // try, so nothing listens there and connections to it fail.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("sidekick.rootUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/_ah/api/");
        }
        try {
            // Init is called after each change of the root URL, so the API is rebuilt with the new
            // one.
            SidekickApi.getInstance().init(RuntimeEnvironment.getApplication());
            logIn.findViewById(R.id.button_signin).performClick();
            waitForStartOrDialog(logIn);
            assertEquals(text(R.string.error_login), Screens.dialogText());
        } finally {
            System.setProperty("sidekick.rootUrl", rootUrl);
            SidekickApi.getInstance().init(RuntimeEnvironment.getApplication());
        }
        // Neither failure starts another screen.
        assertNull(Screens.started(logIn));
    }

    @Test
    public void facebookSignUpThenLogInReachesTheSameAccount() throws Exception {
        // LoginManager hands this token to the Facebook button on both screens.
        LoginManager.setUserToken("fb:gus@example.org");
        SignUpActivity signUp = Screens.fromIntro(R.id.textview_signup, SignUpActivity.class);
        signUp.findViewById(R.id.button_signup_fb).performClick();
        waitForStartOrDialog(signUp);
        assertEquals(MainActivity.class.getName(), Screens.started(signUp));
        Store.User gus = backend.store().userByEmail("gus@example.org");
        // An account made through Facebook is stored with externalType 1; a Google-made account
        // gets 2 in a later test.
        assertEquals(Integer.valueOf(1), gus.externalType);
        assertEquals(gus.id, SessionManager.getInstance().getCurrentUserId());

        // Only the local user is cleared; the Facebook token stays set, so the log-in screen's
        // Facebook button reaches the same account.
        SessionManager.getInstance().setCurrentUser(null, true);
        LogInActivity logIn = Screens.fromIntro(R.id.textview_signin, LogInActivity.class);
        logIn.findViewById(R.id.button_signin_fb).performClick();
        waitForStartOrDialog(logIn);
        assertEquals(MainActivity.class.getName(), Screens.started(logIn));
        assertEquals(gus.id, SessionManager.getInstance().getCurrentUserId());
    }

    @Test
    public void facebookWithTheEmailOfAPasswordAccountShowsUserExists() throws Exception {
        signUp("hal@example.org", "pw1", "Hal");
        SessionManager.getInstance().setCurrentUser(null, true);
        // The Facebook token now carries the email of an account that already has a password.
        LoginManager.setUserToken("hal@example.org");

        LogInActivity logIn = Screens.fromIntro(R.id.textview_signin, LogInActivity.class);
        logIn.findViewById(R.id.button_signin_fb).performClick();
        waitForStartOrDialog(logIn);
        assertEquals(text(R.string.error_user_exists), Screens.dialogText());
        assertTrue(!SessionManager.getInstance().isLoggedIn());
    }

    /** The account picker answers request 1 with the picked account's name. */
    private static void pickGoogleAccount(Activity screen, int buttonId, String account) {
        screen.findViewById(buttonId).performClick();
        // The picker was started for a result; its intent is kept to answer it below.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The same start is also taken off the plain started-activity queue, so later checks of
        // what the screen started see only what follows the picker.
        shadowOf(screen).getNextStartedActivity();
        // RESULT_OK with the account name is what the screen receives when an account is chosen.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
    }

    @Test
    public void googleLogInCreatesTheAccountAndOpensHome() throws Exception {
        LogInActivity logIn = Screens.fromIntro(R.id.textview_signin, LogInActivity.class);
        pickGoogleAccount(logIn, R.id.button_signin_google, "ida@example.org");
        waitForStartOrDialog(logIn);

        assertEquals(MainActivity.class.getName(), Screens.started(logIn));
        Store.User ida = backend.store().userByEmail("ida@example.org");
        // Google-made accounts carry externalType 2.
        assertEquals(Integer.valueOf(2), ida.externalType);
        assertEquals(ida.id, SessionManager.getInstance().getCurrentUserId());
    }

    @Test
    public void googleTokenRefusedTwiceIsRetriedOnceThenShowsTheLoginError() throws Exception {
        SignUpActivity signUp = Screens.fromIntro(R.id.textview_signup, SignUpActivity.class);
        // Dialogs already shown before the attempt, so the count below is relative to this test's
        // own dialogs.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // a blank account name gives a token the server refuses with code 7
        pickGoogleAccount(signUp, R.id.button_signup_google, " ");
        waitForStartOrDialog(signUp);

        assertEquals(text(R.string.error_login), Screens.dialogText());
        // loading dialog, the retry's loading dialog, the error
        assertEquals(dialogs + 3, ShadowDialog.getShownDialogs().size());
        // With n dialogs before, index n is the first loading dialog, n + 1 the retry's and n + 2
        // the error; the retry's loading dialog must be closed, not left under the error.
        assertTrue(!ShadowDialog.getShownDialogs().get(dialogs + 1).isShowing());
        assertTrue(!SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void resetPasswordShowsSuccessAndCloses() throws Exception {
        signUp("jo@example.org", "pw1", "Jo");
        SessionManager.getInstance().setCurrentUser(null, true);

        LogInActivity logIn = Screens.fromIntro(R.id.textview_signin, LogInActivity.class);
        logIn.findViewById(R.id.textview_signin_forgot).performClick();
        ForgotPwActivity forgot = Screens.open(logIn, ForgotPwActivity.class);
        Screens.type(forgot, R.id.edittext_forgot_pw, "jo@example.org");
        forgot.findViewById(R.id.button_forgot_pw).performClick();
        waitFor(() -> Screens.dialogText() != null);

        assertEquals(text(R.string.forgot_pw_success), Screens.dialogText());
        // The backend stored a reset token for the account.
        assertNotNull(backend.store().userByEmail("jo@example.org").passwordResetToken);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog with its positive button closes the reset screen.
        waitFor(forgot::isFinishing);
    }
}
