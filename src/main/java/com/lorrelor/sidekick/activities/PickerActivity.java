/*
 * Lets the user choose message recipients on two tabs, friends and groups, and returns the choice
 * to the caller as JSON. The caller may preselect user and group ids and may ask to open on the
 * groups tab. onCreate hands the ids to the two fragments, which PickerPagerAdapter reads back
 * from this activity's fields. The done item serializes what the fragments hold and finishes with
 * RESULT_OK. The MainScreenCallbacks methods do nothing, and addMenuItem returns false.
 */
package com.lorrelor.sidekick.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.callbacks.OnMenuItemListener;
import com.lorrelor.sidekick.models.notification.PushChallengeInvite;
import com.lorrelor.sidekick.friends.FriendsFragment;
import com.lorrelor.sidekick.group.detail.GroupsFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SlidingTabLayout;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput;

import java.util.ArrayList;

public class PickerActivity extends AppCompatActivity implements MainScreenCallbacks {

    /**
     * Each key is the simple class name plus a suffix, for example PickerActivity.user_ids, so
     * callers should use these constants rather than literal strings.
     */
    public static final String EXTRA_USER_IDS =
            PickerActivity.class.getSimpleName() + ".user_ids";

    public static final String EXTRA_GROUP_IDS =
            PickerActivity.class.getSimpleName() + ".group_ids";

    /**
     * When true, the groups tab is shown first.
     */
    public static final String EXTRA_GROUP_DEFAULT =
            PickerActivity.class.getSimpleName() + ".group_default";

    /**
     * Result keys. Each holds a JSON string, not a list.
     */
    public static final String EXTRA_USERS =
            PickerActivity.class.getSimpleName() + ".users";

    public static final String EXTRA_GROUPS =
            PickerActivity.class.getSimpleName() + ".groups";

    FriendsFragment friendsFragment;

    GroupsFragment groupsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);

        ArrayList<Long> userIds;
        if (getIntent().hasExtra(EXTRA_USER_IDS)) {
            // The extra is read as a serialized ArrayList<Long>, and the cast is unchecked, so
            // other element types would fail only when the fragment reads them. A missing extra
            // gives an empty preselection.
            userIds = (ArrayList<Long>) getIntent().getSerializableExtra(EXTRA_USER_IDS);
        } else {
            userIds = new ArrayList<>();
        }

        ArrayList<Long> groupIds;
        if (getIntent().hasExtra(EXTRA_GROUP_IDS)) {
            groupIds = (ArrayList<Long>) getIntent().getSerializableExtra(EXTRA_GROUP_IDS);
        } else {
            groupIds = new ArrayList<>();
        }

        boolean defaultToGroup = getIntent().getBooleanExtra(EXTRA_GROUP_DEFAULT, false);

        // The preselected ids go to the fragments, which the pager serves as pages 0 and 1.
        friendsFragment = FriendsFragment.newInstance(userIds, false);
        groupsFragment = GroupsFragment.newInstance(groupIds, false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setTitle(getString(R.string.select_recipients));
        toolbar.setBackgroundColor(
                ContextCompat.getColor(PickerActivity.this, R.color.other_primary));
        // The status bar colour needs API 21. It uses the secondary colour directly rather than a
        // darkened primary.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(
                    ContextCompat.getColor(this, R.color.other_secondary));
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_picker);
        viewPager.setAdapter(new PickerPagerAdapter(this, getSupportFragmentManager()));

        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingtablayout_picker);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setTabTextColor(Color.WHITE);
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.gray_cc));
        slidingTabLayout.setViewPager(viewPager);

        // Runs after the tab layout is attached to the pager, so the tab indicator also moves to
        // the groups page.
        if (defaultToGroup) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports a screen view every time the activity becomes visible, not only when it is
        // created.
        SidekickUtils.trackScreen(this, getString(R.string.ga_message_picker));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_picker, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.menu_done) {
            // The result is set before finish so that the caller receives it.
            returnSelection();
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void setMenuResId(int menuResId) {

    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void showFragment(Fragment fragment) {

    }

    @Override
    public void startActivityIntent(Intent intent) {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setScreenTitle(String title) {

    }

    @Override
    public boolean addMenuItem(int menuId, String title, OnMenuItemListener onMenuItemListener) {
        return false;
    }

    @Override
    public void setScale(float scale) {

    }

    @Override
    public void setDrawerLocked(boolean locked) {

    }

    @Override
    public void goToChallengeTabAndOpen(PushChallengeInvite invite) {

    }

    /**
     * Wraps the friend selection and the groups fragment's getGroups list in collection responses,
     * then stores each as JSON under EXTRA_USERS and EXTRA_GROUPS. The caller parses them back
     * with the same model types.
     */
    private void returnSelection() {
        CollectionResponseUserMiniOutput userResponse = new CollectionResponseUserMiniOutput();
        userResponse.setItems(friendsFragment.getSelectedFriends());

        CollectionResponseGroupMiniOutput groupResponse = new CollectionResponseGroupMiniOutput();
        groupResponse.setItems(groupsFragment.getGroups());

        Intent result = new Intent();
        result.putExtra(EXTRA_USERS, SidekickUtils.toJson(userResponse));
        result.putExtra(EXTRA_GROUPS, SidekickUtils.toJson(groupResponse));
        setResult(RESULT_OK, result);
    }
}
