/*
 * Tests editing profile details on the settings screen and how they are saved. Each edit goes
 * through a row's dialog. The toolbar's save item stays hidden until something has changed, and
 * saving sends the name, nickname, gender and birth date to the backend. Height is stored only in
 * the device preferences. Leaving with unsaved edits asks whether to save or discard them.
 */
package com.lorrelor.sidekick.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.NumberPicker;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import backend.Store;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

public class ProfileSettingsTest extends SettingsTestBase {

    @Test
    public void editedDetailsAreSavedFromTheMenu() throws Exception {
        signUp("pia@example.org", "secret1", "Pia");
        MainActivity main = openSettings();
        assertEquals("Pia", row(main, R.id.settings_full_name).getText());
        // The save item starts hidden and appears after the first edit.
        assertFalse(menuItemVisible(main, R.id.menu_save));

        type(row(main, R.id.settings_full_name), "Pia Berg");
        assertTrue(menuItemVisible(main, R.id.menu_save));
        type(row(main, R.id.settings_nick), "pib");
        row(main, R.id.settings_gender).performClick();
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 1, 1);
        // The gender dialog is clicked directly, not through press, so the posted frames are run
        // here.
        settle();
        row(main, R.id.settings_birthdate).performClick();
        DatePickerDialog date = (DatePickerDialog) latestDialog();
        date.updateDate(1990, Calendar.MAY, 17);
        press(date, DialogInterface.BUTTON_POSITIVE);

        // Height is kept on the device only.
        row(main, R.id.settings_height).performClick();
        Dialog heightDialog = latestDialog();
        // The height dialog holds a NumberPicker, and 172 is shown in the row as "172 cm".
        find(heightDialog.getWindow().getDecorView(), NumberPicker.class).setValue(172);
        press(heightDialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("172 cm", row(main, R.id.settings_height).getText());
        // A default of -1 means a missing preference fails the comparison instead of matching by
        // accident.
        assertEquals(172, SidekickUtils.getDefaultPreferences(main).getInt(main.getString(R.string.sp_usr_height), -1));

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        // The save item hides again once the save has completed, which is what the wait relies on.
        waitFor(() -> !menuItemVisible(main, R.id.menu_save));
        Store.User user = backend.store().userByEmail("pia@example.org");
        assertEquals("Pia Berg", user.name);
        assertEquals("pib", user.nick);
        // The gender list item clicked at position 1 is stored as gender 1.
        assertEquals(Integer.valueOf(1), user.gender);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes every field, so the expected value is midnight UTC on 17 May 1990, the
        // date picked in the dialog.
        utc.clear();
        utc.set(1990, Calendar.MAY, 17);
        assertEquals(Long.valueOf(utc.getTimeInMillis()), user.birthDate);
        // Saving from the menu keeps the settings screen open.
        assertTrue(current(main) instanceof SettingsFragment);
    }

    @Test
    public void leavingWithUnsavedChangesAsksToSaveOrDiscard() throws Exception {
        signUp("ole@example.org", "secret1", "Ole");
        Store.User user = backend.store().userByEmail("ole@example.org");
        MainActivity first = openSettings();
        type(row(first, R.id.settings_full_name), "Ole Dam");
        // With an unsaved name, Back stays on settings and shows the save-or-discard dialog.
        first.onBackPressed();
        assertTrue(current(first) instanceof SettingsFragment);
        // The negative button discards the edit and leaves settings, so the stored name stays
        // "Ole".
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> !(current(first) instanceof SettingsFragment));
        assertEquals("Ole", user.name);

        // A new main activity is opened and shows the stored, unchanged name before the second
        // attempt.
        MainActivity main = openSettings();
        assertEquals("Ole", row(main, R.id.settings_full_name).getText());
        type(row(main, R.id.settings_full_name), "Ole Dam");
        main.onBackPressed();
        // This time the positive button saves the edit and then leaves.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !(current(main) instanceof SettingsFragment));
        assertEquals("Ole Dam", user.name);
    }
}
