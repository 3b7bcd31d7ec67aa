/*
 * Checks the minimum-version gate. The backend catalogue requires 67 before each test and is set
 * back to 60 after it. Two paths must both reach the outdated dialog: the version service the
 * intro starts, and the daily data that main fetches after a sign-up. Once the dialog is answered,
 * assertGateHolds builds a fresh intro. It requires the dialog again, with no sign-in link, no
 * started activity and no started service.
 */
package com.lorrelor.sidekick.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.lorrelor.sidekick.AppTest;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.login.IntroActivity;
import com.lorrelor.sidekick.services.VersionIntentService;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A minimum version above this build's 66 stops the app at the update dialog, and keeps it there. */
public class OutdatedAppTest extends AppTest {

    @Before
    public void serverWantsVersion67() {
        // addProperty replaces the existing android entry in the catalogue's minimumVersion
        // object.
        backend.store().catalogue.getAsJsonObject("minimumVersion").addProperty("android", 67);
    }

    @After
    public void catalogueVersionBack() {
        // Puts the minimum back below this build, so the shared backend serves an ungated
        // catalogue once the test ends.
        backend.store().catalogue.getAsJsonObject("minimumVersion").addProperty("android", 60);
    }

    private static String outdated() {
        // The expected message; each dialog's shown text is compared with it.
        return RuntimeEnvironment.getApplication().getString(R.string.dialog_outdated_message);
    }

    /** The gate on a later start: the dialog and nothing else, signed in or not. */
    private static void assertGateHolds() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // A new intro acts as a later start. Its queue was drained above and it starts no service,
        // so the dialog must come from state kept by the earlier run.
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(outdated(), Screens.dialogText());
        // Null means the sign-in link is not in the layout at all, not merely hidden.
        assertNull(again.findViewById(R.id.textview_signin));
        // Peeks rather than pops, and requires that nothing was started.
        assertNull(Screens.started(again));
        assertNull(shadowOf(again).getNextStartedService());
    }

    @Test
    public void versionCheckAtStartShowsTheUpdateDialogAndStops() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Setup starts the version check as a service, but Robolectric does not run it. The next
        // line runs handleIntent on the test thread instead.
        Intent check = shadowOf(intro).getNextStartedService();
        assertEquals(VersionIntentService.class.getName(), check.getComponent().getClassName());
        Robolectric.buildIntentService(VersionIntentService.class, check).create().handleIntent();
        // The result reaches the dialog through the main looper, which waitFor advances.
        waitFor(() -> Screens.dialogText() != null);

        assertEquals(outdated(), Screens.dialogText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the app, so the intro finishing is the signal.
        waitFor(intro::isFinishing);

        assertGateHolds();
    }

    @Test
    public void versionInTheDailyDataStopsHome() throws Exception {
        // With a stored session, main opens signed in and fetches the daily data, which carries
        // the minimum version.
        signUp("tia@example.org", "pw1", "Tia");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Screens.dialogText() != null);

        assertEquals(outdated(), Screens.dialogText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main::isFinishing);
        // The positive button opens the store link as a VIEW intent before main finishes.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.google_play_store), store.getDataString());

        assertGateHolds();
    }
}
