/*
 * Lets the user pick friends on two tabs, one for in-app users and one for Facebook friends, and
 * hands the picks back to the caller as an activity result. onCreate builds or recovers the two
 * fragments, colours the toolbar, status bar and tabs from optional intent extras, and attaches a
 * FriendsPagerAdapter that reads the fragments straight from this activity's fields. When the done
 * item is chosen, the selections of both fragments become id lists in the result. Results
 * delivered to the activity are passed on to both fragments.
 */
package com.lorrelor.sidekick.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.lorrelor.sidekick.friends.FacebookFriendsFragment2;
import com.lorrelor.sidekick.fragments.friends.NativeFriendsFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SlidingTabLayout;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;

public class FriendsActivity extends BaseActivity {

    /**
     * Package-private so FriendsPagerAdapter can serve it as page 1; it is also queried for the
     * selection when done is chosen.
     */
    FacebookFriendsFragment2 facebookFriendsFragment;

    NativeFriendsFragment nativeFriendsFragment;

    @Override
    int getLayoutResId() {
        return R.layout.activity_friends;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresh instances are made first so the fields are never null; on recreation the loop
        // below swaps in the restored instances.
        nativeFriendsFragment = NativeFriendsFragment.newInstance(1);
        facebookFriendsFragment = FacebookFriendsFragment2.newInstance();
        // After recreation the pager gets back the restored fragments, so the fields must point at them.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NativeFriendsFragment) {
                    nativeFriendsFragment = (NativeFriendsFragment) fragment;
                } else if (fragment instanceof FacebookFriendsFragment2) {
                    facebookFriendsFragment = (FacebookFriendsFragment2) fragment;
                }
            }
        }
        // The caller may pass a title; without one the generic find-friends string is used.
        String title = getIntent().getStringExtra("extra.title");
        if (title == null) {
            title = getString(R.string.friends_find);
        }
        getSupportActionBar().setTitle(title);

        // Both colours fall back to resources when the caller sets none. The primary colour tints
        // the toolbar and, darkened, the status bar; the secondary colour fills the tab strip.
        int primaryColor = getIntent().getIntExtra("extra.primary_color",
                ContextCompat.getColor(getApplicationContext(), R.color.other_primary));
        int secondaryColor = getIntent().getIntExtra("extra.secondary_color",
                ContextCompat.getColor(getApplicationContext(), R.color.other_secondary));

        toolbar.setBackgroundColor(primaryColor);
        toolbar.setTitleTextColor(Color.WHITE);


        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's bar
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(SidekickUtils.darken(primaryColor));
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_friends);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingtablayout_friends);

        // With only two pages, a limit of 2 keeps both fragments attached, so neither is torn down
        // while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FriendsPagerAdapter(this, getSupportFragmentManager()));

        slidingTabLayout.setBackgroundColor(secondaryColor);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setTabTextColor(Color.WHITE);
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.gray_cc));
        // Tabs are inflated from a custom layout, and their text goes into the text view with this
        // id.
        slidingTabLayout.setTabViewIds(R.layout.tab_friends_add, R.id.textview_tab_friends);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_friends, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.menu_done) {
            // In-app picks are returned as numeric user ids under extra.native_result, and
            // Facebook picks as external string ids under extra.facebook_result. An empty
            // selection yields an empty list, not a missing extra.
            ArrayList<UserMiniOutput> nat = nativeFriendsFragment.getSelectedFriends();
            ArrayList<UserMiniOutput> fab = facebookFriendsFragment.getSelectedFriends();
            Intent intent = new Intent();

            ArrayList<Long> natIds = new ArrayList<>();
            ArrayList<String> fabIds = new ArrayList<>();
            for (UserMiniOutput user : nat) {
                natIds.add(user.getUserId());
            }

            for (UserMiniOutput user : fab) {
                fabIds.add(user.getExternalId());
            }

            intent.putExtra("extra.native_result", natIds);
            intent.putExtra("extra.facebook_result", fabIds);
            // The result is set before finish so that the caller receives both lists.
            setResult(RESULT_OK, intent);
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both fragments whatever its request code, so any filtering by code
        // happens inside the fragments.
        nativeFriendsFragment.onActivityResult(requestCode, resultCode, data);
        facebookFriendsFragment.onActivityResult(requestCode, resultCode, data);
    }
}
