/*
 * Walks Ann through her notifications list on home. A friend request, a group invite and a
 * challenge invite that follow Ben's sign-up are each accepted with their row's button, and the
 * like row that is left opens the liked post in FeedActivity. All data is set up through
 * SidekickApi before Ann logs in. After each tap the test waits for the backend store to record
 * the acceptance and for the list to lose two items. row finds a row by text by scrolling each
 * adapter position into view, and shows searches a view tree for a TextView containing that text.
 */
package com.lorrelor.sidekick.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.FeedActivity;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.profile.NotificationsFragment;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.ChallengeFriendsInput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniInput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import org.junit.Test;

import java.util.Collections;

public class NotificationsTest extends HomeSupport {

    /** The list row that shows the given text, scrolled into view. */
    private static View row(RecyclerView list, String text) throws Exception {
        // Positions are visited in order, so when several rows contain the text the first one
        // wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A final copy is needed because the loop variable changes and the lambda below
            // captures the position.
            final int position = i;
            list.scrollToPosition(position);
            until(() -> list.findViewHolderForAdapterPosition(position) != null);
            View item = list.findViewHolderForAdapterPosition(position).itemView;
            if (shows(item, text)) return item;
        }
        // Reaching the end with no match fails the test instead of returning null.
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        // Matching uses contains, not equals, so a name inside a longer sentence such as an invite
        // line is found.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        // Depth-first search through every child; the first matching descendant ends it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void acceptFriendJoinGroupAndChallengeAndOpenLikedPost() throws Exception {
        UserLoginOutput ann = signUp("ann@example.org", "secret1", "Ann");
        long annId = ann.getUser().getId();
        // Ann writes the post while her account is the current one, so it is hers when it is liked
        // later.
        FeedOutput post = data(FeedOutput.class, cb -> SidekickApi.getInstance().insertFeed("Morning run", null, null, cb));
        UserLoginOutput ben = signUp("ben@example.org", "secret1", "Ben");
        data(UserMiniOutput.class, cb -> SidekickApi.getInstance().addFriend(annId, null, null, cb));
        GroupMiniOutput group = data(GroupMiniOutput.class, cb -> SidekickApi.getInstance().insertGroup(
                new GroupMiniInput().setName("Runners").setDescription("Morning runs"), cb));
        data(GroupMiniOutput.class, cb -> SidekickApi.getInstance().inviteUsersToGroup(Collections.singletonList(annId), group.getGroupId(), cb));
        // The challenge with id 1 is joined first and then Ann is invited to it; its row is later
        // found by the text "Move week".
        data(CollectionResponseChallengeUserOutput.class, cb -> SidekickApi.getInstance().updateChallengeUser(1L, cb));
        await(Void.class, cb -> SidekickApi.getInstance().inviteChallengeFriends(1L, new ChallengeFriendsInput().setFriendIds(Collections.singletonList(annId)), cb));
        data(FeedOutput.class, cb -> SidekickApi.getInstance().likeFeed(post.getFeedId(), cb));

        logIn("ann@example.org", "secret1");
        fetchDailyData();
        MainActivity activity = openHome();
        ((View) activity.findViewById(R.id.badgeview_menu_notifications).getParent()).performClick();
        frames(300);
        assertSame(NotificationsFragment.class, current(activity).getClass());
        RecyclerView list = activity.findViewById(R.id.recyclerview_generic);
        // Eight items must be listed before anything is accepted; each acceptance below brings
        // this down by two.
        until(() -> list.getAdapter().getItemCount() == 8);

        // row returns the first row mentioning Ben; the store check that follows shows it is the
        // friend request.
        row(list, "Ben").findViewById(R.id.textview_notification_button).performClick();
        // getOrDefault keeps the check false, rather than throwing, while Ann has no friends entry
        // yet.
        until(() -> backend.store().friends.getOrDefault(annId, Collections.emptySet()).contains(ben.getUser().getId()));
        until(() -> list.getAdapter().getItemCount() == 6);

        row(list, "Runners").findViewById(R.id.textview_notification_button).performClick();
        // The store holds 2 for Ann as a member once the group invite is accepted.
        until(() -> backend.store().groups.get(group.getGroupId()).members.get(annId) == 2);
        until(() -> list.getAdapter().getItemCount() == 4);

        row(list, "Move week").findViewById(R.id.textview_notification_button).performClick();
        // Status 2 in the challenge's user map marks Ann's accepted invite.
        until(() -> backend.store().challengeUsers.get(1L).get(annId).status == 2);
        until(() -> list.getAdapter().getItemCount() == 2);

        // Left: Ben's like of her post, which opens the post
        row(list, "Ben").performClick();
        // The post opens asynchronously, so the test waits with peek and only then takes the
        // intent with get.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), feed.getComponent().getClassName());
        // The extra carries the post as a string that includes its text.
        assertTrue(feed.getStringExtra("extra.feed").contains("Morning run"));
    }
}
