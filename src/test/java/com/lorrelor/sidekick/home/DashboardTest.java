/*
 * Robolectric tests of the home dashboard in MainActivity, built on HomeSupport's helpers for
 * signing up, fetching daily data, opening home, advancing the main looper by frames and waiting
 * on conditions. A typical test signs up a user, sets up backend state through SidekickApi calls,
 * fetches daily data and opens home; it then clicks or touches views, advances time, and checks
 * which fragment is current, what views show and what activity was started. The local helpers
 * reach into the view tree: the category button and its badge by child position, a bubble page
 * through the pager's adapter, and any view by type through a depth-first search. Because each
 * dashboard answer rebuilds the bubble pager, bubble pages are read again once the pager has
 * settled.
 */
package com.lorrelor.sidekick.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.FullBubbleActivity;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.challenge.ChallengeFragment;
import com.lorrelor.sidekick.dashboard.DashboardChallengeFragment;
import com.lorrelor.sidekick.dashboard.DefaultFragment;
import com.lorrelor.sidekick.dashboard.HappyHourFragment;
import com.lorrelor.sidekick.dashboard.QuoteFragment;
import com.lorrelor.sidekick.dashboard.SnapshotFragment;
import com.lorrelor.sidekick.database.RecommendationDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.mission.ui.MissionDetailFragment;
import com.lorrelor.sidekick.mission.ui.MissionListFragment;
import com.lorrelor.sidekick.mission.ui.PlaylistFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.BadgeView;
import com.lorrelor.sidekick.widgets.FeedLayout;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;
import is.sidekick.app.sidekickendpoint.model.HappyHourMission;
import is.sidekick.app.sidekickendpoint.model.MessageOutput;
import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Collections;

public class DashboardTest extends HomeSupport {

    private static DefaultFragment home(MainActivity activity) {
        // The cast throws ClassCastException when a fragment other than the dashboard is current,
        // so call it only while home is shown.
        return (DefaultFragment) current(activity);
    }

    /** A category button; its badge wraps it in a frame that carries the same id. */
    private static View categoryButton(MainActivity activity, int id) {
        android.view.ViewGroup frame = activity.findViewById(id);
        // Child 0 of the frame is the button and child 1 the badge, which categoryBadge reads;
        // findViewById returns the frame because it carries the id.
        return frame.getChildAt(0);
    }

    private static BadgeView categoryBadge(MainActivity activity, int id) {
        android.view.ViewGroup frame = activity.findViewById(id);
        return (BadgeView) frame.getChildAt(1);
    }

    /** The page once the pager has stopped being rebuilt (each dashboard answer rebuilds it). */
    private static Fragment settledBubble(MainActivity activity, int position) throws Exception {
        // Pending requests are awaited first so their answers have arrived before the page is
        // sampled.
        awaitRequests();
        Fragment page = bubble(activity, position);
        while (true) {
            frames(500);
            Fragment again = bubble(activity, position);
            // Identity, not equality: two reads 500 ms apart returning the same instance means the
            // pager was not rebuilt in between. The loop ends only when two reads agree.
            if (again == page) return page;
            page = again;
        }
    }

    /** Swipes the bubbles pager to a page and returns the page shown. */
    private static Fragment bubble(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager_dashboard);
        // False jumps to the page without smooth scrolling; the frames then let the pager lay it
        // out.
        pager.setCurrentItem(position, false);
        frames(100);
        // For a fragment pager adapter this returns the fragment already at that position rather
        // than a new one.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void categoryButtonsOpenTheirMissionListsAndBadgesCountRunningMissions() throws Exception {
        UserLoginOutput ann = signUp("ann@example.org", "secret1", "Ann");
        fetchDailyData();
        // A timed food mission still running (10 minutes, started now) stays on the phone
        Score running = new Score().setMissionIds(Collections.singletonList(13L)).setValue(Collections.singletonList(600.0))
                .setUserId(ann.getUser().getId());
        ScoreStore.insertScore(new LocalScore(running, System.currentTimeMillis()));
        MainActivity activity = openHome();

