package com.lorrelor.sidekick.social;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lorrelor.sidekick.AppTest;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.smartfren.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the social tests: the main screen of a signed-up user, drawer positions, frames,
 * menu items and the texts a screen shows.
 */
abstract class SocialTest extends AppTest {
    ActivityController<MainActivity> controller;
    MainActivity main;

    /** The main screen as the app opens it after a log-in (the daily data first), once its first requests answered. */
    MainActivity startMain() throws Exception {
        fetchDailyData();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        awaitRequests();
        frame();
        return main;
    }

    /** Picks a drawer row: the row is clicked and its screen opens when the drawer closes. */
    Fragment openDrawer(int position) throws Exception {
        RecyclerView menu = main.findViewById(R.id.recyclerview_menu);
        menu.scrollToPosition(position);
        frame();
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        controller.pause().resume();
        return shown();
    }

    /** Taps a view in the drawer that picks a screen; it opens when the drawer closes. */
    Fragment pickInDrawer(int viewId) throws Exception {
        main.findViewById(viewId).performClick();
        controller.pause().resume();
        return shown();
    }

    /** The fragment in the main frame once pending transactions ran. */
    Fragment shown() throws Exception {
        frame();
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main);
    }

    /** Lets one frame run (layout and drawing) and runs what is due on the main looper. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The toolbar's menu item, after the menu was rebuilt. */
    MenuItem menuItem(int id) {
        frame();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        return menu.findItem(id);
    }

    /** Selects a toolbar menu item as a tap does. */
    void clickMenu(int id) {
        main.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menuItem(id));
        frame();
    }

    /** Taps what shows the text: a list row, or the nearest view with a click listener. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (v != null) {
            if (v.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                frame();
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                frame();
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        throw new AssertionError("nothing to tap for " + text);
    }

    /** The shown view whose text is the given text. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts of a list's row as its adapter binds it, whether or not it is on screen. */
    static String row(android.widget.ListView list, int position) {
        return String.join(" | ", texts(list.getAdapter().getView(position, null, list)));
    }

    /** The rows of a list (headers included) as their adapter binds them. */
    static List<String> rows(android.widget.ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(row(list, i));
        return out;
    }

    /** Whether some text shown under the view holds the part. */
    static boolean showsPart(View view, String part) {
        for (String text : texts(view)) if (text.contains(part)) return true;
        return false;
    }

    /** Whether the view shows the text. */
    static boolean shows(View view, String text) {
        return view != null && find(view, text) != null;
    }

    /** The dialog shown last, once it is up. */
    static android.app.Dialog dialog() {
        frame();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The user id the backend gave an account. */
    static long id(String email) {
        return backend.store().userByEmail(email).id;
    }

    /** Makes two accounts friends in the backend. */
    static void befriend(String email1, String email2) {
        long a = id(email1), b = id(email2);
        backend.store().friends.computeIfAbsent(a, k -> new java.util.LinkedHashSet<>()).add(b);
        backend.store().friends.computeIfAbsent(b, k -> new java.util.LinkedHashSet<>()).add(a);
    }

    /** Clicks the button of the list row that shows the text (a user row's friend button). */
    static void rowButton(View root, String rowText) {
        View v = find(root, rowText);
        if (v == null) throw new AssertionError("no \"" + rowText + "\" in " + texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(R.id.textview_user_button).performClick();
        frame();
    }

    /** The label of the friend button in the list row that shows the text. */
    static String rowButtonText(View root, String rowText) {
        View v = find(root, rowText);
        if (v == null) throw new AssertionError("no \"" + rowText + "\" in " + texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        TextView button = v.findViewById(R.id.textview_user_button);
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : null;
    }

    /** A Facebook user for the run: the token the login gives and the friends the Graph answers. */
    static void facebook(String token, String friendsJson) throws Exception {
        com.facebook.login.LoginManager.setUserToken(token);
        com.facebook.GraphRequest.setFriends(new org.json.JSONArray(friendsJson));
    }

    /** Gives a backend account the Facebook id the Graph names it by. */
    static void facebookId(String email, String externalId) {
        backend.Store.User u = backend.store().userByEmail(email);
        u.externalType = 1;
        u.externalId = externalId;
    }

    /** No Facebook session, user or friends outlive a test. */
    @org.junit.After
    public void noFacebook() {
        com.facebook.AccessToken.setCurrentAccessToken(null);
        com.facebook.login.LoginManager.setUserToken(null);
        com.facebook.GraphRequest.setFriends(null);
    }

    /** The list row (a RecyclerView child) that shows text holding the part. */
    static View rowWith(View root, String part) {
        View v = null;
        for (View candidate : all(root))
            if (candidate instanceof TextView && ((TextView) candidate).getText().toString().contains(part)) { v = candidate; break; }
        if (v == null) throw new AssertionError("no \"" + part + "\" in " + texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** A tap (down and up) in the view's top left corner. */
    static void touch(View view) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        frame();
    }

    /** Presses Enter in a text field, as the keyboard's send key does. */
    static void enter(View field) {
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        frame();
    }

    /** Every text shown under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
