/*
 * Drives referral links through the intro. Each link carries pin, invite_token and challenge_id
 * query fields. The tests treat the removal of the preference keys refer_pin, refer_invite_token
 * and refer_challenge_id as the sign that the link was handled, and only then check the backend
 * store. openLink builds the intro with a VIEW intent, waits for it to finish, and opens the main
 * screen it started. A third test turns on the PIN prompt and types a PIN key by key.
 */
package com.lorrelor.sidekick.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lorrelor.sidekick.AppTest;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.login.IntroActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.FriendRequestToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** A link that opens the app with a partner PIN, a friend's invite or a challenge. */
public class ReferralTest extends AppTest {

    private static SharedPreferences prefs() {
        // The default shared preferences, where the tests look for the refer_ keys and set the
        // prompt flag.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String success(String pin) {
        // The success text formatted with the PIN, for example CLINIC42 filled into
        // pin_success_message.
        return RuntimeEnvironment.getApplication().getString(R.string.pin_success_message, pin);
    }

    /** Opens the app from a link; the start screen sends the signed-in user home. */
    private static MainActivity openLink(String query) throws Exception {
        // Only the query is checked here; the intro receives the whole link as the intent's data
        // URI.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sidekick.example/open?" + query));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        // Because the user is signed in, the intro starts main and then finishes.
        waitFor(intro::isFinishing);
        return Screens.open(intro, MainActivity.class);
    }

    @Test
    public void linkRegistersThePinAddsTheFriendAndJoinsTheChallenge() throws Exception {
        // Pat's id is kept for the friend check. The invite token below is made while Pat is the
        // session, so the invite comes from Pat.
        long pat = signUp("pat@example.org", "pw1", "Pat").getUser().getId();
        AtomicReference<ApiResult<FriendRequestToken>> invite = new AtomicReference<>();
        SidekickApi.getInstance().createFriendRequestToken(invite::set);
        waitFor(() -> invite.get() != null);
        // This second sign-up replaces the session, so Quinn is the user who opens the link.
        long quinn = signUp("quinn@example.org", "pw1", "Quinn").getUser().getId();

        openLink("pin=CLINIC42&invite_token=" + invite.get().getData().getToken() + "&challenge_id=1");
        // All three keys must be gone, one for each part of the link.
        waitFor(() -> !prefs().contains("refer_pin") && !prefs().contains("refer_invite_token")
                && !prefs().contains("refer_challenge_id"));

        // The backend maps CLINIC42 to partner 2, while the sign-up alone gives partner 1.
        assertTrue(backend.store().userByEmail("quinn@example.org").partnerIds.contains(2L));
        assertTrue(backend.store().friends.get(quinn).contains(pat));
        // challengeUsers is keyed by challenge id first, then by user id.
        assertEquals(2, backend.store().challengeUsers.get(1L).get(quinn).status);
        // The success dialog comes after the server's answer, so it gets its own wait.
        waitFor(() -> Screens.dialogText() != null);
        assertEquals(success("CLINIC42"), Screens.dialogText());
    }

    @Test
    public void pinRefusedByTheServerIsDroppedWithoutSuccess() throws Exception {
        long rae = signUp("rae@example.org", "pw1", "Rae").getUser().getId();

        openLink("pin=NO-SUCH-PIN");
        // The key is removed even when the server refuses the PIN.
        waitFor(() -> !prefs().contains("refer_pin"));

        assertTrue(backend.store().users.get(rae).partnerIds.contains(1L)); // only the sign-up's partner
        // A size of one proves nothing was added beyond the sign-up's partner.
        assertEquals(1, backend.store().users.get(rae).partnerIds.size());
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs())
            assertNotEquals(success("NO-SUCH-PIN"), Screens.text(shown));
    }

    /** The prompt after sign-in takes a partner PIN typed key by key; PINs have letters. */
    @Test
    public void pinPromptTakesAPinWithLetters() throws Exception {
        long sam = signUp("sam@example.org", "pw1", "Sam").getUser().getId();
        // The sp_prompt_pin flag makes main show the PIN prompt when it opens.
        prefs().edit().putBoolean(RuntimeEnvironment.getApplication().getString(R.string.sp_prompt_pin), true).apply();
        // The signed-in user is forwarded from the intro to main, which shows the prompt.
        Screens.open(Robolectric.buildActivity(IntroActivity.class).setup().get(), MainActivity.class);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText pin = prompt.findViewById(R.id.edittext_pin);
        // Unlike setText, these key events pass through the field's key listener, which would drop
        // the letters if the field took digits only.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("CLINIC42".toCharArray()))
            pin.dispatchKeyEvent(key);
        assertEquals("CLINIC42", pin.getText().toString());
        // The positive button sends the typed PIN, and the success dialog confirms that the server
        // took it.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> success("CLINIC42").equals(Screens.dialogText()));
        // Partner 2 is the one CLINIC42 registers, as with the link.
        assertTrue(backend.store().users.get(sam).partnerIds.contains(2L));
    }
}
