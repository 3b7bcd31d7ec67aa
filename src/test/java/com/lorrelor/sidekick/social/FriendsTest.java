/*
 * Checks the friends screens: the list with its request buttons, user search, the Facebook tab
 * with its invite link, and the comparators that order users and groups. Social state is seeded by
 * writing straight into the backend store's friends and requests maps. After UI clicks, results
 * are read back from those same maps. The last test uses no UI and calls
 * SessionManager.userMiniComparator and GroupComparators.groupComparator directly.
 */
package com.lorrelor.sidekick.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.lorrelor.sidekick.friends.FriendsAddFragment;
import com.lorrelor.sidekick.friends.FriendsFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Friends: the list with requests, search and add, Facebook friends and the app invite. */
public class FriendsTest extends SocialTest {

    /**
     * Returns the store's own set for this user, creating an empty LinkedHashSet on first use.
     * Seeding and later checks therefore share one live set that the app also changes. The lock
     * covers only the lookup, not later use of the returned set.
     */
    static Set<Long> friendsOf(String email) {
        synchronized (backend.store()) {
            return backend.store().friends.computeIfAbsent(id(email), k -> new java.util.LinkedHashSet<>());
        }
    }

    /**
     * Keyed by the one who asks: requestsFrom(a) holds the ids a has asked to befriend. Both the
     * seeding and the checks below read the map that way.
     */
    static Set<Long> requestsFrom(String email) {
        synchronized (backend.store()) {
            return backend.store().requests.computeIfAbsent(id(email), k -> new java.util.LinkedHashSet<>());
        }
    }

    FriendsAddFragment openAddFriends() throws Exception {
        // Drawer entry 3 is the friends list, and its add menu item opens FriendsAddFragment.
        FriendsFragment friends = (FriendsFragment) openDrawer(3);
        clickMenu(R.id.menu_add);
        return (FriendsAddFragment) shown();
    }

    @Test
    public void friendsListAcceptsAndWithdrawsRequests() throws Exception {
        signUp("asker@example.org", "secret1", "Asker");
        signUp("wanted@example.org", "secret1", "Wanda");
        signUp("buddy@example.org", "secret1", "Buddy");
        signUp("ava@example.org", "secret1", "Ava");
        // Asker has asked Ava and Ava has asked Wanda. Ava, signed up last, therefore sees Accept
        // for Asker, Cancel for Wanda and Friends for Buddy.
        requestsFrom("asker@example.org").add(id("ava@example.org"));
        requestsFrom("ava@example.org").add(id("wanted@example.org"));
        befriend("ava@example.org", "buddy@example.org");
        startMain();
        View list = openDrawer(3).getView();
        until(() -> shows(list, "Buddy"));
        assertEquals(main.getString(R.string.accept), rowButtonText(list, "Asker"));
        assertEquals(main.getString(R.string.cancel), rowButtonText(list, "Wanda"));
        assertEquals(main.getString(R.string.friends), rowButtonText(list, "Buddy"));

        // Accepting makes Asker and Ava friends in the store, and the button turns into the
        // friends label.
        rowButton(list, "Asker");
        until(() -> friendsOf("ava@example.org").contains(id("asker@example.org")));
        until(() -> main.getString(R.string.friends).equals(rowButtonText(list, "Asker")));

        // Cancelling removes Ava's outgoing request and drops Wanda's row altogether, leaving no
        // request label.
        rowButton(list, "Wanda");
        until(() -> !shows(list, "Wanda"));
        assertFalse(requestsFrom("ava@example.org").contains(id("wanted@example.org")));
        assertFalse(shows(list, main.getString(R.string.friend_request)));
    }

    @Test
    public void searchFindsUsersAndSendsARequest() throws Exception {
        signUp("zed@example.org", "secret1", "Zed Zeller");
        signUp("seeker@example.org", "secret1", "Sue");
        startMain();
        FriendsAddFragment add = openAddFriends();
        // Sue, signed up last, searches. The lower-case query "zell" is expected to match "Zed
        // Zeller", so the match may not depend on case.
        View search = add.getView().findViewById(R.id.viewpager_friends_add);
        ((EditText) search.findViewById(R.id.edittext_friends_search)).setText("zell");
        until(() -> shows(search, "Zed Zeller"));
        assertEquals(main.getString(R.string.add), rowButtonText(search, "Zed Zeller"));

        // Add stores a request from Sue to Zed, and the row's button switches to Cancel.
        rowButton(search, "Zed Zeller");
        until(() -> requestsFrom("seeker@example.org").contains(id("zed@example.org")));
        until(() -> main.getString(R.string.cancel).equals(rowButtonText(search, "Zed Zeller")));
    }

