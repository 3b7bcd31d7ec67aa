/*
 * Tests the partners screen, which is reached from the settings row that carries the PIN code id.
 * The helpers open that screen, read the partner names from its list rows and find the remove
 * control of one partner. The tests then check the list and the stored user after a PIN is joined,
 * removed or rejected. Each step that waits for the backend is followed by a waitFor until the
 * list or dialog reflects the answer.
 */
package com.lorrelor.sidekick.settings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.SettingsWidget;

import backend.Store;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PartnersSettingsTest extends SettingsTestBase {

    /**
     * The same PIN code id marks the settings row that opens this screen and the widget on it that
     * takes a PIN. The wait also needs the fragment's view to exist, because callers read rows
     * from it straight away.
     */
    static View openPartners() throws Exception {
        MainActivity main = openSettings();
        row(main, R.id.settings_pin_code).performClick();
        waitFor(() -> current(main) instanceof PartnersFragment && current(main).getView() != null);
        return current(main).getView();
    }

    /** The partner names the list shows, in order. */
    static List<String> shown(View screen) {
        // Only children that contain a partner name view are counted, so any other child of the
        // list is skipped.
        ViewGroup list = (ViewGroup) screen.findViewById(R.id.linearlayout_partner);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.textview_partner);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    static View removeButton(View screen, String partner) {
        ViewGroup list = (ViewGroup) screen.findViewById(R.id.linearlayout_partner);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.textview_partner);
            // Matching is on the exact displayed name, and the remove view comes from that same
            // row.
            if (name != null && name.getText().toString().equals(partner)) return list.getChildAt(i).findViewById(R.id.textview_partner_remove);
        }
        // A missing row fails the test here, at lookup, instead of with a null click later.
        throw new AssertionError("no row for " + partner);
    }

    @Test
    public void partnersAreListedJoinedByPinAndRemoved() throws Exception {
        // The app signs up with its built-in PIN, which joins the launch partner.
        signUp("pat@example.org", "secret1", "Pat");
        // This user object is kept across the steps and its partnerIds are checked after each
        // change.
        Store.User user = backend.store().userByEmail("pat@example.org");
        View screen = openPartners();
        // With the built-in PIN, the list shows exactly one partner, and its header is visible.
        waitFor(() -> shown(screen).equals(Arrays.asList("Launch partner")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textview_partner_header).getVisibility());

        type((SettingsWidget) screen.findViewById(R.id.settings_pin_code), "CLINIC42");
        waitFor(() -> shown(screen).equals(Arrays.asList("Launch partner", "City clinic")));
        assertEquals(2, user.partnerIds.size());

        removeButton(screen, "Launch partner").performClick();
        waitFor(() -> shown(screen).equals(Arrays.asList("City clinic")));
        // The set is copied into a list so it can be compared with Arrays.asList. After the launch
        // partner is removed, only one id remains.
        assertEquals(Arrays.asList(2L), new ArrayList<>(user.partnerIds));
    }

    @Test
    public void unknownPinShowsAnError() throws Exception {
        signUp("pin@example.org", "secret1", "Pin");
        View screen = openPartners();
        // Waiting for the one starting row makes the later "unchanged" checks meaningful.
        waitFor(() -> shown(screen).size() == 1);
        type((SettingsWidget) screen.findViewById(R.id.settings_pin_code), "NOPE99");
        // The PIN check answers asynchronously, so the test waits until an error dialog with a
        // message view exists.
        waitFor(() -> latestDialog().findViewById(android.R.id.message) != null);
        assertEquals(screen.getContext().getString(R.string.error_pin), PasswordSettingsTest.message(latestDialog()));
        // A rejected PIN leaves both the shown list and the stored partners as they were.
        assertEquals(Arrays.asList("Launch partner"), shown(screen));
        assertEquals(1, backend.store().userByEmail("pin@example.org").partnerIds.size());
    }
}
