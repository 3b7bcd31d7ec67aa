package com.lorrelor.sidekick.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.EditText;

import com.lorrelor.sidekick.AppTest;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.SettingsWidget;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Shared steps of the settings tests: the drawer's Settings item, a row's editor, dialog buttons.
 * Dialog buttons, fragment transitions and menu updates run on posted frames, so these steps move
 * the clock.
 */
public abstract class SettingsTestBase extends AppTest {

    /** Starts the main screen of the signed-in user and picks Settings (menu id 7) in the drawer. */
    static MainActivity openSettings() throws Exception {
        return openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static MainActivity openSettings(MainActivity main) throws Exception {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawerlayout);
        drawer.openDrawer(Gravity.LEFT, false);
        awaitRequests(); // the opened drawer loads its counts, which redraw the rows
        settle();
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.recyclerview_menu);
        menu.scrollToPosition(7);
        settle();
        menu.findViewHolderForAdapterPosition(7).itemView.performClick();
        drawer.closeDrawer(Gravity.LEFT, false);
        waitFor(() -> current(main) instanceof SettingsFragment);
        settle(); // the toolbar menu is rebuilt on the next frame
        return main;
    }

    static SettingsWidget row(Activity activity, int id) {
        return (SettingsWidget) activity.findViewById(id);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a text row, types into its editor and presses OK. */
    static void type(SettingsWidget row, String text) {
        row.performClick();
        Dialog dialog = latestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Presses a button of a dialog and lets its handler run. */
    static void press(Dialog dialog, int button) {
        if (dialog instanceof android.app.AlertDialog) ((android.app.AlertDialog) dialog).getButton(button).performClick();
        else ((AlertDialog) dialog).getButton(button).performClick();
        settle();
    }

    static boolean menuItemVisible(MainActivity main, int id) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(id).isVisible();
    }

    /**
     * Lets posted work and the next frames run: the clock moves 100 ms in steps, since a frame
     * can post work of its own (a dialog's dismiss listener runs a frame after the button).
     */
    static void settle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
