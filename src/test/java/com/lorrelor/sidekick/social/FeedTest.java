/*
 * Drives the feed screens through Robolectric against the backend's store, checking each UI action
 * by reading that store afterwards. Posts are seeded through the app's API client before
 * startMain, so they already exist when the dashboard feed first loads. Lookups scan the store's
 * feeds while holding a lock on the store object. The first test posts, likes and lists likers
 * from the dashboard. The second follows a tap on the user's own post into a FeedActivity built
 * from the intent the main activity started, and the third edits store entries directly and then
 * reloads the feed.
 */
package com.lorrelor.sidekick.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.lorrelor.sidekick.activities.FeedActivity;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.feed.EditPostFragment;
import com.lorrelor.sidekick.feed.FeedFragment;
import com.lorrelor.sidekick.friends.FriendListFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.FeedLayout;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The feed: post, like, likers, and the own post's screen with edit and delete; the feed cache. */
public class FeedTest extends SocialTest {

    /** Posts as the signed-in user through the app's API client. */
    static void post(String text) throws Exception {
        // A one-slot array, because the lambda can only capture effectively final locals. The
        // callback's result lands in the slot, and waitFor is given the slot turning non-null, so
        // post returns only after the insert has answered.
        final Object[] done = new Object[1];
        SidekickApi.getInstance().insertFeed(text, null, null, r -> done[0] = r);
        waitFor(() -> done[0] != null);
    }

    /**
     * Scans every stored feed for one whose text equals the argument exactly and returns null when
     * none does. It holds the store's monitor during the scan. text must not be null, since equals
     * is called on it.
     */
    static Store.Feed feed(String text) {
        synchronized (backend.store()) {
            for (Store.Feed f : backend.store().feeds.values()) if (text.equals(f.text)) return f;
            return null;
        }
    }

    FeedLayout dashboardFeed() throws Exception {
        FeedLayout feed = main.findViewById(R.id.feedlayout_dashboard);
        return feed;
    }

    @Test
    public void dashboardFeedPostsLikesAndShowsLikers() throws Exception {
        // Bea posts before Al exists. The userId assertion below shows that Al, the last one
        // signed up, is the user the app posts as, and befriending puts Bea's post into his feed.
        signUp("bea@example.org", "secret1", "Bea");
        post("Morning run done");
        signUp("al@example.org", "secret1", "Al");
        befriend("al@example.org", "bea@example.org");
        startMain();
        FeedLayout feed = dashboardFeed();
        until(() -> showsPart(feed, "Morning run done"));

        // The feed must be in editing mode before its post box is used.
        touch(feed);
        assertTrue(feed.isEditing());
        EditText box = feed.findViewById(R.id.edittext_feed_post);
        box.setText("Hello friends");
        enter(box);
        // Both the stored post and its row must exist before the author check below reads the
        // post.
        until(() -> feed("Hello friends") != null && showsPart(feed, "Hello friends"));
        assertEquals(id("al@example.org"), feed("Hello friends").userId);

        View bea = rowWith(feed, "Morning run done");
        bea.findViewById(R.id.imagebutton_feed_like).performClick();
        // The like must reach the store first. Only then is the row expected to show the "you"
        // like label.
        until(() -> feed("Morning run done").likes.containsKey(id("al@example.org")));
        until(() -> shows(rowWith(feed, "Morning run done"), main.getString(R.string.feed_like_you)));

        // That label is tappable and opens the likers as a FriendListFragment.
        tap(rowWith(feed, "Morning run done"), main.getString(R.string.feed_like_you));
        FriendListFragment likers = (FriendListFragment) shown();
        until(() -> shows(likers.getView(), "Al"));

        main.onBackPressed();
        frame();
        // After going back, the row is looked up again. A second press on the same like button
        // removes Al's like, leaving the post with no likes.
        rowWith(feed, "Morning run done").findViewById(R.id.imagebutton_feed_like).performClick();
        until(() -> feed("Morning run done").likes.isEmpty());
    }

    @Test
    public void ownPostOpensToLikeEditAndDelete() throws Exception {
        signUp("author@example.org", "secret1", "Ann");
        post("First draft");
        startMain();
        FeedLayout feed = dashboardFeed();
        until(() -> showsPart(feed, "First draft"));
        touch(feed);
        rowWith(feed, "First draft").performClick();
        // Under Robolectric the click only records the started intent. The activity is then built
        // from that same intent, so it gets whatever extras identify the post.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<FeedActivity> controller = Robolectric.buildActivity(FeedActivity.class, opened).setup();
        FeedActivity screen = controller.get();
        frame();
        assertTrue(showsPart(screen.findViewById(R.id.framelayout_main), "First draft"));
        screen.findViewById(R.id.imagebutton_feed_like).performClick();
        until(() -> feed("First draft").likes.containsKey(id("author@example.org")));

        // Menu choices are fed straight to onMenuItemSelected with a fake item instead of going
        // through an inflated menu.
        screen.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.menu_edit));
        frame();
        // Running pending transactions makes the edit fragment findable in framelayout_main at
        // once.
        screen.getSupportFragmentManager().executePendingTransactions();
        EditPostFragment edit = (EditPostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.framelayout_main);
        EditText text = edit.getView().findViewById(R.id.edittext_post_edit);
        assertEquals("First draft", text.getText().toString());
        text.setText("Final words");
        enter(text);
        // Saving rewrites the stored text. The screen then returns to a FeedFragment that shows
        // the new words.
        until(() -> feed("Final words") != null);
        until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.framelayout_main) instanceof FeedFragment);
        until(() -> showsPart(screen.findViewById(R.id.framelayout_main), "Final words"));

        // Delete asks first. The positive button flags the stored post as deleted rather than
        // removing it, which is why feed() still finds it, and the activity finishes.
        screen.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.menu_delete));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> feed("Final words").deleted);
        until(screen::isFinishing);
    }

    @Test
    public void feedCacheTakesChangesAndDropsDeletedItems() throws Exception {
        signUp("cara@example.org", "secret1", "Cara");
        post("Stays as it was");
        post("Will be changed");
        post("Will be deleted");
        signUp("dan@example.org", "secret1", "Dan");
        befriend("dan@example.org", "cara@example.org");
        startMain();
        FeedLayout feed = dashboardFeed();
        // Waiting for the last of Cara's three posts means the first load has come in before the
        // store is changed.
        until(() -> showsPart(feed, "Will be deleted"));

        // Cara changes one post and deletes another; the next load asks only for what changed since.
        Store.Feed changed = feed("Will be changed");
        // The modified dates lie 1 and 2 seconds past now, so both changes count as newer than the
        // first load.
        changed.text = "Was changed";
        changed.modifiedDate = System.currentTimeMillis() + 1000;
        Store.Feed deleted = feed("Will be deleted");
        deleted.deleted = true;
        deleted.modifiedDate = System.currentTimeMillis() + 2000;
        feed.reload(true);
        until(() -> showsPart(feed, "Was changed") && !showsPart(feed, "Will be deleted"));
        assertTrue(showsPart(feed, "Stays as it was"));
        assertFalse(showsPart(feed, "Will be changed"));
        // The changed post is expected to be ordered ahead of the untouched one.
        java.util.List<String> shown = texts(feed);
        assertTrue(indexOf(shown, "Was changed") < indexOf(shown, "Stays as it was"));
    }

    /**
     * Matches by substring, because a row's text may carry more than the post. Returns -1 when
     * nothing matches.
     */
    static int indexOf(java.util.List<String> texts, String part) {
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).contains(part)) return i;
        return -1;
    }
}
