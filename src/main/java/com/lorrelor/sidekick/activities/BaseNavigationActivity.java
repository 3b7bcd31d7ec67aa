/*
 * Base for screens with a main fragment frame and a left navigation drawer. It keeps the fragment
 * in the main frame in currentFragment, changes it through switchFragment and popBackStackTo, and
 * after each change recomputes the toolbar icon, drawer lock and icon tint in
 * updateNavigationState. A drawer choice is stored by setMenuResId and applied by
 * handlePendingMenu once the drawer closes. A drawer-less subclass instead returns the choice as
 * an activity result, and the receiving activity applies it when it resumes.
 */
package com.lorrelor.sidekick.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.view.ActionMode;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import com.lorrelor.sidekick.callbacks.ActionMarker;
import com.lorrelor.sidekick.callbacks.OnMenuItemListener;
import com.lorrelor.sidekick.callbacks.StateQueryCallbacks;
import com.lorrelor.sidekick.callbacks.ViewMarker;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.HighScoreFragment;
import com.lorrelor.sidekick.profile.MenuFragment;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.profile.SearchFragment;
import com.lorrelor.sidekick.profile.StorylineFragment;
import com.lorrelor.sidekick.challenge.ChallengeParentFragment;
import com.lorrelor.sidekick.challenge.ChallengeFragment;
import com.lorrelor.sidekick.models.notification.PushChallenge;
import com.lorrelor.sidekick.models.notification.PushChallengeInvite;
import com.lorrelor.sidekick.dashboard.DefaultFragment;
import com.lorrelor.sidekick.friends.FriendsFragment;
import com.lorrelor.sidekick.group.detail.GroupsFragment;
import com.lorrelor.sidekick.mission.ui.MissionListFragment;
import com.lorrelor.sidekick.settings.SettingsFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;

