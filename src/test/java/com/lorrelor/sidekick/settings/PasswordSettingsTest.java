/*
 * Tests the change-password screen, which is opened from its settings row. The change helper types
 * the current, new and confirmation passwords into their rows and then taps the change button. A
 * success shows a toast and updates the stored password. Errors appear as dialogs whose message
 * text is read back from the standard message view.
 */
package com.lorrelor.sidekick.settings;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.smartfren.R;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordSettingsTest extends SettingsTestBase {

    static MainActivity openPasswordScreen() throws Exception {
        MainActivity main = openSettings();
        row(main, R.id.settings_change_pw).performClick();
        waitFor(() -> current(main) instanceof SettingsPasswordFragment);
        return main;
    }

    static void change(MainActivity main, String current, String password, String confirmation) {
        type(row(main, R.id.settings_old_pw), current);
        type(row(main, R.id.settings_new_pw), password);
        type(row(main, R.id.settings_confirm_new_pw), confirmation);
        main.findViewById(R.id.button_change_pw).performClick();
    }

    /**
     * Reads the dialog's standard message view. The view must exist, so callers wait for it when
     * the dialog is shown late.
     */
    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void passwordIsChanged() throws Exception {
        signUp("pwd@example.org", "secret1", "Pwd");
        MainActivity main = openPasswordScreen();
        change(main, "secret1", "secret2", "secret2");
        // Success is detected from the latest toast text, since no dialog is shown.
        waitFor(() -> main.getString(R.string.password_changed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret2", backend.store().userByEmail("pwd@example.org").password);
    }

    @Test
    public void missingWrongAndMismatchedPasswordsShowTheirErrors() throws Exception {
        signUp("err@example.org", "secret1", "Err");
        Store.User user = backend.store().userByEmail("err@example.org");
        MainActivity main = openPasswordScreen();
        // Pressing the button with every field empty raises the missing-fields error directly on
        // the click, so no wait is needed.
        main.findViewById(R.id.button_change_pw).performClick();
        assertEquals(main.getString(R.string.error_missing_fields), message(latestDialog()));

        // A confirmation that differs from the new password is also rejected on the click itself.
        change(main, "secret1", "secret2", "secret3");
        assertEquals(main.getString(R.string.error_unmatched_pw), message(latestDialog()));

        change(main, "wrong1", "secret2", "secret2");
        // A wrong current password is only rejected once the backend answers. Comparing the text
        // tells the new error apart from the mismatch dialog that is still the latest until then.
        waitFor(() -> latestDialog().findViewById(android.R.id.message) != null
                && message(latestDialog()).equals(main.getString(R.string.error_change_pw)));
        // After both errors, the stored password is still the one set at sign-up.
        assertEquals("secret1", user.password);
    }
}
