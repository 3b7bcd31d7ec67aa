package com.lorrelor.sidekick.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.login.IntroActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Moves through the account screens as a user does, starting from the app's start screen. */
final class Screens {
    private Screens() {
    }

    /** Opens the start screen and taps one of its links (textview_signin / textview_signup). */
    static <T extends Activity> T fromIntro(int linkId, Class<T> screen) {
        // started activities are recorded app-wide: forget those of earlier steps
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(linkId).performClick();
        return open(intro, screen);
    }

    /** Builds the earliest started activity not yet opened (it must be of the given class). */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + next);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The class name of the earliest start not yet opened, or null. */
    static String started(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The message of the latest dialog while it shows, else null. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : text(d);
    }

    /** A dialog's message: the app's common dialog text or android:id/message. */
    static String text(Dialog d) {
        TextView v = d.findViewById(com.lorrelor.sidekick.smartfren.R.id.textview_dialog_common);
        if (v == null) v = d.findViewById(android.R.id.message);
        return v == null ? null : v.getText().toString();
    }
}
