/*
 * Drives MainActivity's navigation drawer the way a user would, and checks which screen each
 * choice leaves on top and what the drawer header and row badges show. openDrawer taps the
 * toolbar's navigation button and settles the slide. row scrolls the menu list until the holder at
 * a position exists. pick combines both, clicks, and then lets frames pass so the choice takes
 * effect after the drawer closes. Each test first creates accounts and backend data through
 * SidekickApi and only then calls openHome, so the screen's first requests already see that data.
 */
package com.lorrelor.sidekick.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.StorylineActivity;
import com.lorrelor.sidekick.adapter.MenuViewHolder;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.challenge.ChallengeParentFragment;
import com.lorrelor.sidekick.dashboard.DefaultFragment;
import com.lorrelor.sidekick.friends.FriendsFragment;
import com.lorrelor.sidekick.group.detail.GroupsFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.profile.HighScoreFragment;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.profile.SearchFragment;
import com.lorrelor.sidekick.settings.SettingsFragment;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.GroupMiniInput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.ScoreInsertOutput;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import org.junit.Test;

import java.util.Collections;

public class DrawerTest extends HomeSupport {

    /** Opens the drawer with the toolbar's menu button, as a user does on the home screen. */
    private static void openDrawer(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button has no id to look up, so it is found among the toolbar's
            // children as the ImageButton whose drawable is the same object returned by
            // getNavigationIcon (compared by identity, not equality).
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) child.performClick();
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawerlayout);
        // The drawer's slide advances only in computeScroll, which nothing calls without drawing,
        // so settle steps it over 40 frames; without it isDrawerOpen would still be false here.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    }

    private static MenuViewHolder row(MainActivity activity, int position) throws Exception {
        RecyclerView menu = activity.findViewById(R.id.recyclerview_menu);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled to and waited for before it is read.
        menu.scrollToPosition(position);
        until(() -> menu.findViewHolderForAdapterPosition(position) != null);
        return (MenuViewHolder) menu.findViewHolderForAdapterPosition(position);
    }

    /** Picks a drawer row; the pick runs once the drawer has closed. */
    private static void pick(MainActivity activity, int position) throws Exception {
        openDrawer(activity);
        // 100 is no menu position: here it selects the profile header above the list, which is
        // clicked directly instead of a row.
        if (position == 100) activity.findViewById(R.id.linearlayout_profile).performClick();
        else row(activity, position).itemView.performClick();
        // The click only takes effect once the drawer has closed, so the close slide is settled
        // and then 300 ms of frames let the fragment change run.
        settle((DrawerLayout) activity.findViewById(R.id.drawerlayout));
        frames(300);
    }

    @Test
    public void everyDrawerPositionOpensItsScreen() throws Exception {
        UserLoginOutput me = signUp("dora@example.org", "secret1", "Dora");
        MainActivity activity = openHome();

        // Indexed by drawer position; 0 and 1 are null because they are checked separately below
        // (home, and a started activity), which is why the loop starts at 2.
        Class<?>[] screens = {null, null, ChallengeParentFragment.class, FriendsFragment.class, GroupsFragment.class,
                HighScoreFragment.class, SearchFragment.class, SettingsFragment.class};
        for (int position = 2; position < screens.length; position++) {
            pick(activity, position);
            assertSame("position " + position, screens[position], current(activity).getClass());
            // Going back from each screen must land on DefaultFragment, so every pass of the loop
            // starts from the dashboard.
            activity.onBackPressed();
            frames(300);
            assertSame(DefaultFragment.class, current(activity).getClass());
        }

        pick(activity, 100);
        assertSame(ProfileFragment.class, current(activity).getClass());
        activity.onBackPressed();

        // Home, picked on a screen that keeps the drawer button, goes back to the dashboard
        pick(activity, 4);
        pick(activity, 0);
        assertSame(DefaultFragment.class, current(activity).getClass());

        // Row 1 starts another activity instead of swapping a fragment, so the check reads the
        // intent Robolectric recorded rather than the current fragment.
        pick(activity, 1);
        Intent storyline = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorylineActivity.class.getName(), storyline.getComponent().getClassName());
    }

    @Test
    public void headerShowsNameKicksAndBadgeCounts() throws Exception {
        UserLoginOutput ann = signUp("ann@example.org", "secret1", "Ann");
        // Ben signs up after Ann, and the calls that follow invite Ann as a friend and into the
        // new group, giving her one pending friend request and one pending group invite.
        signUp("ben@example.org", "secret1", "Ben");
        data(UserMiniOutput.class, cb -> SidekickApi.getInstance().addFriend(ann.getUser().getId(), null, null, cb));
        GroupMiniOutput group = data(GroupMiniOutput.class, cb -> SidekickApi.getInstance().insertGroup(
                new GroupMiniInput().setName("Runners").setDescription("Morning runs"), cb));
        data(GroupMiniOutput.class, cb -> SidekickApi.getInstance().inviteUsersToGroup(Collections.singletonList(ann.getUser().getId()), group.getGroupId(), cb));

        // Ann logs in again so that the header, kicks and badges shown are hers.
        logIn("ann@example.org", "secret1");
        fetchDailyData();
        Score water = new Score().setMissionIds(Collections.singletonList(11L)).setValue(Collections.singletonList(1.0))
                .setUserId(ann.getUser().getId()).setDate(new com.google.api.client.util.DateTime(System.currentTimeMillis()));
        // The score for mission 11 is inserted through the app's client; the kicks in its answer
        // are what the header must show.
        ScoreInsertOutput done = data(ScoreInsertOutput.class, cb -> SidekickApi.getInstance().insertScore(new LocalScore(water, System.currentTimeMillis()), cb));

        MainActivity activity = openHome();
        TextView name = activity.findViewById(R.id.textview_menu_name);
        TextView kicks = activity.findViewById(R.id.textview_menu_kicks);
        assertEquals("Ann", name.getText().toString());
        // The kicks text fills in after openHome returns, so the test waits until it is not empty
        // before comparing.
        until(() -> kicks.getText().length() > 0);
        // The expected text is the kicks_today string, a colon and a space, then the kicks; for 5
        // kicks it ends in ": 5".
        assertEquals(text(R.string.kicks_today) + ": " + done.getScore().getKicks(), kicks.getText().toString());

        openDrawer(activity);
        // Badges fill in after the drawer opens; only row 3 is waited on, and the other rows are
        // read after it.
        until(() -> row(activity, 3).badge.getText().length() > 0);
        // Rows 3 and 4 are the friends and groups screens by the table in the first test: one
        // friend request and one group invite.
        assertEquals("1", row(activity, 3).badge.getText().toString());
        assertEquals("1", row(activity, 4).badge.getText().toString());
        // Unseen: the catalogue's two running challenges and the partner league (sign-up joins
        // the partner group by its PIN)
        assertEquals("3", row(activity, 2).badge.getText().toString());
        assertEquals(View.VISIBLE, row(activity, 4).badge.getVisibility());
    }
}
