/*
 * Tests the challenge and competition screens against the in-memory backend store. Before the main
 * activity starts, each test seeds the store directly: participants with a status and inviter,
 * today's kick scores, friendships and groups. It then drives the UI through openList, which uses
 * drawer item 2, and openChallenge, which opens the second tab and taps a name. Store maps are
 * checked after each action. Friend and participant pickers run as separate activities started for
 * a result, and their result intent is passed back to the main activity by hand.
 */
package com.lorrelor.sidekick.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.lorrelor.sidekick.activities.FriendsActivity;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.PickerActivity;
import com.lorrelor.sidekick.challenge.ChallengeFragment;
import com.lorrelor.sidekick.challenge.CompetitionFragment;
import com.lorrelor.sidekick.challenge.ChallengeParentFragment;
import com.lorrelor.sidekick.challenge.NewChallengeFragment;
import com.lorrelor.sidekick.feed2.ChallengeUtils;
import com.lorrelor.sidekick.mission.ui.MissionDetailFragment;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.FeedLayout;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Challenges and competitions: the list, one challenge, a competition with its feed, a new competition. */
public class ChallengesTest extends SocialTest {
    /**
     * Store ids of the seeded challenges the tests call Move week and Partner league. The push
     * test passes "1" as challengeId to reach Move week.
     */
    static final long MOVE_WEEK = 1, PARTNER_LEAGUE = 10;

    static Map<Long, Store.Participant> participants(long challengeId) {
        // Creates an empty, insertion-ordered map for a challenge that has none yet, so join can
        // always add to it.
        return backend.store().challengeUsers.computeIfAbsent(challengeId, k -> new LinkedHashMap<>());
    }

    /**
     * The status is stored as given. In these tests, 2 is the value a joined user gets and 3 the
     * value an invited user gets. A second join for the same email replaces the earlier entry.
     */
    static void join(long challengeId, String email, int status, String inviter) {
        Store.Participant p = new Store.Participant();
        p.status = status;
        p.inviterId = inviter != null ? id(inviter) : null;
        participants(challengeId).put(id(email), p);
    }

    /** A score of kicks today on the "Run / walk" mission, which Move week counts. */
    static void kicks(String email, int kicks) {
        Store.Score score = new Store.Score();
        // Offsetting by the current number of scores gives each call a new key as the map grows by
        // one each time.
        score.id = 900_000 + backend.store().scores.size();
        score.userId = id(email);
        // The score is dated now, so it counts as today's.
        score.date = System.currentTimeMillis();
        score.missionIds = java.util.Arrays.asList(21L);
        score.values = java.util.Arrays.asList(3.0, 600.0);
        score.kicks = kicks;
        score.categoryId = 102;
        backend.store().scores.put(score.id, score);
    }

    ChallengeParentFragment openList() throws Exception {
        ChallengeParentFragment list = (ChallengeParentFragment) openDrawer(2);
        // "Move week" showing up is taken as the sign that the list has loaded.
        until(() -> shows(list.getView(), "Move week"));
        return list;
    }

    ChallengeFragment openChallenge(String name) throws Exception {
        ChallengeParentFragment list = openList();
        ((ViewPager) list.getView().findViewById(R.id.viewpager_challenge)).setCurrentItem(1);
        frame();
        tap(list.getView(), name);
        ChallengeFragment challenge = (ChallengeFragment) shown();
        // Waits until the refresh ends, so the board and header hold the loaded data.
        until(() -> !((android.support.v4.widget.SwipeRefreshLayout) challenge.getView().findViewById(R.id.swiperefreshlayout_challenge)).isRefreshing());
        return challenge;
    }

