/*
 * Base for the app's screens. onCreate inflates the subclass's layout, whose view with id toolbar
 * becomes the action bar with an up button and 4 dp elevation. The MainScreenCallbacks methods are
 * empty here and addMenuItem reports false, so only subclasses that override them, such as
 * BaseNavigationActivity, react to requests from fragments. Each resume registers crash and
 * feedback reporting and clears all of the app's notifications.
 */
package com.lorrelor.sidekick.activities;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.callbacks.OnMenuItemListener;
import com.lorrelor.sidekick.callbacks.ToolbarHeightListener;
import com.lorrelor.sidekick.models.notification.PushChallengeInvite;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.FeedbackManager;

public abstract class BaseActivity extends AppCompatActivity implements MainScreenCallbacks {

    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setElevation(SidekickUtils.dpToPx(4, this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Passes the height of the Toolbar to the listener, waiting for its first layout if it has not been measured yet.
     */
    public void whenToolbarReady(final ToolbarHeightListener listener) {
        // With no toolbar the listener is never called.
        if (toolbar != null) {
            // A height of 0 means the toolbar has not been laid out yet, so the height is
            // delivered after the next global layout instead.
            if (toolbar.getHeight() == 0) {
                toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarLayoutListener(this, listener));
            } else {
                listener.onToolbarHeight(toolbar.getHeight());
            }
        }
    }

    @Override
    public void setMenuResId(int menuResId) {
        // NOOP
    }

    @Override
    public void setPosition(int position) {
        // NOOP
    }

    @Override
    public void showFragment(Fragment fragment) {
        // NOOP
    }

    @Override
    public void startActivityIntent(Intent intent) {
        // NOOP
    }

    @Override
    public void setEnabled(boolean enabled) {
        // NOOP
    }

    @Override
    public void setScreenTitle(String title) {
        // NOOP
    }

    @Override
    public boolean addMenuItem(int menuResId, String title, OnMenuItemListener listener) {
        // NOOP
        return false;
    }

    @Override
    public void setDrawerLocked(boolean locked) {
        // NOOP
    }

    @Override
    public void goToChallengeTabAndOpen(PushChallengeInvite invite) {
        // NOOP
    }

    abstract int getLayoutResId();

    @Override
    public void setScale(float scale) {
        // The value is applied directly as the elevation in pixels, replacing the 4 dp set in
        // onCreate.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(scale);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String id = getString(R.string.hockey_id);
        // The listener makes stored crash reports upload on their own, using the id from the
        // hockey_id string.
        CrashManager.register(this, id, new HockeyAppListener(this));
        FeedbackManager.register(this, id, null);
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Runs on every resume, so notifications posted while the screen was in the background are
        // dismissed when it returns.
        nm.cancelAll();

    }
}
