package com.lorrelor.sidekick.missions;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lorrelor.sidekick.AppTest;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Store;

/**
 * Steps shared by the mission tests: a signed-up user on the main screen with the daily data (the
 * catalogue) synced, a category list from the home screen's buttons, and a mission tapped in it.
 * The screen is tall so that a category's whole grid is laid out.
 */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class MissionScreens extends AppTest {
    private static final AtomicInteger users = new AtomicInteger();

    /**
     * Robolectric's media player plays only sources it has been told about: here every source
     * (the ping, an audio mission's stream) plays for ten seconds, ready at once.
     */
    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /** The main screen's controller, to take it through its life cycle. */
    static ActivityController<MainActivity> controller;

    /** Signs a new user up and opens the home screen; waits until the daily data has filled the missions. */
    static MainActivity home() throws Exception {
        signUp("m" + users.incrementAndGet() + "@example.org", "secret1", "Mia");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> MissionDao.getById(11L) != null);
        awaitRequests();
        frames(100);
        return main;
    }

    /**
     * Taps one of the home screen's category buttons (button_dashboard_food ...); the id names the
     * badge's frame around the button, so the tap goes to the button inside.
     */
    static void openCategory(MainActivity main, int buttonId) throws Exception {
        View button = main.findViewById(buttonId);
        while (!button.hasOnClickListeners()) button = ((ViewGroup) button).getChildAt(0);
        button.performClick();
        waitFor(() -> true);
        frames(100);
    }

    /**
     * Robolectric keeps an activity's window at visibility GONE, so views that run only in a
     * visible window (a Chronometer ticking, FloatingCircles drifting) stay still. This shows the
     * window to its views, now and to views attached later, as a device does.
     */
    static void showWindow(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(decor);
        Field visibility = info.getClass().getDeclaredField("mWindowVisibility");
        visibility.setAccessible(true);
        visibility.setInt(info, View.VISIBLE);
        decor.dispatchWindowVisibilityChanged(View.VISIBLE);
    }

    /** Lets frames run (layout, animations, timers) by moving the clock on, a second at a time. */
    static void frames(long millis) {
        for (long left = millis; left > 0; left -= 1000)
            ShadowLooper.idleMainLooper(Math.min(left, 1000), MILLISECONDS);
    }

    static void idle() {
        try {
            waitFor(() -> true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text view under root whose text equals the given text, or null. */
    static TextView text(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits (loaders run on background threads, layout on frames) until the text shows. */
    static TextView shown(Activity activity, String text) throws Exception {
        final TextView[] found = new TextView[1];
        waitFor(() -> {
            frames(20);
            return (found[0] = text(activity.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /**
     * Taps the named cell, button or list row on screen (the clickable view showing the text, or the
     * row of a list with an item listener).
     */
    static void tap(Activity activity, String name) throws Exception {
        final View[] target = new View[1];
        waitFor(() -> {
            frames(20);
            View decor = activity.getWindow().getDecorView();
            return (target[0] = clickable(decor, name)) != null || (target[0] = row(decor, name)) != null;
        });
        if (target[0].getParent() instanceof AdapterView && !target[0].hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) target[0].getParent();
            int position = list.getPositionForView(target[0]);
            list.performItemClick(target[0], position, list.getItemIdAtPosition(position));
        } else {
            target[0].performClick();
        }
        waitFor(() -> true);
        frames(100);
    }

    /** The first view of the given type under root. */
    /** The shown row showing the text in a list that takes item clicks. */
    private static View row(View root, String text) {
        if (!root.isShown() || !(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        boolean list = root instanceof AdapterView && ((AdapterView<?>) root).getOnItemClickListener() != null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (list && text(child, text) != null) return child;
            View found = row(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first shown view under root that is clickable and shows the text itself or in a child. */
    static View clickable(View root, String text) {
        if (!root.isShown()) return null;
        if (root.hasOnClickListeners() && text(root, text) != null) {
            if (!(root instanceof ViewGroup)) return root;
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = clickable(group.getChildAt(i), text);
                if (inner != null) return inner;
            }
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The current user's scores as the backend stand-in holds them. */
    static List<Store.Score> serverScores() {
        long me = SessionManager.getInstance().getCurrentUserId();
        List<Store.Score> mine = new ArrayList<>();
        synchronized (backend.store()) { // the stand-in's handlers write under this lock
            for (Store.Score s : backend.store().scores.values()) if (s.userId == me) mine.add(s);
        }
        return mine;
    }

    /** Picks an item of the options menu (the toolbar's), as a tap on it does. */
    static void menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** Taps the play button of the pause dialog (SidekickUtils.showPlayButtonDialog). */
    static void play() {
        View button = ((ViewGroup) dialog().getWindow().getDecorView()).findViewById(android.R.id.content);
        while (!button.hasOnClickListeners()) button = ((ViewGroup) button).getChildAt(0);
        button.performClick();
        frames(50);
    }

    /** Taps the tile at the given position of the exercise grid (ExercisesFragment). */
    static void pick(Activity activity, int position) throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.gridview_exercises);
        until(() -> grid.getChildCount() > position);
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        frames(20);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest alert dialog; its handler runs on the next frames. */
    static void press(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        frames(50);
    }

    static void yes() {
        press(DialogInterface.BUTTON_POSITIVE);
    }
}