    @Test
    public void listShowsBothTabsAndMarksWhatWasSeen() throws Exception {
        signUp("list@example.org", "secret1", "Lena");
        startMain();
        ChallengeParentFragment list = openList();
        View view = list.getView();
        // My challenges: the partner league the user takes part in, seen once the tab showed it.
        assertTrue(shows(view, "Partner league"));
        // The partner league counts as seen as soon as the first tab has shown it.
        assertTrue(ChallengeUtils.getSeenChallengeIds(main).contains(PARTNER_LEAGUE));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view.findViewById(R.id.slidingtablayout_challenge)).getChildAt(0);
        View openBadge = tabs.getChildAt(1).findViewById(R.id.textview_tab_badge);
        // Before its tab is opened, the second tab's badge reads "2".
        assertEquals("2", ((android.widget.TextView) openBadge).getText().toString());
        assertTrue(menuItem(R.id.menu_sprint_add).isVisible());

        ((ViewPager) view.findViewById(R.id.viewpager_challenge)).setCurrentItem(1);
        frame();
        // Opening the tab hides its badge and marks Move week as seen.
        assertEquals(View.GONE, openBadge.getVisibility());
        assertTrue(ChallengeUtils.getSeenChallengeIds(main).contains(MOVE_WEEK));
        // The add-competition item is offered only on the first tab.
        assertFalse(menuItem(R.id.menu_sprint_add).isVisible());
    }

    @Test
    public void joinInviteFriendsAndLeave() throws Exception {
        signUp("pal@example.org", "secret1", "Pablo");
        signUp("felix@example.org", "secret1", "Felix");
        signUp("stranger@example.org", "secret1", "Stan");
        signUp("joiner@example.org", "secret1", "Jo");
        befriend("joiner@example.org", "pal@example.org");
        // Felix's account gets Facebook id 3001, and the Facebook stub answers token jo-token with
        // a friend of that id. This lets a Facebook pick be resolved to his account.
        facebookId("felix@example.org", "3001");
        facebook("jo-token", "[{\"id\":\"3001\",\"name\":\"Felix Book\"}]");
        // Seeded participants are cleared, so Stan, with status 2, is the only other participant.
        participants(MOVE_WEEK).clear();
        join(MOVE_WEEK, "stranger@example.org", 2, null);
        startMain();
        ChallengeFragment challenge = openChallenge("Move week");
        View header = challenge.getView();
        assertTrue(shows(header, "Earn 300 move kicks this week."));
        // The invite item stays hidden until the user has joined.
        assertFalse(menuItem(R.id.menu_invite).isVisible());

        tap(header, main.getString(R.string.join));
        until(() -> participants(MOVE_WEEK).containsKey(id("joiner@example.org")));
        ListView board = header.findViewById(R.id.listview_challenge);
        // Jo appears at rank 2, behind Stan, with no kicks.
        until(() -> rows(board).contains("2 Jo, 0 kicks"));
        // Friends only: the join's answer holds the user and their friends, not the other participant.
        ((CheckBox) header.findViewById(R.id.checkbox_challenge)).setChecked(true);
        frame();
        assertTrue(rows(board).contains("2 Jo, 0 kicks"));
        assertTrue(rows(board).stream().noneMatch(r -> r.contains("Stan")));
        // After joining, the join button is gone and invite is offered.
        assertEquals(2, participants(MOVE_WEEK).get(id("joiner@example.org")).status);
        assertEquals(View.GONE, header.findViewById(R.id.button_challenge_join).getVisibility());
        assertTrue(menuItem(R.id.menu_invite).isVisible());

        // Invite: the friends picker opens for a result, the picked friend is invited.
        clickMenu(R.id.menu_invite);
        // Invite starts the friends picker for a result. The test builds that activity itself from
        // the recorded intent.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FriendsActivity.class.getName(), picker.intent.getComponent().getClassName());
        ActivityController<FriendsActivity> friends = Robolectric.buildActivity(FriendsActivity.class, picker.intent).setup();
        ViewPager tabs = friends.get().findViewById(R.id.viewpager_friends);
        until(() -> shows(tabs, "Pablo"));
        tap(tabs, "Pablo");
        // Facebook tab: a friend known by the Facebook id only stays ticked when the list is bound again.
        tabs.setCurrentItem(1);
        frame();
        // The Facebook tab lists friends only after its login button is pressed.
        tabs.findViewById(R.id.button_friends_pick_fb_login).performClick();
        until(() -> shows(tabs, "Felix Book"));
        tap(tabs, "Felix Book");
        android.support.v7.widget.RecyclerView facebookRows = tabs.findViewById(R.id.recyclerview_pick_friends_fb);
        // Rebinding the list checks that the tick is restored from the pick and not kept by the
        // recycled view.
        facebookRows.getAdapter().notifyDataSetChanged();
        frame();
        assertTrue(((CheckBox) rowWith(facebookRows, "Felix Book").findViewById(R.id.checkbox_user)).isChecked());
        // Done is sent as a bare menu item, and it finishes the picker with its result.
        friends.get().onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_done));
        assertTrue(friends.get().isFinishing());
        // The picker's result intent is handed back to the main activity as if the picker had
        // returned.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(friends.get()).getResultIntent());
        until(() -> participants(MOVE_WEEK).containsKey(id("pal@example.org")));
        Store.Participant invited = participants(MOVE_WEEK).get(id("pal@example.org"));
        assertEquals(3, invited.status);
        // The invited friend gets status 3, with the joiner as inviter.
        assertEquals(Long.valueOf(id("joiner@example.org")), invited.inviterId);
        // The Facebook pick is invited as the matching account.
        assertEquals(3, participants(MOVE_WEEK).get(id("felix@example.org")).status);
        until(() -> main.getString(R.string.success_invite_sprint).equals(ShadowToast.getTextOfLatestToast()));

        // Leaving removes the user's entry and brings the join button back.
        clickMenu(R.id.menu_leave);
        until(() -> !participants(MOVE_WEEK).containsKey(id("joiner@example.org")));
        until(() -> header.findViewById(R.id.button_challenge_join).getVisibility() == View.VISIBLE);
        assertFalse(menuItem(R.id.menu_leave).isVisible());
        // Stan is still missing from the board after leaving.
        assertTrue(rows(board).stream().noneMatch(r -> r.contains("Stan")));
    }

    @Test
    public void invitePickerKeepsItsPickAfterRecreation() throws Exception {
        signUp("buddy@example.org", "secret1", "Bea");
        signUp("rotator@example.org", "secret1", "Rob");
        befriend("rotator@example.org", "buddy@example.org");
        participants(MOVE_WEEK).clear();
        join(MOVE_WEEK, "rotator@example.org", 2, null);
        startMain();
        openChallenge("Move week");
        clickMenu(R.id.menu_invite);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<FriendsActivity> first = Robolectric.buildActivity(FriendsActivity.class, picker.intent).setup();
        until(() -> shows(first.get().findViewById(R.id.viewpager_friends), "Bea"));
        // Rotated before picking: Done reads the picks from the restored tabs.
        android.os.Bundle state = new android.os.Bundle();
        // The first picker is torn down after its state is saved, which simulates recreation
        // before anything is picked.
        first.pause().saveInstanceState(state).stop().destroy();
        // The second picker is built from the same intent and the saved state.
        ActivityController<FriendsActivity> friends = Robolectric.buildActivity(FriendsActivity.class, picker.intent).setup(state);
        ViewPager tabs = friends.get().findViewById(R.id.viewpager_friends);
        until(() -> shows(tabs, "Bea"));
        tap(tabs, "Bea");
        friends.get().onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_done));
        Intent picked = shadowOf(friends.get()).getResultIntent();
        // The result extra holds the list of picked user ids, here only Bea's.
        assertEquals(java.util.Arrays.asList(id("buddy@example.org")), picked.getSerializableExtra("extra.native_result"));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        until(() -> participants(MOVE_WEEK).containsKey(id("buddy@example.org")));
        assertEquals(3, participants(MOVE_WEEK).get(id("buddy@example.org")).status);
    }

    @Test
    public void declineTurnsTheInviteDownAndJoinStaysOffered() throws Exception {
        signUp("host@example.org", "secret1", "Hana");
        signUp("guest@example.org", "secret1", "Gus");
        participants(MOVE_WEEK).clear();
        join(MOVE_WEEK, "host@example.org", 2, null);
        // Gus is invited by Hana with status 3. This makes the invite banner show Hana's name.
        join(MOVE_WEEK, "guest@example.org", 3, "host@example.org");
        startMain();
        ChallengeFragment challenge = openChallenge("Move week");
        View banner = challenge.getView().findViewById(R.id.linearlayout_challenge_invite);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(shows(banner, main.getString(R.string.challenge_invite_banner, "Hana")));

        // Declining deletes the invite entry instead of changing its status.
        banner.findViewById(R.id.imagebutton_challenge_decline).performClick();
        until(() -> !participants(MOVE_WEEK).containsKey(id("guest@example.org")));
        // The join button is enabled again once the decline has been answered.
        until(() -> challenge.getView().findViewById(R.id.button_challenge_join).isEnabled());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, challenge.getView().findViewById(R.id.button_challenge_join).getVisibility());
        // The inviter's own entry is left as it was.
        assertEquals(2, participants(MOVE_WEEK).get(id("host@example.org")).status);
    }

    @Test
    public void challengeFromPushLoadsParticipantsMenuAndTheirProfiles() throws Exception {
        signUp("runner@example.org", "secret1", "Rita");
        signUp("pushed@example.org", "secret1", "Pia");
        participants(MOVE_WEEK).clear();
        join(MOVE_WEEK, "runner@example.org", 2, null);
        // Extras are passed as strings, the way a push delivers them. challengeId "1" is Move
        // week.
        Intent push = new Intent(androidx(), MainActivity.class).putExtra("type", "3")
                .putExtra("challengeType", "1").putExtra("challengeId", "1").putExtra("challengeName", "Move week");
        // This replaces the inherited controller and main, so helpers such as shown and clickMenu
        // act on this activity.
        controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        main = controller.get();
        // The push opens the challenge directly, without the drawer.
        ChallengeFragment challenge = (ChallengeFragment) shown();
        ListView board = challenge.getView().findViewById(R.id.listview_challenge);
        // Rita is the only participant, so she is ranked 1.
        until(() -> rows(board).contains("1 Rita, 0 kicks"));
        assertTrue(shows(challenge.getView(), "Earn 300 move kicks this week."));
        assertTrue(menuItem(R.id.menu_about).isVisible());
        clickMenu(R.id.menu_about);
        assertTrue(showsPart(shown().getView(), "Every move mission counts toward the goal."));
        // Back returns from the about page to the challenge.
        main.onBackPressed();
        frame();

        // Position 2 is the first participant row, since positions 0 and 1 hold no participant.
        // Here it opens Rita's profile.
        board.performItemClick(null, 2, board.getAdapter().getItemId(2));
        Fragment profile = shown();
        assertTrue(profile instanceof ProfileFragment);
        assertTrue(shows(profile.getView(), "Rita"));
    }

    @Test
    public void leaderboardRanksByScoreAndFiltersFriends() throws Exception {
        signUp("fast@example.org", "secret1", "Fay");
        signUp("slow@example.org", "secret1", "Sol");
        signUp("ranker@example.org", "secret1", "Ray");
        participants(MOVE_WEEK).clear();
        join(MOVE_WEEK, "slow@example.org", 2, null);
        join(MOVE_WEEK, "fast@example.org", 2, null);
        join(MOVE_WEEK, "ranker@example.org", 2, null);
        // Kicks of 90, 10 and 40 give the order Fay, Ray, Sol.
        kicks("fast@example.org", 90);
        kicks("slow@example.org", 10);
        kicks("ranker@example.org", 40);
        befriend("ranker@example.org", "slow@example.org");
        startMain();
        ChallengeParentFragment list = openList();
        tap(list.getView(), "Move week");
        ChallengeFragment challenge = (ChallengeFragment) shown();
        ListView rows = challenge.getView().findViewById(R.id.listview_challenge);
        // Three participants plus the two leading rows give 5 items.
        until(() -> rows.getAdapter().getCount() == 5);
        assertEquals("Fay", name(rows, 2));
        assertEquals("Ray", name(rows, 3));
        assertEquals("Sol", name(rows, 4));
        // The rank is the position minus 1, so position 2 shows rank 1 and position 4 shows rank
        // 3.
        assertEquals("1 Fay, 90 kicks", row(rows, 2));
        assertEquals("3 Sol, 10 kicks", row(rows, 4));

        ((CheckBox) challenge.getView().findViewById(R.id.checkbox_challenge)).setChecked(true);
        // Friends only keeps Ray and his friend Sol: 2 participants plus 2 rows make 4 items.
        frame();
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("Ray", name(rows, 2));
        assertEquals("Sol", name(rows, 3));
    }

    @Test
    public void missionCircleOffersTheChallengesMissions() throws Exception {
        signUp("circle@example.org", "secret1", "Cid");
        participants(MOVE_WEEK).clear();
        join(MOVE_WEEK, "circle@example.org", 2, null);
        startMain();
        ChallengeParentFragment list = openList();
        tap(list.getView(), "Move week");
        ChallengeFragment challenge = (ChallengeFragment) shown();
        ListView board = challenge.getView().findViewById(R.id.listview_challenge);
        until(() -> rows(board).contains("1 Cid, 0 kicks"));

        // Tapping the progress circle opens a dialog that lists the challenge's missions.
        challenge.getView().findViewById(R.id.progresscircle_challenge).performClick();
        AlertDialog picker = (AlertDialog) dialog();
        ListView missions = picker.getListView();
        // The frame lets the dialog's list lay out its rows before they are searched.
        frame();
        assertTrue(shows(missions, "Stairs"));
        tap(missions, "Stairs");
        // Picking a mission opens its detail screen.
        assertTrue(shown() instanceof MissionDetailFragment);
    }

    @Test
    public void competitionShowsStandingsAndItsFeedAndBackWaitsForTheEditor() throws Exception {
        signUp("poster@example.org", "secret1", "Poppy");
        // A one-slot array lets the callback lambda store the answer.
        final Object[] posted = new Object[1];
        // The post is made before the second sign-up, so it is Poppy's, as the feed row confirms.
        com.lorrelor.sidekick.api.SidekickApi.getInstance().insertFeed("Go partners", 1, PARTNER_LEAGUE, r -> posted[0] = r);
        waitFor(() -> posted[0] != null);
        signUp("league@example.org", "secret1", "Lou");
        // The partner group (which sign-ups join) of these two: 30 and 20 kicks show as their average.
        backend.store().groups.values().iterator().next().members.keySet()
                .retainAll(java.util.Arrays.asList(id("poster@example.org"), id("league@example.org")));
        kicks("poster@example.org", 30);
        // Kicks of 30 and 20 give the average of 25 that the standings row shows.
        kicks("league@example.org", 20);
        startMain();
        ChallengeParentFragment list = openList();
        tap(list.getView(), "Partner league");
        CompetitionFragment competition = (CompetitionFragment) shown();
        FeedLayout feed = competition.getView().findViewById(R.id.feedlayout_sprint);
        until(() -> shows(feed, "Poppy: Go partners"));
        assertTrue(shows(competition.getView(), "Partner league"));
        String partnerGroup = backend.store().groups.values().iterator().next().name;
        assertTrue(rows((ListView) competition.getView().findViewById(R.id.listview_sprint)).contains("1 " + partnerGroup + ", 25 average kicks"));
        assertTrue(menuItem(R.id.menu_about).isVisible());
        ListView standings = competition.getView().findViewById(R.id.listview_sprint);
        // Position 2 is the first standings row, which opens that group's details.
        standings.performItemClick(null, 2, standings.getAdapter().getItemId(2));
        assertTrue(shown() instanceof com.lorrelor.sidekick.group.detail.GroupDetailFragment);
        main.onBackPressed();
        // The pane is read again from the fragment shown after Back instead of reusing the earlier
        // feed view.
        FeedLayout pane = shown().getView().findViewById(R.id.feedlayout_sprint);

        // Expanded, the feed editor holds Back; collapsed, Back leaves the competition.
        touch(pane);
        // A touch expands the feed editor.
        assertTrue(pane.isEditing());
        // While the editor is open, Back is consumed and the competition stays shown.
        main.onBackPressed();
        assertTrue(shown() instanceof CompetitionFragment);
        pane.setRefreshing(true);
        // A key-up of BACK sent to the pane itself collapses the editor.
        pane.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(pane.isEditing());
        // With the editor collapsed, Back returns to the challenge list.
        main.onBackPressed();
        assertTrue(shown() instanceof ChallengeParentFragment);
    }

    @Test
    public void newCompetitionGoesToPickedFriendsAndGroupMembers() throws Exception {
        signUp("friend@example.org", "secret1", "Fred");
        signUp("member@example.org", "secret1", "Mona");
        signUp("maker@example.org", "secret1", "Max");
        befriend("maker@example.org", "friend@example.org");
        Store.Group team = new Store.Group();
        // A group that is added by hand with Max and Mona, so picking it adds Mona.
        team.id = 800_001;
        team.name = "Lunch runners";
        team.members.put(id("maker@example.org"), 6);
        team.members.put(id("member@example.org"), 2);
        backend.store().groups.put(team.id, team);
        startMain();
        openList();
        clickMenu(R.id.menu_sprint_add);
        NewChallengeFragment form = (NewChallengeFragment) shown();
        View view = form.getView();
        ((EditText) view.findViewById(R.id.edittext_new_challenge_name)).setText("Lunch league");
        ((EditText) view.findViewById(R.id.edittext_new_challenge_days)).setText("5");

        // The participants button starts a picker with friends on its first page and groups on the
        // second.
        view.findViewById(R.id.button_new_challenge_participants).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<PickerActivity> picker = Robolectric.buildActivity(PickerActivity.class, pick.intent).setup();
        ViewPager pages = picker.get().findViewById(R.id.viewpager_picker);
        until(() -> shows(pages, "Fred"));
        tap(pages, "Fred");
        pages.setCurrentItem(1);
        until(() -> shows(pages, "Lunch runners"));
        tap(pages, "Lunch runners");
        picker.get().onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_done));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        // The form summarises the picks as one friend and the group's name.
        assertTrue(shows(view, "1 friend, Lunch runners"));

        int before = backend.store().competitions.size();
        view.findViewById(R.id.button_new_challenge_create).performClick();
        until(() -> shown() instanceof CompetitionFragment);
        assertEquals(before + 1, backend.store().competitions.size());
        Store.Competition made = null;
        // The new competition is found by its name, since its id is assigned by the store.
        for (Store.Competition c : backend.store().competitions.values()) if ("Lunch league".equals(c.name)) made = c;
        assertNotNull(made);
        // Set equality ignores order. Max is counted once, although he is both the maker and a
        // group member.
        assertEquals(new java.util.LinkedHashSet<>(java.util.Arrays.asList(id("maker@example.org"), id("friend@example.org"),
                id("member@example.org"))), made.userIds);
        // 5 days × 86,400,000 ms per day = 432,000,000 ms between start and end.
        assertEquals(5 * 86_400_000L, made.endDate - made.startDate);
        assertTrue(shows(shown().getView(), "Lunch league"));
    }

    static String name(ListView rows, int position) {
        // Adapter items at participant positions are ChallengeUserOutput objects. Positions 0 and
        // 1 are not, so callers pass 2 or higher.
        Object item = rows.getAdapter().getItem(position);
        return ((is.sidekick.app.sidekickendpoint.model.ChallengeUserOutput) item).getUser().getDisplayName();
    }

    static android.content.Context androidx() {
        // The Robolectric application serves as the Context for building the push intent.
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
