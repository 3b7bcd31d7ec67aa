/*
 * Tests profiles, the weekly high score, the storyline web page and message sending against the
 * seeded backend store. Each test signs up users, seeds friends, kicks and groups through helpers
 * of the other test classes, starts the main activity and opens screens from the drawer.
 * StorylineActivity and PickerActivity are built by hand from the intents the main activity
 * recorded. The storyline tests read the story fragment's private users field by reflection to
 * know when friends have loaded. They then drive the WebView's client and script bridge themselves
 * and inspect the last evaluated script.
 */
package com.lorrelor.sidekick.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.lorrelor.sidekick.activities.PickerActivity;
import com.lorrelor.sidekick.activities.StorylineActivity;
import com.lorrelor.sidekick.friends.FriendListFragment;
import com.lorrelor.sidekick.profile.CompletedMissionsFragment;
import com.lorrelor.sidekick.profile.HighScoreFragment;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.profile.SearchFragment;
import com.lorrelor.sidekick.smartfren.R;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Profiles, the week's high score, the storyline and messages. */
public class ProfileTest extends SocialTest {

    @Test
    public void ownProfileShowsTheWeekAndCompletedMissions() throws Exception {
        signUp("pal2@example.org", "secret1", "Pat");
        // Mia signs up last and so views her own profile. With one friend and 30 kicks, the tests
        // expect "1 friend", "30 kicks this week" and one completed mission.
        signUp("me@example.org", "secret1", "Mia");
        befriend("me@example.org", "pal2@example.org");
        ChallengesTest.kicks("me@example.org", 30);
        startMain();
        ProfileFragment profile = (ProfileFragment) pickInDrawer(R.id.linearlayout_profile);
        View view = profile.getView();
        until(() -> shows(view, "1 friend"));
        assertTrue(shows(view, "Mia"));
        assertTrue(shows(view, "1 mission"));
        assertTrue(shows(view, "30 kicks this week"));

        // The counts are tappable: the mission count opens the completed missions and the friend
        // count opens the friends list.
        tap(view, "1 mission");
        CompletedMissionsFragment completed = (CompletedMissionsFragment) shown();
        until(() -> showsPart(completed.getView(), "Run / walk"));
        main.onBackPressed();
        // After back, the profile is read again through shown() instead of the old view.
        until(() -> shows(shown().getView(), "1 friend"));
        tap(shown().getView(), "1 friend");
        FriendListFragment friends = (FriendListFragment) shown();
        until(() -> shows(friends.getView(), "Pat"));
    }

    @Test
    public void otherProfileSendsAndWithdrawsAFriendRequest() throws Exception {
        signUp("stranger@example.org", "secret1", "Stella");
        signUp("common@example.org", "secret1", "Cole");
        signUp("viewer@example.org", "secret1", "Vic");
        befriend("viewer@example.org", "common@example.org");
        // Vic knows Cole and Cole knows Stella, but Vic and Stella are not friends. Cole therefore
        // shows "2 friends", and Stella's row and profile offer Add.
        befriend("common@example.org", "stranger@example.org");
        startMain();
        View list = openDrawer(3).getView();
        until(() -> shows(list, "Cole"));
        tap(list, "Cole");
        View cole = shown().getView();
        until(() -> shows(cole, "2 friends"));
        tap(cole, "2 friends");
        View coleFriends = shown().getView();
        until(() -> shows(coleFriends, "Stella"));
        assertEquals(main.getString(R.string.add), rowButtonText(coleFriends, "Stella"));
        tap(coleFriends, "Stella");
        ProfileFragment stella = (ProfileFragment) shown();
        View button = stella.getView().findViewById(R.id.button_profile_friend);
        // The friend button is read only once it is visible.
        until(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.add), ((android.widget.TextView) button).getText().toString());