public abstract class BaseNavigationActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Request code shared by startActivityIntent and the storyline launch, so onActivityResult
     * only takes menu ids that come back from those activities with RESULT_OK.
     */
    private static final int REQUEST_CODE = 150;
    private static final String EXTRA_MENU_ID = "intent.menu_id";
    private static final String EXTRA_HAMBURGER = "saved_state.hamburger";
    /**
     * Container of the main fragments, also used to look up currentFragment after pops and
     * restores.
     */
    private static int mainFrameId = R.id.framelayout_main;
    protected DrawerLayout drawerLayout;
    protected Fragment currentFragment;
    protected FragmentManager fragmentManager;
    protected ActionBarDrawerToggle drawerToggle;
    ActionMode actionMode;
    /**
     * Whether the hamburger was last shown. It is saved across recreation so updateNavigationState
     * animates the icon only when the value really changes.
     */
    private boolean indicatorVisible = true;
    /**
     * Drawer menu id waiting to be applied; -1 means none.
     */
    private int pendingMenuId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);
        drawerLayout = findViewById(R.id.drawerlayout);
        // The same activity is passed twice: once as the owner whose fields the toggle reads, and
        // once as the Activity the base toggle needs.
        drawerToggle = new NavigationDrawerToggle(this, this, drawerLayout, toolbar, R.string.menu_open, R.string.menu_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.LEFT);
        drawerToggle.setToolbarNavigationClickListener(new NavigationUpClickListener(this));
        // The drawer spans the screen width less menu_offset. For example, a 1080 px screen with a
        // 168 px offset gives a 912 px drawer.
        int menuWidth = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.menu_offset);
        ((NavigationView) findViewById(R.id.navigationview_menu_container)).getLayoutParams().width = menuWidth;
        // A fresh start adds both the menu and the home fragment. After recreation the
        // FragmentManager restores them, so only the reference and the icon state are read back.
        if (savedInstanceState == null) {
            MenuFragment menuFragment = MenuFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.navigationview_menu_container, menuFragment).commit();
            currentFragment = createHomeFragment();
            fragmentManager.beginTransaction().add(mainFrameId, currentFragment).commit();
        } else {
            currentFragment = fragmentManager.findFragmentById(mainFrameId);
            indicatorVisible = savedInstanceState.getBoolean(EXTRA_HAMBURGER);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the toggle so the drawer no longer calls into this activity after it is
        // destroyed.
        drawerLayout.removeDrawerListener(drawerToggle);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs once the restored state is in place, so the icon and drawer lock match the current
        // fragment.
        updateNavigationState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(EXTRA_HAMBURGER, indicatorVisible);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so ColorLabel events arrive only while the
        // screen is visible.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(ColorLabel label) {
        this.toolbar.setTitle(label.title);
        this.toolbar.setBackgroundColor(label.color);
        // A color of 0 selects other_primary title text and a medical_secondary status bar. Any
        // other color gets white text and a darkened copy of itself on the status bar, which is
        // only set from API 21.
        boolean isMedical = (label.color == 0);
        this.toolbar.setTitleTextColor((isMedical) ? ContextCompat.getColor(getApplicationContext(), R.color.other_primary) : Color.WHITE);
        if (Build.VERSION.SDK_INT >= 21) {
            this.drawerLayout.setStatusBarBackgroundColor((isMedical) ? ContextCompat.getColor(getApplicationContext(), R.color.medical_secondary) : SidekickUtils.darken(label.color));
        }
    }

    public abstract Fragment createHomeFragment();

    public abstract boolean isDrawerEnabled();

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        drawerToggle.onConfigurationChanged(config);
    }

    protected boolean pushFragment(Fragment fragment) {
        // Tracking adds a back stack entry, so the back key returns to the previous fragment.
        return switchFragment(fragment, true);
    }

    protected boolean switchFragment(Fragment fragment, boolean track) {
        // A fragment of the same class as the current one is ignored and false is returned, so a
        // second copy is never stacked on the first.
        if (currentFragment.getClass().equals(fragment.getClass())) return false;
        currentFragment = fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        String tag = null;
        // Only MissionListFragment entries get a back stack name, which popBackStackTo can then
        // target.
        if (fragment instanceof MissionListFragment) {
            tag = MissionListFragment.class.getSimpleName();
        }
        transaction.replace(mainFrameId, fragment);
        if (track) transaction.addToBackStack(tag);
        // Commits even after the state was saved; such a change can be lost if the activity is
        // later recreated.
        transaction.commitAllowingStateLoss();
        updateNavigationState();
        return true;
    }

    protected MenuFragment getMenuFragment() {
        return (MenuFragment) fragmentManager.findFragmentById(R.id.navigationview_menu_container);
    }

    protected void updateNavigationState() {
        boolean showActionMode = currentFragment instanceof ActionMarker;
        // The hamburger shows only when the drawer is enabled, the back stack holds at most one
        // entry and the fragment is a ViewMarker; otherwise the drawer indicator is turned off.
        boolean showHamburger = isDrawerEnabled() && fragmentManager.getBackStackEntryCount() <= 1 && currentFragment instanceof ViewMarker;
        boolean hamburgerChanged = indicatorVisible != showHamburger;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(!showHamburger);
            getSupportActionBar().setDisplayHomeAsUpEnabled(!showActionMode);
        }
        // While an ActionMarker fragment is shown, the drawer is locked closed and the up arrow is
        // hidden.
        drawerLayout.setDrawerLockMode((showActionMode) ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
        drawerToggle.setDrawerIndicatorEnabled(showHamburger);
        drawerToggle.syncState();
        if (hamburgerChanged) {
            indicatorVisible = showHamburger;
            // Through DrawerSlideListener, the toggle's slide offset runs from 1 to 0 when the
            // hamburger appears and from 0 to 1 when it goes, over 200 ms.
            ValueAnimator animator = ValueAnimator.ofFloat((indicatorVisible) ? 1f : 0f, (!indicatorVisible) ? 1f : 0f);
            animator.addUpdateListener(new DrawerSlideListener(this));
            animator.setDuration(200);
            animator.start();
        }
        boolean dark = (currentFragment instanceof DefaultFragment ||
                currentFragment instanceof StorylineFragment ||
                currentFragment instanceof ProfileFragment);
        // mutate keeps the tint from reaching other users of the same drawable. The three screens
        // listed above get other_primary and all others get white.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().mutate()
                    .setColorFilter((dark) ? ContextCompat.getColor(getApplicationContext(), R.color.other_primary) : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
    }

    protected boolean popBackStackTo(String name, boolean inclusive) {
        // Hides the keyboard first so it does not stay over the fragment that comes back.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // Inclusive with a null name pops every entry. Inclusive with a name pops down to that
        // entry but keeps it, since the flag is then 0. Otherwise only the top entry goes. The
        // result tells whether anything was popped.
        boolean result = (inclusive) ?
                fragmentManager.popBackStackImmediate(name, (name == null) ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0) :
                fragmentManager.popBackStackImmediate();
        // Read back from the frame, because the pop may have brought back any earlier fragment.
        currentFragment = fragmentManager.findFragmentById(mainFrameId);
        updateNavigationState();
        return result;
    }

    @Override
    public boolean addMenuItem(int menuResId, String title, OnMenuItemListener listener) {
        // A null title ends any running mode. An existing mode only gets the new title and keeps
        // its menu and listener. Only starting a new mode returns true.
        if (title == null) {
            if (actionMode != null) actionMode.finish();
            return false;
        }
        if (actionMode != null) {
            actionMode.setTitle(title);
            return false;
        }
        startSupportActionMode(new ActionModeCallback(this, title, menuResId, listener));
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both resume hooks check the pending id. handlePendingMenu clears it before acting, so a
        // choice runs once even when both hooks fire.
        if (pendingMenuId != -1) handlePendingMenu();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (pendingMenuId != -1) handlePendingMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE) && (resultCode == RESULT_OK)) {
            // A drawer-less child activity reports a menu choice here, and the resume hooks that
            // follow apply it.
            pendingMenuId = data.getIntExtra(EXTRA_MENU_ID, -1);
        }
    }

    void handlePendingMenu() {
        // Undoes the lock set by setMenuResId, even when no id is pending.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        if (pendingMenuId < 0) return;
        int menuId = pendingMenuId;
        pendingMenuId = -1;
        // The id is already cleared, so a choice made while the current fragment reports itself
        // expanded is dropped, not deferred.
        if ((this.currentFragment instanceof StateQueryCallbacks) && ((StateQueryCallbacks) this.currentFragment).isExpanded()) {
            return;
        }
        boolean handled = false;
        Fragment fragment = null;
        Intent intent = null;
        // Id 0, or an id with no case, sets neither a fragment nor an intent, so a drawer screen
        // only clears its back stack.
        switch (menuId) {
            case 0:
                break;
            case 1:
                // Id 1 starts StorylineActivity for a result. Inside that activity it is marked
                // handled and nothing happens.
                if (!(this instanceof StorylineActivity)) {
                    intent = new Intent(this, StorylineActivity.class);
                } else {
                    handled = true;
                }
                break;
            case 2:
                fragment = ChallengeParentFragment.newInstance();
                break;
            case 3:
                fragment = FriendsFragment.newInstance(null, false);
                break;
            case 4:
                fragment = GroupsFragment.newInstance(null, false);
                break;
            case 5:
                fragment = HighScoreFragment.newInstance();
                break;
            case 6:
                fragment = SearchFragment.newInstance();
                break;
            case 7:
                fragment = SettingsFragment.newInstance();
                break;
            case 100:
                // Id 100 opens the profile of the session's current user.
                fragment = ProfileFragment.newInstance(SessionManager.toUserMini(SessionManager.getInstance().getCurrentUser()));
                break;
        }
        if (isDrawerEnabled()) {
            // The whole back stack is cleared first, so the chosen screen sits directly above the
            // base fragment.
            popBackStackTo(null, true);
            if (fragment != null) switchFragment(fragment, true);
            if (intent != null) startActivityForResult(intent, REQUEST_CODE);
        } else if (!handled) {
            // Hand the selection back to the activity that opened this one
            intent = new Intent();
            intent.putExtra(EXTRA_MENU_ID, menuId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void setMenuResId(int menuResId) {
        // The drawer stays locked closed until it finishes closing; then NavigationDrawerToggle
        // calls handlePendingMenu, which unlocks it and applies the id.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        pendingMenuId = menuResId;
    }

    @Override
    public void showFragment(Fragment fragment) {
        pushFragment(fragment);
    }

    @Override
    public void startActivityIntent(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Pops the back stack: true clears every entry and false removes only the top one.
        popBackStackTo(null, enabled);
    }

    @Override
    public void setScreenTitle(String name) {
        // Pops down to the entry with this name and keeps it; a null name clears the whole stack.
        popBackStackTo(name, true);
    }

    /**
     * Keeps the drawer closed and locked while true, for example while the home feed is edited.
     */
    @Override
    public void setDrawerLocked(boolean locked) {
        drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
    }

    /**
     * Opens the challenges screen of the drawer (id 2) and the invited challenge on top of it. The
     * challenge is loaded by id, as for a challenge push of type 1.
     */
    @Override
    public void goToChallengeTabAndOpen(PushChallengeInvite invite) {
        // After the stack is cleared, the parent screen and then the challenge are each pushed, so
        // back leaves the challenge for the parent screen.
        popBackStackTo(null, true);
        switchFragment(ChallengeParentFragment.newInstance(), true);
        Bundle bundle = new Bundle();
        bundle.putString("challengeName", invite.getChallengeName());
        bundle.putString("challengeType", "1");
        bundle.putString("challengeId", String.valueOf(invite.getChallengeId()));
        pushFragment(ChallengeFragment.newInstance(new PushChallenge(bundle)));
    }

    @Override
    public void onBackPressed() {
        // Order of checks: open drawer, running action mode, editable fragment (key ignored),
        // ActionMarker fragment (stack cleared), one pop, then DefaultFragment without a back
        // stack entry, and only then the normal finish.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (actionMode != null) {
            actionMode.finish();
        } else if ((currentFragment instanceof StateQueryCallbacks) && ((StateQueryCallbacks) currentFragment).isEditable()) {
            // ignore
        } else if (currentFragment instanceof ActionMarker) {
            setEnabled(true);
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            popBackStackTo(null, false);
        } else if (isDrawerEnabled() && !(currentFragment instanceof DefaultFragment)) {
            switchFragment(DefaultFragment.newInstance(), false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        updateNavigationState();
    }
}