    @Test
    public void facebookFriendsShowTheirRequestsAndGetInvited() throws Exception {
        signUp("fbasker@example.org", "secret1", "Faye");
        signUp("fbstranger@example.org", "secret1", "Stan");
        signUp("fbuser@example.org", "secret1", "Una");
        // Faye and Stan get Facebook ids 2001 and 2002, matching the two entries of the friend
        // list handed to facebook(). Faye also has a pending request to Una.
        facebookId("fbasker@example.org", "2001");
        facebookId("fbstranger@example.org", "2002");
        requestsFrom("fbasker@example.org").add(id("fbuser@example.org"));
        facebook("una-token", "[{\"id\":\"2001\",\"name\":\"Faye Book\"},{\"id\":\"2002\",\"name\":\"Stan Book\"}]");
        startMain();
        FriendsAddFragment add = openAddFriends();
        ViewPager tabs = add.getView().findViewById(R.id.viewpager_friends_add);
        // Page 1 of the pager is the Facebook tab. Its login button starts loading the Facebook
        // friends.
        tabs.setCurrentItem(1);
        frame();
        tabs.findViewById(R.id.button_friends_add_fb_login).performClick();
        until(() -> shows(tabs, "Stan Book"));
        // Faye asked first: her row is the app's user with the request to accept.
        assertEquals(main.getString(R.string.accept), rowButtonText(tabs, "Faye"));
        // Stan has no request either way, so his row, shown under the Facebook name, offers Add.
        assertEquals(main.getString(R.string.add), rowButtonText(tabs, "Stan Book"));

        // Accepting Faye makes her Una's friend, while adding Stan creates Una's request to him.
        rowButton(tabs, "Faye");
        until(() -> friendsOf("fbuser@example.org").contains(id("fbasker@example.org")));
        rowButton(tabs, "Stan Book");
        until(() -> requestsFrom("fbuser@example.org").contains(id("fbstranger@example.org")));

        // The link count is taken first, so the invite must add exactly one link and store a
        // friend token for Una.
        int links = backend.store().links.size();
        add.getView().findViewById(R.id.button_friends_add_fb_invite).performClick();
        until(() -> backend.store().links.size() == links + 1);
        assertTrue(backend.store().friendTokens.values().stream().anyMatch(t -> t.userId == id("fbuser@example.org")));

        // the link service can't be reached: the error is shown
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        String linkUrl = System.getProperty("sidekick.linkUrl");
        System.setProperty("sidekick.linkUrl", "http://localhost:" + closed.getLocalPort() + "/v1/url");
        try {
            add.getView().findViewById(R.id.button_friends_add_fb_invite).performClick();
            until(() -> shows(dialog().getWindow().getDecorView(), main.getString(R.string.error_invite_link)));
        } finally {
            System.setProperty("sidekick.linkUrl", linkUrl);
        }
    }

    @Test
    public void friendOrderStaysTotalWhenSomeScoresAreMissing() {
        // Facebook rows carry no score, app friends do: a null score ranks below every score.
        List<UserMiniOutput> users = new ArrayList<>();
        // Even i get a null score and odd i get score i, giving 20 scored users (1, 3 … 39) and 20
        // unscored ones. Names are "u", a letter and i, e.g. i=1 gives "uh1" since 1*7%26=7. The
        // index suffix keeps every name unique.
        for (int i = 0; i < 40; i++)
            users.add(new UserMiniOutput().setDisplayName("u" + (char) ('a' + (i * 7) % 26) + i).setScore(i % 2 == 0 ? null : i));
        // A fixed seed gives a mixed but repeatable input order.
        Collections.shuffle(users, new java.util.Random(3));
        Collections.sort(users, SessionManager.userMiniComparator);
        // Scores come first, highest first: position 0 holds 39, position 19 holds 39-2*19=1.
        for (int i = 0; i < 20; i++) assertEquals(Integer.valueOf(39 - 2 * i), users.get(i).getScore());
        // The unscored twenty follow in strictly ascending name order. The strict check holds
        // because no two names are equal.
        for (int i = 20; i < 40; i++) {
            assertNull(users.get(i).getScore());
            if (i > 20) assertTrue(users.get(i - 1).getDisplayName().compareTo(users.get(i).getDisplayName()) < 0);
        }
        UserMiniOutput scored = new UserMiniOutput().setDisplayName("c").setScore(5);
        UserMiniOutput unscored = new UserMiniOutput().setDisplayName("b");
        UserMiniOutput low = new UserMiniOutput().setDisplayName("a").setScore(3);
        // The score outranks the name: "c" with 5 comes before "b" with none, although "b" sorts
        // first by name.
        assertTrue(SessionManager.userMiniComparator.compare(scored, low) < 0);
        assertTrue(SessionManager.userMiniComparator.compare(low, unscored) < 0);
        assertTrue(SessionManager.userMiniComparator.compare(scored, unscored) < 0);
        // Groups order the same way.
        java.util.Comparator<GroupMiniOutput> groups = com.lorrelor.sidekick.feed2.GroupComparators.groupComparator;
        GroupMiniOutput best = new GroupMiniOutput().setName("c").setScore(5), none = new GroupMiniOutput().setName("b"),
                least = new GroupMiniOutput().setName("a").setScore(3);
        // The same three cases are checked for groups, named and scored the same way.
        assertTrue(groups.compare(best, least) < 0 && groups.compare(least, none) < 0 && groups.compare(best, none) < 0);
    }
}