        // The order follows the categories: index i opens the list for category 101 + i, so food
        // is 101 and clinic 104.
        int[] buttons = {R.id.button_dashboard_food, R.id.button_dashboard_move, R.id.button_dashboard_zen, R.id.button_dashboard_clinic};
        for (int i = 0; i < buttons.length; i++) {
            // Only the food badge shows, because the one running mission is a food mission.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, categoryBadge(activity, buttons[i]).getVisibility());
            categoryButton(activity, buttons[i]).performClick();
            frames(300);
            assertSame(MissionListFragment.class, current(activity).getClass());
            assertEquals(101 + i, current(activity).getArguments().getInt("bundle.category"));
            // Back returns to the dashboard so the next button is on screen.
            activity.onBackPressed();
            frames(300);
        }
        assertSame(DefaultFragment.class, current(activity).getClass());
        // After the round trip the badge still counts the single running mission.
        assertEquals("1", categoryBadge(activity, R.id.button_dashboard_food).getText().toString());
    }

    @Test
    public void bubblesShowChallengesRecommendationAndQuote() throws Exception {
        signUp("cara@example.org", "secret1", "Cara");
        // Joined the first catalogue challenge; the second runs and is new to her
        data(CollectionResponseChallengeUserOutput.class, cb -> SidekickApi.getInstance().updateChallengeUser(1L, cb));
        fetchDailyData();
        MainActivity activity = openHome();
        // Four pages: the joined challenge, the unseen challenge, today's recommendation and the
        // quote, as the asserts below read them by position.
        until(() -> ((ViewPager) activity.findViewById(R.id.viewpager_dashboard)).getAdapter().getCount() == 4);

        // Qualified in full because another ChallengeFragment, from the challenge package, is
        // imported for the challenge screen.
        assertSame(com.lorrelor.sidekick.fragments.dashboard.ChallengeFragment.class, bubble(activity, 0).getClass());
        assertSame(HappyHourFragment.class, bubble(activity, 2).getClass());

        // The quote opens full screen
        Fragment quote = bubble(activity, 3);
        assertSame(QuoteFragment.class, quote.getClass());
        quote.getView().findViewById(R.id.linearlayout_quote).performClick();
        // The quote leaves the current fragment alone; it starts FullBubbleActivity with the quote
        // as an extra.
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullBubbleActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.hasExtra("extra.quote"));

        // The challenge she has not seen yet opens its screen
        Fragment newChallenge = bubble(activity, 1);
        assertSame(DashboardChallengeFragment.class, newChallenge.getClass());
        assertEquals("Run 20 km", ((TextView) newChallenge.getView().findViewById(R.id.textview_bubble_challenge_name)).getText().toString());
        newChallenge.getView().findViewById(R.id.linearlayout_challenge).performClick();
        frames(300);
        assertSame(ChallengeFragment.class, current(activity).getClass());
        // Seen now, it is no longer a bubble of its own
        activity.onBackPressed();
        // Once seen, the new-challenge page goes: the count drops from 4 to 3 and the
        // recommendation moves from position 2 to 1.
        until(() -> ((ViewPager) activity.findViewById(R.id.viewpager_dashboard)).getAdapter().getCount() == 3);

        // Today's recommendation flies to its category button and opens its workout or mission
        Fragment recommendation = settledBubble(activity, 1);
        // Read through settledBubble, since removing the page rebuilds the pager.
        assertSame(HappyHourFragment.class, recommendation.getClass());
        // The expected recommendation is the first happy-hour mission of the first entry for
        // today's Calendar weekday, where Sunday is 1.
        HappyHourMission today = RecommendationDao.getByWeekDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                .get(0).getHappyHourMissions().get(0);
        recommendation.getView().findViewById(R.id.linearlayout_happyhour).performClick();
        // 1500 ms of frames covers the flight to the category button before the screen opens.
        frames(1500);
        // A recommendation with a playlist opens the playlist; any other opens the mission's
        // detail.
        assertSame(today.getPlaylist() != null ? PlaylistFragment.class : MissionDetailFragment.class, current(activity).getClass());
    }

    @Test
    public void joinedChallengeBubbleOpensOneOfItsMissions() throws Exception {
        signUp("cy@example.org", "secret1", "Cy");
        data(CollectionResponseChallengeUserOutput.class, cb -> SidekickApi.getInstance().updateChallengeUser(1L, cb));
        fetchDailyData();
        MainActivity activity = openHome();
        until(() -> ((ViewPager) activity.findViewById(R.id.viewpager_dashboard)).getAdapter().getCount() == 4);

        // The bubble shows one of the challenge's missions and flies to its button before opening it
        Fragment joined = settledBubble(activity, 0);
        // The bubble's text is read first: the opened screen's toolbar title must match it.
        String mission = ((TextView) joined.getView().findViewById(R.id.textview_bubble_challenge_name)).getText().toString();
        joined.getView().findViewById(R.id.linearlayout_challenge).performClick();
        frames(1500);
        assertEquals(mission, ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void messagePanelOpensTheMessageAndCloses() throws Exception {
        UserLoginOutput dan = signUp("dan@example.org", "secret1", "Dan");
        // Eve signs up last, so she is the one logged in when the message to Dan is sent; Dan then
        // logs in to receive it.
        signUp("eve@example.org", "secret1", "Eve");
        data(MessageOutput.class, cb -> SidekickApi.getInstance().sendMessage("Walk at noon?", Collections.singletonList(dan.getUser().getId()),
                Collections.<Long>emptyList(), cb));
        logIn("dan@example.org", "secret1");
        fetchDailyData();
        MainActivity activity = openHome();
        // The dashboard call stores the message; the panel shows it when home is shown again
        categoryButton(activity, R.id.button_dashboard_move).performClick();
        frames(300);
        activity.onBackPressed();
        until(() -> activity.findViewById(R.id.framelayout_messages).getVisibility() == View.VISIBLE);
        assertEquals("Eve:", ((TextView) activity.findViewById(R.id.textview_message_author)).getText().toString());
        assertEquals("Walk at noon?", ((TextView) activity.findViewById(R.id.textview_message)).getText().toString().trim());

        activity.findViewById(R.id.framelayout_messages).performClick();
        frames(100);
        // Tapping the panel adds a child fragment tagged snapshot to the dashboard rather than
        // replacing home.
        Fragment snapshot = home(activity).getChildFragmentManager().findFragmentByTag("snapshot");
        assertTrue(snapshot instanceof SnapshotFragment);
        snapshot.getView().performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullBubbleActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("extra.message").contains("Walk at noon?"));

        // A tap elsewhere only closes the snapshot; the close button drops the message
        categoryButton(activity, R.id.button_dashboard_zen).performClick();
        frames(100);
        // Home is still current: the category button, which would otherwise open its mission list,
        // only closed the snapshot.
        assertSame(DefaultFragment.class, current(activity).getClass());
        assertEquals(null, home(activity).getChildFragmentManager().findFragmentByTag("snapshot"));
        activity.findViewById(R.id.imagebutton_message_close).performClick();
        // After the close, the frames let the panel leave and the bubble pager show again.
        frames(1000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewpager_dashboard).getVisibility());
    }

    @Test
    public void happyHourBubbleCountsDownAndEnds() throws Exception {
        signUp("fay@example.org", "secret1", "Fay");
        fetchDailyData();
        MainActivity activity = openHome();
        View happyHour = activity.findViewById(R.id.happyhourview_dashboard);
        assertEquals(View.VISIBLE, happyHour.getVisibility());
        TextView timer = activity.findViewById(R.id.textview_happyhour_timer);
        // The timer shows whole seconds; five seconds of frames must lower it by exactly five, so
        // 28 would become 23.
        int left = Integer.parseInt(timer.getText().toString());
        frames(5000);
        assertEquals(left - 5, Integer.parseInt(timer.getText().toString()));

        // After its 30 seconds the bubble scales out
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(26));
        // The scale-out animation is played to its end before the view's visibility is checked.
        playViewAnimation(activity.findViewById(R.id.happyhourbubble));
        assertEquals(View.GONE, happyHour.getVisibility());
    }

    @Test
    public void happyHourBubbleTapOpensItsMission() throws Exception {
        signUp("hal@example.org", "secret1", "Hal");
        fetchDailyData();
        MainActivity activity = openHome();
        TextView name = activity.findViewById(R.id.textview_happyhour_mission);
        String mission = name.getText().toString();

        // A tap (down and up without moving) opens the mission
        View bubble = activity.findViewById(R.id.happyhourbubble);
        // Down and up at the same point 50 ms apart, so the bubble sees a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        frames(300);
        assertSame(MissionDetailFragment.class, current(activity).getClass());
        assertEquals(mission, ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        // Back home the used bubble does not come back
        activity.onBackPressed();
        frames(300);
        // Used once, the happy-hour view stays gone when home returns.
        assertEquals(View.GONE, activity.findViewById(R.id.happyhourview_dashboard).getVisibility());
    }

    @Test
    public void feedShowsPostsAndExpandsOverHome() throws Exception {
        signUp("gus@example.org", "secret1", "Gus");
        data(FeedOutput.class, cb -> SidekickApi.getInstance().insertFeed("Ran 5 km today", null, null, cb));
        fetchDailyData();
        MainActivity activity = openHome();
        FeedLayout feed = activity.findViewById(R.id.feedlayout_dashboard);
        // The feed's list is found by type, as the first RecyclerView in the feed's view tree.
        RecyclerView items = (RecyclerView) findFirst(feed, RecyclerView.class);
        until(() -> items.getAdapter().getItemCount() == 1);
        // Collapsed, only its bottom strip shows below the home content
        View content = (View) activity.findViewById(R.id.viewpager_dashboard).getParent().getParent();
        // Collapsed, the feed is pushed down by its height less feed_hidden_margin, so only that
        // margin's worth of it shows, starting right at the content's bottom.
        assertEquals(feed.getHeight() - activity.getResources().getDimensionPixelSize(R.dimen.feed_hidden_margin), (int) feed.getTranslationY());
        assertEquals(content.getBottom(), (int) feed.getTranslationY());

        long now = SystemClock.uptimeMillis();
        // Touches 10 px above the feed's bottom edge, inside the strip that shows while collapsed.
        feed.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, feed.getHeight() - 10, 0));
        feed.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, feed.getHeight() - 10, 0));
        frames(500);
        assertTrue(feed.isEditing());
        // Expanded, the feed has no translation, hides the category buttons and locks the drawer
        // closed.
        assertEquals(0, (int) feed.getTranslationY());
        assertEquals(View.INVISIBLE, categoryButton(activity, R.id.button_dashboard_food).getVisibility());
        DrawerLayout drawer = activity.findViewById(R.id.drawerlayout);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.LEFT));

        // Back collapses the feed and stays home
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Down and up together make one full back press, dispatched as a hardware key would be.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(500);
        assertFalse(feed.isEditing());
        assertSame(DefaultFragment.class, current(activity).getClass());
        assertEquals(View.VISIBLE, categoryButton(activity, R.id.button_dashboard_food).getVisibility());
    }

    /**
     * Depth-first, in child order, with the root itself checked first; returns the first view of
     * the type, or null when there is none.
     */
    private static View findFirst(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirst(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Home closed (back leaves the app) before its dashboard answers: the late answer finds no screen. */
    @Test
    public void homeClosedBeforeTheDashboardAnswers() throws Exception {
        signUp("eli@example.org", "secret1", "Eli");
        fetchDailyData();
        synchronized (backend.store()) { // the server answers once the user has left
            // main is an inherited field, assigned here rather than declared; the activity's whole
            // life runs while the store's monitor is held.
            main = Robolectric.buildActivity(MainActivity.class).setup();
            main.get().onBackPressed();
            assertTrue(main.get().isFinishing());
            // Pause, stop and destroy take the activity through the rest of its life, so no screen
            // is left for the answer.
            main.pause().stop().destroy();
        }
        // After the lock is released the late answer is delivered; the test passes if handling it
        // throws nothing.
        awaitRequests();
    }
}
