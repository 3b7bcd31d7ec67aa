/*
 * Checks the clinic screens: the medicine list with add, rename and multi-select delete, and
 * blood-test logging with upload and delete. Every test enters through clinic(), which opens the
 * clinic category from home and dismisses the medical notice; that notice must be showing at that
 * point. add and longClick drive the medicine list. The last test edits the backend's mission
 * catalogue and puts the old values back afterwards.
 */
package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.mission.ui.MedicinesFragment;
import com.lorrelor.sidekick.mission.ui.BloodTestListFragment;
import com.lorrelor.sidekick.mission.ui.MissionLoggingFragment;
import com.lorrelor.sidekick.smartfren.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Arrays;

/** The clinic: the medicine list and the blood-test logging. */
public class ClinicTest extends MissionScreens {

    static MainActivity clinic() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_clinic);
        // The medical notice shows on the first visit only
        assertEquals(main.getString(R.string.medical_dialog),
                ((TextView) dialog().findViewById(R.id.textview_dialog_common)).getText().toString());
        // The notice is dismissed so that later taps reach the screen beneath it.
        dialog().dismiss();
        return main;
    }

    static void add(MainActivity main, String medicine) {
        ((EditText) main.findViewById(R.id.edittext_medicines)).setText(medicine);
        main.findViewById(R.id.button_medicines_add).performClick();
        idle();
    }

    /** Long-presses the row showing the name (a row's long press goes to the list's item listener). */
    static void longClick(ListView list, String name) throws Exception {
        // Waits until the list shows the name, then long-presses the first visible child that
        // contains it. If no visible child matches, nothing is pressed and the method returns
        // quietly.
        until(() -> text(list, name) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), name) != null) {
                list.getChildAt(i).performLongClick();
                frames(20);
                return;
            }
        }
    }

    @Test
    public void medicinesAreAddedRenamedAndDeleted() throws Exception {
        MainActivity main = clinic();
        tap(main, main.getString(R.string.medicine_list));
        assertTrue(current(main) instanceof MedicinesFragment);
        add(main, "Aspirin");
        add(main, "insulin");
        ListView list = (ListView) main.findViewById(R.id.listview_medicines);
        shown(main, "insulin");

        tap(main, "Aspirin");
        // The rename dialog's text field is found by type in its decor view, and yes confirms the
        // new name.
        EditText name = find(dialog().getWindow().getDecorView(), EditText.class);
        name.setText("Aspirin 100 mg");
        yes();
        shown(main, "Aspirin 100 mg");
        // Renaming keeps the row order: insulin stays second, under the renamed Aspirin.
        assertEquals("insulin", ((TextView) list.getChildAt(1).findViewById(R.id.textview_medicine)).getText().toString());

        longClick(list, "Aspirin 100 mg");
        longClick(list, "insulin");
        shown(main, "2"); // the selection count heads the action bar
        tap(main, main.getString(R.string.delete));
        until(() -> list.getCount() == 0);
    }

    /** A blood test logged from its pickers goes to the server and into the list, and is deleted from there. */
    @Test
    public void bloodTestIsLoggedAndDeleted() throws Exception {
        MainActivity main = clinic();
        tap(main, main.getString(R.string.blood_tests));
        assertTrue(current(main) instanceof BloodTestListFragment);
        tap(main, "Cholesterol");
        assertTrue(current(main) instanceof MissionLoggingFragment);
        // Save is pressed only once the loading progress bar has gone.
        until(() -> !main.findViewById(R.id.progressbar_logging).isShown());

        menu(main, R.id.menu_save);
        until(() -> serverScores().size() == 1);
        // The picker starts at its default entry: 2 + 30 steps of 0.1
        assertEquals(Arrays.asList(5.0), serverScores().get(0).values);
        ListView history = (ListView) main.findViewById(R.id.listview_logging);
        until(() -> history.getCount() == 1);

        // A few frames pass before the first history row's view is long-pressed.
        frames(50);
        history.getChildAt(0).performLongClick();
        tap(main, main.getString(R.string.delete));
        // Delete must remove the score from the server as well as from the history list.
        until(() -> serverScores().isEmpty() && history.getCount() == 0);
    }

    /** A unit that steps in halves is logged as its picker shows it, not rounded to a whole number. */
    @Test
    public void halfStepValueIsLoggedAsShown() throws Exception {
        // Finds mission 43 in the backend's catalogue JSON. If no mission has that id, cholesterol
        // stays null and the next line throws NullPointerException.
        JsonObject cholesterol = null;
        for (JsonElement m : backend.store().catalogue.getAsJsonArray("missions"))
            if (m.getAsJsonObject().get("id").getAsLong() == 43) cholesterol = m.getAsJsonObject();
        JsonElement step = cholesterol.get("selectionStep");
        JsonElement preset = cholesterol.get("selectionDefault");
        // add replaces the existing members, so the picker steps by 0.5 from default index 3. The
        // original elements are put back in finally so that the change doesn't outlast this test.
        cholesterol.add("selectionStep", new JsonParser().parse("[0.5]"));
        cholesterol.add("selectionDefault", new JsonParser().parse("[3]"));
        try {
            MainActivity main = clinic();
            tap(main, main.getString(R.string.blood_tests));
            tap(main, "Cholesterol");
            assertTrue(current(main) instanceof MissionLoggingFragment);
            until(() -> !main.findViewById(R.id.progressbar_logging).isShown());

            menu(main, R.id.menu_save);
            until(() -> serverScores().size() == 1);
            // The default entry: 2 + 3 steps of 0.5
            assertEquals(Arrays.asList(3.5), serverScores().get(0).values);
            shown(main, "3.5 mmol/L"); // the logged history
        } finally {
            cholesterol.add("selectionStep", step);
            cholesterol.add("selectionDefault", preset);
        }
    }
}
