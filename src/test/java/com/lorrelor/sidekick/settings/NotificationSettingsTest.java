/*
 * Tests the settings toggles against the fake backend. The main screen registers a push token with
 * the backend. Turning push notifications off removes that token, and turning them on adds it
 * back. With no network the toggle springs back and the backend keeps the token, and a settings
 * screen opened offline leaves the row disabled. The sound, vibration and analytics toggles only
 * write their preferences. idle tells when a row's request has finished, because its check box is
 * hidden until then.
 */
package com.lorrelor.sidekick.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.services.RegistrationIntentService;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SettingsWidget;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationSettingsTest extends SettingsTestBase {

    /** Starts the main screen, which asks for a push token, and runs that registration. */
    static MainActivity startWithPushToken(Store.User user) throws Exception {
        // Building the main screen queues the registration service; Robolectric does not run it,
        // so the test runs it by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent registration = shadowOf(main).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        // Registration ends by storing the token in preferences; the test waits for that before
        // checking the backend.
        waitFor(() -> token(main) != null);
        assertTrue(user.pushTokens.contains(token(main)));
        return main;
    }

    static String token(Context context) {
        return SidekickUtils.getDefaultPreferences(context).getString(context.getString(R.string.sp_usr_push_token), null);
    }

    /** The row's check box shows again once its request has come back. */
    static boolean idle(SettingsWidget row) {
        return find(row, CheckBox.class).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pushNotificationsTurnOffAndOnAndOtherTogglesAreKept() throws Exception {
        signUp("nia@example.org", "secret1", "Nia");
        Store.User user = backend.store().userByEmail("nia@example.org");
        MainActivity main = openSettings(startWithPushToken(user));
        SharedPreferences prefs = SidekickUtils.getDefaultPreferences(main);
        SettingsWidget push = row(main, R.id.settings_notification);
        // The push row first reads its state from the backend, so it is checked only once idle.
        waitFor(() -> idle(push));
        assertTrue(push.isChecked());

        push.performClick();
        // The check mark changes at once, before the request returns.
        assertFalse(push.isChecked());
        waitFor(() -> idle(push));
        assertTrue(user.pushTokens.isEmpty());
        // The default of true means only a stored false passes.
        assertFalse(prefs.getBoolean(main.getString(R.string.sp_usr_notifications_enabled), true));

        push.performClick();
        waitFor(() -> idle(push));
        assertTrue(push.isChecked());
        assertTrue(user.pushTokens.contains(token(main)));

        // Each of these three toggles starts checked, and one click must turn it off.
        for (int id : new int[]{R.id.settings_sound, R.id.settings_vibration, R.id.settings_analytics}) {
            assertTrue(row(main, id).isChecked());
            row(main, id).performClick();
        }
        assertFalse(prefs.getBoolean(main.getString(R.string.sp_usr_sound), true));
        assertFalse(prefs.getBoolean(main.getString(R.string.sp_usr_vibration), true));
        assertFalse(prefs.getBoolean(main.getString(R.string.sp_usr_send_analytics), true));
    }

    @Test
    public void offlineThePushToggleGoesBackAndTheStateCannotBeRead() throws Exception {
        signUp("off@example.org", "secret1", "Off");
        Store.User user = backend.store().userByEmail("off@example.org");
        MainActivity main = openSettings(startWithPushToken(user));
        SettingsWidget push = row(main, R.id.settings_notification);
        waitFor(() -> idle(push));

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the request from the click below fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        push.performClick();
        waitFor(() -> idle(push));
        // The failed request puts the check back, and the backend keeps the token.
        assertTrue(push.isChecked());
        assertTrue(user.pushTokens.contains(token(main)));

        // A settings screen opened while still offline cannot read the push state, so it disables
        // the row.
        SettingsWidget unknown = row(openSettings(), R.id.settings_notification);
        waitFor(() -> !unknown.isEnabled());
    }
}