        // The same button toggles. The first tap stores Vic's request to Stella and shows Cancel,
        // and the second removes the request and shows Add again.
        button.performClick();
        until(() -> FriendsTest.requestsFrom("viewer@example.org").contains(id("stranger@example.org")));
        until(() -> main.getString(R.string.cancel).equals(((android.widget.TextView) button).getText().toString()));
        button.performClick();
        until(() -> !FriendsTest.requestsFrom("viewer@example.org").contains(id("stranger@example.org")));
        until(() -> main.getString(R.string.add).equals(((android.widget.TextView) button).getText().toString()));
    }

    @Test
    public void highScoreRanksTheWeekOfFriendsAndGroups() throws Exception {
        signUp("top@example.org", "secret1", "Tom");
        signUp("low@example.org", "secret1", "Lou");
        signUp("mid@example.org", "secret1", "Meg");
        befriend("mid@example.org", "top@example.org");
        befriend("mid@example.org", "low@example.org");
        ChallengesTest.kicks("top@example.org", 90);
        ChallengesTest.kicks("mid@example.org", 40);
        ChallengesTest.kicks("low@example.org", 10);
        // Kicks of 90, 40 and 10 give Tom, Meg and Lou ranks 1, 2 and 3. Each team has two
        // members, one of them Meg.
        GroupsTest.group("Team Meg", "mid@example.org", 6, "top@example.org", 2);
        GroupsTest.group("Team Lou", "low@example.org", 6, "mid@example.org", 2);
        startMain();
        HighScoreFragment scores = (HighScoreFragment) openDrawer(5);
        ViewPager pages = scores.getView().findViewById(R.id.viewpager_highscore);
        until(() -> shows(pages, "Lou"));
        java.util.List<String> shown = texts(pages);
        // texts() returns the strings in layout order, so a row's rank sits one place before the
        // name and its kicks two places after. For Tom that gives "1" and "90".
        assertEquals("1", shown.get(shown.indexOf("Tom") - 1));
        assertEquals("90", shown.get(shown.indexOf("Tom") + 2));
        assertEquals("2", shown.get(shown.indexOf("Meg") - 1));
        assertEquals("3", shown.get(shown.indexOf("Lou") - 1));

        // Page 1 ranks the groups, with Team Meg expected above Team Lou.
        pages.setCurrentItem(1);
        until(() -> shows(pages, "Team Lou"));
        shown = texts(pages);
        assertTrue(shown.indexOf("Team Meg") < shown.indexOf("Team Lou"));
    }

    @Test
    public void storylinePlacesFriendsAndAnswersItsPage() throws Exception {
        signUp("climber@example.org", "secret1", "Cleo");
        signUp("saga@example.org", "secret1", "Sage");
        befriend("saga@example.org", "climber@example.org");
        // Sage signs up last and has 140 kicks, enough for the "Reach 100 kicks." prize used
        // below.
        ChallengesTest.kicks("saga@example.org", 140);
        startMain();
        // Drawer entry 1 starts StorylineActivity by intent instead of showing a fragment.
        openDrawer(1);
        android.content.Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(StorylineActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<StorylineActivity> storyline = Robolectric.buildActivity(StorylineActivity.class, opened).setup();
        StorylineActivity screen = storyline.get();
        WebView web = screen.findViewById(R.id.webview_storyline);
        ShadowWebView page = shadowOf(web);
        assertEquals("file:///android_asset/storyline-html/index.html", page.getLastLoadedUrl());

        // Once the friends (with the user's own row) are in, the finished page gets them placed.
        Fragment story = screen.getSupportFragmentManager().findFragmentById(R.id.framelayout_main);
        // A non-null users field means the friends have arrived. That has to happen before
        // onPageFinished is called, or there would be nobody to place.
        java.lang.reflect.Field users = story.getClass().getDeclaredField("users");
        users.setAccessible(true);
        until(() -> users.get(story) != null);
        // The page is never run here, so the test calls onPageFinished itself. It expects
        // placeUsers with JSON rows holding userId and kicks, the current user flagged, and then
        // placePrizes.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        String placed = page.getLastEvaluatedJavascript();
        assertTrue(placed, placed.startsWith("placeUsers("));
        assertTrue(placed, placed.contains("\"userId\":" + id("saga@example.org") + ",") && placed.contains("\"kicks\":140,\"isCurrentUser\":true"));
        assertTrue(placed, placed.contains("\"userId\":" + id("climber@example.org") + ","));
        until(() -> page.getLastEvaluatedJavascript().startsWith("placePrizes("));
        assertTrue(page.getLastEvaluatedJavascript().contains("Bronze chest"));

        // The bridge registered as "Android" is called as the page would call it: renderFinished
        // hides the progress bar, and usersPlaced scrolls to the current user's id.
        Object bridge = page.getJavascriptInterface("Android");
        call(bridge, "renderFinished");
        frame();
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar_storyline).getVisibility());
        call(bridge, "usersPlaced");
        frame();
        assertEquals("scrollToUser(" + id("saga@example.org") + ")", page.getLastEvaluatedJavascript());

        // The links the page's taps make: scheme + "://?" + encodeURIComponent(JSON.stringify(...)), which
        // Uri.encode matches.
        String html = new String(screen.getAssets().open("storyline-html/index.html").readAllBytes(), "UTF-8");
        assertTrue(html.contains("'://?' + encodeURIComponent(JSON.stringify(") && html.contains("go('sluser'") && html.contains("go('slprize'") && html.contains("go('event'"));
        // The prize value is a JSON string inside a JSON object, so its quotes are escaped twice,
        // once for the inner string and once more for Java.
        String prize = "{\"prize\":\"{\\\"name\\\":\\\"Bronze chest\\\",\\\"details\\\":\\\"Reach 100 kicks.\\\",\\\"type\\\":1,\\\"achieved\\\":true}\"}";
        // The URL the page would navigate to is handed to shouldOverrideUrlLoading. An slprize
        // link shows a dialog for the prize.
        page.getWebViewClient().shouldOverrideUrlLoading(web, "slprize://?" + Uri.encode(prize));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // An sluser link carries the user id as a string plus x and y coordinates, and it shows
        // the user bubble with that friend's name.
        String user = "sluser://?" + Uri.encode("{\"user_id\":\"" + id("climber@example.org") + "\",\"x\":108,\"y\":156}");
        page.getWebViewClient().shouldOverrideUrlLoading(web, user);
        frame();
        View bubble = screen.findViewById(R.id.linearlayout_userbubble);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertTrue(shows(bubble, "Cleo"));
        // A didTapBackground event hides the bubble as INVISIBLE, not GONE. The bubble is
        // reopened, and tapping it replaces the story with that user's ProfileFragment.
        page.getWebViewClient().shouldOverrideUrlLoading(web, "event://?" + Uri.encode("{\"name\":\"didTapBackground\"}"));
        until(() -> bubble.getVisibility() == View.INVISIBLE);
        page.getWebViewClient().shouldOverrideUrlLoading(web, user);
        frame();
        bubble.performClick();
        frame();
        screen.getSupportFragmentManager().executePendingTransactions();
        Fragment profile = screen.getSupportFragmentManager().findFragmentById(R.id.framelayout_main);
        assertTrue(profile instanceof ProfileFragment);
    }

    /** Back from a friend's profile, the storyline's new page gets the friends once it has loaded. */
    @Test
    public void storylineIsPlacedAgainAfterAFriendsProfile() throws Exception {
        signUp("peer@example.org", "secret1", "Pia");
        signUp("back@example.org", "secret1", "Bo");
        befriend("back@example.org", "peer@example.org");
        startMain();
        openDrawer(1);
        StorylineActivity screen = Robolectric.buildActivity(StorylineActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = screen.findViewById(R.id.webview_storyline);
        Fragment story = screen.getSupportFragmentManager().findFragmentById(R.id.framelayout_main);
        java.lang.reflect.Field users = story.getClass().getDeclaredField("users");
        users.setAccessible(true);
        until(() -> users.get(story) != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        awaitRequests();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "sluser://?" + Uri.encode("{\"user_id\":\"" + id("peer@example.org") + "\",\"x\":108,\"y\":156}"));
        frame();
        screen.findViewById(R.id.linearlayout_userbubble).performClick();
        frame();
        screen.getSupportFragmentManager().executePendingTransactions();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.framelayout_main) instanceof ProfileFragment);

        // Back from the profile rebuilds the storyline with a new WebView, as assertNotSame
        // checks.
        screen.onBackPressed();
        frame();
        screen.getSupportFragmentManager().executePendingTransactions();
        WebView again = screen.findViewById(R.id.webview_storyline);
        assertNotSame(web, again);
        // The friends are back before the new page has loaded: nothing runs into it yet
        awaitRequests();
        assertNull(shadowOf(again).getLastEvaluatedJavascript());
        // Calling onPageFinished on the new view is what sends placeUsers with Pia's row.
        shadowOf(again).getWebViewClient().onPageFinished(again, shadowOf(again).getLastLoadedUrl());
        String placed = shadowOf(again).getLastEvaluatedJavascript();
        assertTrue(placed, placed != null && placed.startsWith("placeUsers(") && placed.contains("\"userId\":" + id("peer@example.org") + ","));
    }

    /** Calls the page bridge's method as the page's script does. */
    static void call(Object bridge, String method) throws Exception {
        // getMethod finds only public methods, inherited ones included. setAccessible lets the
        // call succeed even when the bridge's class is not public. Only methods without arguments
        // can be called this way.
        java.lang.reflect.Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(bridge);
    }

    @Test
    public void messageGoesToPickedFriendsAndGroupMembers() throws Exception {
        signUp("reader@example.org", "secret1", "Rae");
        signUp("grouped@example.org", "secret1", "Gil");
        signUp("writer@example.org", "secret1", "Wes");
        befriend("writer@example.org", "reader@example.org");
        // Wes signs up last. Rae is his friend and Gil is a member of Book club, so picking Rae
        // and the group should reach both.
        GroupsTest.group("Book club", "writer@example.org", 6, "grouped@example.org", 2);
        startMain();
        SearchFragment composer = (SearchFragment) openDrawer(6);
        View view = composer.getView();
        view.findViewById(R.id.button_send_message_recipients).performClick();
        // The recipients button starts PickerActivity for a result. The test builds the picker
        // from that intent, taps a friend on page 0 and a group on page 1, confirms with done and
        // hands the picker's result back to main.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<PickerActivity> picker = Robolectric.buildActivity(PickerActivity.class, pick.intent).setup();
        ViewPager pages = picker.get().findViewById(R.id.viewpager_picker);
        until(() -> shows(pages, "Rae"));
        tap(pages, "Rae");
        pages.setCurrentItem(1);
        until(() -> shows(pages, "Book club"));
        tap(pages, "Book club");
        picker.get().onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_done));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        // Picked names are joined with ", " in the recipients field.
        assertTrue(shows(view, "Rae, Book club"));

        ((EditText) view.findViewById(R.id.edittext_send_message)).setText("Walk at noon?");
        // The count is taken before sending, so exactly one new message must appear. The loop then
        // keeps the last value the map iterates.
        int before = backend.store().messages.size();
        view.findViewById(R.id.button_send_message_send).performClick();
        until(() -> backend.store().messages.size() == before + 1);
        Store.Message sent = null;
        for (Store.Message m : backend.store().messages.values()) sent = m;
        assertEquals("Walk at noon?", sent.text);
        // The group is expanded into its members: recipients are Rae's and Gil's ids, without Wes,
        // though he belongs to Book club.
        assertEquals(new java.util.LinkedHashSet<>(java.util.Arrays.asList(id("reader@example.org"), id("grouped@example.org"))), sent.recipients);
        // After sending, the composer is no longer the shown fragment.
        until(() -> !(shown() instanceof SearchFragment));
    }
}
