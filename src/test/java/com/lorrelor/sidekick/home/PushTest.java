/*
 * Feeds pushes into MyGcmListenerService as Play services delivers them and checks how the app
 * reacts: push registration and the stored token, a challenge invite dialog, a badge dialog, the
 * notification count, and the screen a tapped push opens. push builds a service intent whose
 * "from" is the app's gcm_defaultSenderId, adds key-value extras, starts the service once and lets
 * 100 ms of frames run. userPref reads a string from the app's default preferences under a key
 * taken from a string resource, and the tests use it to see whether a push was left stored. Home
 * is opened before the first push in each test that sends one.
 */
package com.lorrelor.sidekick.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.login.IntroActivity;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.challenge.ChallengeFragment;
import com.lorrelor.sidekick.challenge.CompetitionFragment;
import com.lorrelor.sidekick.challenge.ChallengeParentFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.profile.NotificationsFragment;
import com.lorrelor.sidekick.services.MyGcmListenerService;
import com.lorrelor.sidekick.services.RegistrationIntentService;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.BadgeView;

import backend.Store;

import com.google.api.client.util.DateTime;

import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.ScoreInsertOutput;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class PushTest extends HomeSupport {

    /** A push as Play services hands it over: the data as extras, the sender as "from". */
    private static void push(String... keysAndValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGcmListenerService.class)
                .putExtra("from", text(R.string.gcm_defaultSenderId));
        // Arguments alternate key then value and must come in pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        // The service is built and started directly, with flags 0 and start id 1, as for a first
        // start; nothing else delivers the intent.
        Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1);
        frames(100);
    }

    private static String userPref(int key) {
        // Returns null when nothing was ever stored under the key.
        return SidekickUtils.getDefaultPreferences(RuntimeEnvironment.getApplication()).getString(text(key), null);
    }

    @Test
    public void homeRegistersForPushesAndTheBackendKeepsTheToken() throws Exception {
        UserLoginOutput quin = signUp("quin@example.org", "secret1", "Quin");
        MainActivity activity = openHome();
        // With no token stored yet, opening home must start RegistrationIntentService; the intent
        // is taken from the activity's record of started services.
        Intent registration = shadowOf(activity).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());

        // Robolectric does not run a started service by itself, so the test builds the
        // IntentService with that intent and calls handleIntent.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        until(() -> userPref(R.string.sp_usr_push_token) != null);
        Store.User user = backend.store().users.get(quin.getUser().getId());
        // The backend must hold exactly one token for the user, equal to the one kept on the
        // phone.
        assertEquals(Collections.singleton(userPref(R.string.sp_usr_push_token)), user.pushTokens);

        // With a token kept, the next start does not register again
        Robolectric.buildActivity(MainActivity.class).setup();
        // Null means the second setup started no service.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void challengeInvitePushShowsTheInviteOnHome() throws Exception {
        UserLoginOutput rae = signUp("rae@example.org", "secret1", "Rae");
        fetchDailyData();
        MainActivity activity = openHome();
        // Type 1 carries the challenge and inviter fields that the dialog below shows.
        push("type", "1", "challengeId", "2", "challengeName", "Run 20 km", "inviterDisplayName", "Sam",
                "inviterUserId", "77", "receiverUserId", String.valueOf(rae.getUser().getId()));

        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite.isShowing());
        assertEquals("Run 20 km", ((TextView) invite.findViewById(R.id.textview_challenge_dialog_name)).getText().toString());
        assertEquals(text(R.string.challenge_invite, "Sam"),
                ((TextView) invite.findViewById(R.id.textview_challenge_dialog_description)).getText().toString());
        // Once the dialog is shown, the pending pushes stored under sp_usr_push read as "[]", so
        // nothing is left waiting.
        assertEquals("[]", userPref(R.string.sp_usr_push));

        // Its button opens the challenges and the invited challenge on top
        invite.findViewById(R.id.button_challenge_dialog).performClick();
        frames(300);
        assertFalse(invite.isShowing());
        // The invited challenge sits above ChallengeParentFragment, so one back reveals the
        // parent.
        assertSame(ChallengeFragment.class, current(activity).getClass());
        activity.onBackPressed();
        frames(300);
        assertSame(ChallengeParentFragment.class, current(activity).getClass());
    }

    @Test
    public void badgePushShowsTheEarnedBadge() throws Exception {
        UserLoginOutput sol = signUp("sol@example.org", "secret1", "Sol");
        fetchDailyData();
        // A first tracked run earns the "first steps" badge at the backend
        Score run = new Score().setMissionIds(Collections.singletonList(21L)).setValue(Collections.singletonList(3000.0))
                .setUserId(sol.getUser().getId()).setDate(new DateTime(System.currentTimeMillis()));
        // The score is inserted through the app's client, and its LocalScore time is set 1,200,000
        // ms (20 minutes) before now.
        data(ScoreInsertOutput.class, cb -> SidekickApi.getInstance().insertScore(new LocalScore(run, System.currentTimeMillis() - 1200000), cb));
        // The push carries only the badge id, so the id is read from the backend store by user;
        // get throws if the backend made no badge.
        long badgeId = backend.store().badges.values().stream().filter(b -> b.userId == sol.getUser().getId()).findFirst().get().id;
        openHome();

        push("type", "2", "badgeId", String.valueOf(badgeId));
        // The dialog appears after the push is handled, so the wait needs both a dialog and its
        // badge title view; a dialog without that view does not end the wait.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textview_badge_title) != null);
        Dialog badge = ShadowDialog.getLatestDialog();
        assertEquals("First steps", ((TextView) badge.findViewById(R.id.textview_badge_title)).getText().toString());
        // Once the badge is shown, nothing is kept under sp_usr_push_badge.
        assertEquals(null, userPref(R.string.sp_usr_push_badge));
    }

    @Test
    public void notificationPushUpdatesTheCountOnHome() throws Exception {
        signUp("tom@example.org", "secret1", "Tom");
        MainActivity activity = openHome();
        BadgeView count = activity.findViewById(R.id.badgeview_menu_notifications);

        // Friend invites 1, group invites 2 and unseen notifications 3 add to the expected 6.
        push("type", "5", "pendingFriendInvitesCount", "1", "pendingGroupInvitesCount", "2",
                "unseenNotificationCount", "3", "unseenBadgeCount", "4");
        // Badges are left out of the count
        assertEquals("6", count.getText().toString());

        // The type may come with spaces; a push of unknown or no type changes nothing
        push("type", " 5 ", "unseenNotificationCount", "2");
        // The type is trimmed, and the count is replaced by the pushed 2, not added to the earlier
        // 6.
        assertEquals("2", count.getText().toString());
        // A type that is not a plain number, a missing type and the unknown type 7 must each leave
        // the count at 2.
        push("type", "x5", "unseenNotificationCount", "9");
        push("unseenNotificationCount", "9");
        push("type", "7", "unseenNotificationCount", "9");
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void tappedPushOpensTheScreenOfItsType() throws Exception {
        signUp("uma@example.org", "secret1", "Uma");
        fetchDailyData();
        // Tapped in the system tray, a push opens the launcher with its data as extras
        Intent tapped = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("type", "5");
        // IntroActivity is the launcher here; the intent it starts next carries the push extras on
        // to MainActivity.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, tapped).setup().get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        frames(300);
        // Type 5 opens the notifications screen.
        assertSame(NotificationsFragment.class, current(activity).getClass());

        // Already open, the next tapped push arrives as a new intent
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        activity = main.get();
        main.newIntent(new Intent(activity, MainActivity.class).putExtra("type", "4")
                .putExtra("challengeType", "2").putExtra("challengeId", "10").putExtra("challengeName", "Partner league"));
        frames(300);
        // Type 4 with challengeType 2 opens the competition screen.
        assertSame(CompetitionFragment.class, current(activity).getClass());
    }
}
