/*
 * Hosts the app's main screen as a navigation activity. It routes launch and new intents from push
 * messages, tracking links and mission reminders to fragments, and on each resume it redeems
 * stored referrals, syncs the user's timezone and locale, refreshes daily data and resets per-day
 * preferences. A cursor loader over the local scores drives two paths: finished scores are
 * uploaded at most every fifteen minutes, and timed activity missions whose duration has passed
 * get a drop-down banner asking whether they were completed. EventBus handlers re-run the referral
 * check, restart the score loader or leave for the intro screen, and the resumed flag and notified
 * mission ids are the state these paths share.
 */
package com.lorrelor.sidekick.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrelor.sidekick.activities.login.IntroActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.events.NotificationEvent;
import com.lorrelor.sidekick.events.PauseEvent;
import com.lorrelor.sidekick.events.ScoreEvent;
import com.lorrelor.sidekick.events.StepEvent;
import com.lorrelor.sidekick.events.SyncEvent;
import com.lorrelor.sidekick.profile.NotificationsFragment;
import com.lorrelor.sidekick.challenge.ChallengeFragment;
import com.lorrelor.sidekick.challenge.CompetitionFragment;
import com.lorrelor.sidekick.dashboard.DefaultFragment;
import com.lorrelor.sidekick.mission.ui.MissionListFragment;
import com.lorrelor.sidekick.mission.ui.MissionResultsFragment;
import com.lorrelor.sidekick.mission.ui.MissionTrackingFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.models.NotificationData;
import com.lorrelor.sidekick.models.notification.PushChallenge;
import com.lorrelor.sidekick.models.notification.PushChallengeInvite;
import com.lorrelor.sidekick.services.RegistrationIntentService;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.PushParser;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.ReferralStore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.util.DateTime;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.Sidekickendpoint$GetDailyData;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;
import is.sidekick.app.sidekickendpoint.model.Group;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserOutput;
import is.sidekick.app.sidekickendpoint.model.UserUpdateInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The main activity. Inside this activity will be the
 * various fragments that the user will interact with.
 * <p/>
 */
public class MainActivity extends BaseNavigationActivity implements FragmentManager.OnBackStackChangedListener,
        LoaderManager.LoaderCallbacks {

    /**
     * Parent view for the mission-finished banners; showMissionFinished adds each banner here and
     * hideMissionView removes it once its collapse animation ends.
     */
    FrameLayout contentContainer;
    /**
     * Mission ids whose banner is on screen; each loader pass checks it so a mission gets one
     * banner, and the yes and no buttons remove the id so the prompt can return on a later pass.
     */
    HashSet<Long> notifiedMissionIds = new HashSet<>();
    /**
     * True between onResume and onPause; showPinSuccess checks it because an API callback can
     * arrive after the activity left the foreground.
     */
    private boolean resumed;
    /**
     * Assigned in one place only, so the manual pin prompt is built and shown at most once per
     * activity instance even though handleReferrals runs on every resume and step event.
     */
    private AlertDialog pinDialog;

    /**
     * One time initialization code for the activity.
     *
     * @param savedInstanceState Previously saved bundle containing the state of
     *                           the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = SidekickUtils.getDefaultPreferences(getApplicationContext());

        // Seeds the message timestamp with five minutes before now (300000 ms) only when none is
        // stored, so an existing value is kept.
        if (prefs.getLong(getString(R.string.sp_usr_messages), -1) == -1) {
            prefs.edit().putLong(getString(R.string.sp_usr_messages), System.currentTimeMillis() - 300000L).apply();
        }
        contentContainer = (FrameLayout) findViewById(R.id.framelayout_main_container);

        // Push registration is attempted only when Play services report success, and only when no
        // push token is stored.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            SharedPreferences pref = SidekickUtils.getDefaultPreferences(getApplicationContext());
            String registrationId = pref.getString(getString(R.string.sp_usr_push_token), null);
            if (registrationId == null) {
                // If we don't have a current registration, trigger one.
                Intent registration = new Intent(this, RegistrationIntentService.class);
                startService(registration);
            }
        }
        handleIntent(getIntent());
    }

    /**
     * Routes an intent to a fragment. The type extra and the tracking id extra are exclusive
     * branches, while the notification extra is checked separately and can apply on top of either.
     * Push type 1 only saves the invite and opens nothing, and a type outside 1, 3, 4 and 5 does
     * nothing beyond clearing the back stack.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra("type")) {
            // Clear the backstack since we need to view this new fragment
            popBackStackTo((String) null, true);
            String pushType = intent.getStringExtra("type");
            int type = PushParser.getPushType(pushType);
            if (type == 5) {
                showFragment(NotificationsFragment.newInstance());
            } else if (type == 1) {
                PushChallengeInvite data = new PushChallengeInvite(intent.getExtras());
                data.save(getApplicationContext());
            } else if (type == 3 || type == 4) {
                PushChallenge data = new PushChallenge(intent.getExtras());
                // Pushes of type 3 or 4 carry their own sub-type; sub-type 1 opens the challenge
                // screen and any other value the competition screen.
                if (data.getType() == 1) {
                    showFragment(ChallengeFragment.newInstance(data));
                } else {
                    showFragment(CompetitionFragment.newInstance(data));
                }
            }
        } else if (intent.hasExtra("extra.tracking_id")) {
            // Skipped while the tracking screen is already current, so a repeated tap keeps the
            // running tracking view and its back stack.
            if (currentFragment == null || !(currentFragment instanceof MissionTrackingFragment)) {
                // Clear the backstack since we need to view this new fragment
                popBackStackTo((String) null, true);
                long missionId = intent.getLongExtra("extra.tracking_id", -1);
                long happyHourId = intent.getLongExtra("extra.tracking_happy_id", -1);
                // A missing tracking id yields the -1 default and leaves only the cleared back
                // stack; a missing second id is passed on as -1.
                if (missionId != -1) {
                    showFragment(MissionTrackingFragment.newInstance(missionId, happyHourId));
                }
            }
        }
        // A tapped mission reminder (NotificationReceiver) returns to the home screen, where the
        // score loader asks whether the timed mission was finished.
        if (intent.hasExtra("extra_notification")) {
            popBackStackTo((String) null, true);
            // The JSON extra is parsed into NotificationData and sent through the same handler as
            // bus events, which restarts the score loader only for food notifications.
            onEvent(new NotificationEvent(new Gson().fromJson(intent.getStringExtra("extra_notification"), NotificationData.class)));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Posting to a Handler on the main looper defers handleIntent until onNewIntent and the
        // current callback have returned, instead of changing fragments during intent delivery.
        new Handler().post(new StartFragmentRunnable(intent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        handleReferrals();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        //Check if minimum version is newer than current
        if (66 < prefs.getInt(getString(R.string.sp_min_version), 0)) {
            SidekickUtils.showOutdatedDialog(this);
        }
        // Restart the score loader
        restartScoreLoader();

        // Expects a logged-in session, since the current user is used without a null check.
        UserOutput user = SessionManager.getInstance().getCurrentUser();
        Long savedTimezone = user.getTimezoneOffset();
        String savedLocale = user.getLocale();

        // Sends an update only when the stored offset or locale is missing or differs. The offset
        // is the raw zone offset in seconds without daylight saving, so UTC+7 gives 25200000 /
        // 1000 = 25200; the locale is the language code alone.
        if (savedTimezone == null || TimeZone.getDefault().getRawOffset() / 1000 != savedTimezone
                || savedLocale == null || !Locale.getDefault().getLanguage().equals(savedLocale)) {
            UserUpdateInput update = new UserUpdateInput();
            update.setTimezoneOffset(Long.valueOf(TimeZone.getDefault().getRawOffset() / 1000));
            update.setLocale(Locale.getDefault().getLanguage());
            SidekickApi.getInstance().updateUser(update, null);
        }

        String lang = prefs.getString(getString(R.string.sp_language), null);
        // A saved language that differs from the current one forces a daily data refresh; with no
        // saved language this stays false.
        boolean newLanguage = lang != null && !lang.equals(Locale.getDefault().getLanguage());

        SharedPreferences activityPrefs = SidekickUtils.getDefaultPreferences(getApplicationContext());

        //refresh daily data every 24 hours
        long lastFetchedDay = activityPrefs.getLong(getString(R.string.sp_last_fetched_day), 0);
        boolean dataCached = AppUtils.getCacheFile(getApplicationContext(), Sidekickendpoint$GetDailyData.class.getSimpleName()).exists();
        // Daily data is fetched when its cache file is missing, the language changed, or more than
        // 24 hours (86400000 ms) passed since the last fetch. The timestamp is written before the
        // request, so a failed request waits a day unless the cache file is still missing.
        boolean neededToFetch = !dataCached || newLanguage || System.currentTimeMillis() - 86400000L > lastFetchedDay;
        if (neededToFetch) {
            activityPrefs.edit().putLong(getString(R.string.sp_last_fetched_day), System.currentTimeMillis()).apply();
            SidekickApi.getInstance().getDailyData(null);
            // Personality sync rides along with a daily fetch when the update flag is set, or when
            // that flag was never stored and the unlock count is positive.
            if (activityPrefs.getBoolean(getString(R.string.sp_usr_personality_update), false)
                    || (!activityPrefs.contains(getString(R.string.sp_usr_personality_update))
                    && activityPrefs.getInt(getString(R.string.sp_usr_personality_unlock), 0) > 0)) {
                //If there is an update, call sync
                SidekickApi.getInstance().syncPersonality();
            }
        }

        //Reset daily values if it's a new day
        int day = activityPrefs.getInt(getString(R.string.sp_usr_day), 0);
        // Day number counted from the epoch, so the reset happens at UTC midnight rather than
        // local midnight; for example 1700000000000 ms / 86400000 = 19675.
        int currentDay = (int) (System.currentTimeMillis() / 86400000L);
        // On a new day the stored hhids entry is dropped and the recommendations-shown flag is
        // cleared.
        if (currentDay != day) {
            SharedPreferences.Editor editor = activityPrefs.edit();
            editor.remove(getString(R.string.sp_usr_hhids));
            editor.putInt(getString(R.string.sp_usr_day), currentDay);
            editor.putBoolean(getString(R.string.sp_usr_recommendations_shown), false);
            editor.apply();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public Fragment createHomeFragment() {
        return DefaultFragment.newInstance();
    }

    @Override
    public boolean isDrawerEnabled() {
        return true;
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_main;
    }

    private class StartFragmentRunnable implements Runnable {
        Intent intent;

        public StartFragmentRunnable(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void run() {
            handleIntent(intent);
        }
    }

    /**
     * Acts on each stored referral by key, then shows the pin dialog if a prompt is still pending.
     * Network referrals remove their entry on success or on an error with status 400 or above, so
     * other errors keep it for the next call, which comes on every resume and step event.
     */
    private void handleReferrals() {
        Map<String, String> menuItems = ReferralStore.loadReferral(getApplicationContext());
        SharedPreferences activityPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean promptPin = activityPrefs.getBoolean(getString(R.string.sp_prompt_pin), false);
        for (String referType : menuItems.keySet()) {
            String referValue = menuItems.get(referType);
            switch (referType) {
                case "pin":
                    // A pin referral replaces the manual pin prompt, so both the local flag and
                    // the stored prompt flag are cleared.
                    promptPin = false;
                    activityPrefs.edit().remove(getString(R.string.sp_prompt_pin)).apply();
                    SidekickApi.getInstance().registerUserToPin(referValue, new ResultCallback<Group>() {
                        @Override
                        public void onResult(ApiResult<Group> apiResult) {
                            // The success dialog appears only on success and only while resumed;
                            // an error with status 400 or above drops the referral without a
                            // message.
                            if (apiResult.getError() == null || apiResult.getError().getStatusCode() >= 400) {
                                activityPrefs.edit().remove("refer_pin").apply();
                                if (apiResult.getError() == null) showPinSuccess(referValue);
                            }
                        }
                    });
                    break;
                case "invite_token":
                    SidekickApi.getInstance().addFriend(null, null, referValue, new ResultCallback<UserMiniOutput>() {
                        @Override
                        public void onResult(ApiResult<UserMiniOutput> apiResult) {
                            if (apiResult.getError() == null || apiResult.getError().getStatusCode() >= 400) {
                                activityPrefs.edit().remove("refer_invite_token").apply();
                            }
                        }
                    });
                    break;
                case "challenge_id":
                    try {
                        // A non-numeric challenge id cannot succeed, so the catch block removes
                        // its entry at once.
                        Long challengeId = Long.parseLong(referValue);
                        SidekickApi.getInstance().updateChallengeUser(challengeId, new ResultCallback<CollectionResponseChallengeUserOutput>() {
                            @Override
                            public void onResult(ApiResult<CollectionResponseChallengeUserOutput> apiResult) {
                                if (apiResult.getError() == null || apiResult.getError().getStatusCode() >= 400) {
                                    activityPrefs.edit().remove("refer_challenge_id").apply();
                                }
                            }
                        });
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        activityPrefs.edit().remove("refer_challenge_id").apply();
                    }
                    break;
                case "test":
                    // Test referrals only show a confirmation dialog and are removed immediately.
                    SidekickUtils.showCommonDialog(this, Color.CYAN, "Referral worked with test: " + referValue, Toast.LENGTH_SHORT);
                    activityPrefs.edit().remove("refer_test").apply();
                    break;
            }
        }
        // The prompt appears only when the stored flag was set, no pin referral was handled in
        // this pass, and no pin dialog was built earlier.
        if (promptPin && pinDialog == null) {
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_pin, null);
            final EditText pinInput = (EditText) v.findViewById(R.id.edittext_pin);
            pinDialog = new AlertDialog.Builder(this)
                    .setView(v)
                    .setTitle(R.string.activation_header)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is cleared before the pin is checked, so an empty or
                            // rejected pin shows the error toast and the prompt is not offered
                            // again.
                            activityPrefs.edit().remove(getString(R.string.sp_prompt_pin)).apply();
                            final Dialog mainDialog = SidekickUtils.showLoadingDialog(MainActivity.this);
                            String pin = pinInput.getText().toString();
                            // An empty entry is rejected locally with the same toast used for
                            // server errors, without calling the API.
                            if (TextUtils.isEmpty(pin)) {
                                mainDialog.dismiss();
                                Toast.makeText(MainActivity.this, R.string.error_pin, Toast.LENGTH_SHORT).show();
                            } else {
                                SidekickApi.getInstance().registerUserToPin(pin, new ResultCallback<Group>() {
                                    @Override
                                    public void onResult(ApiResult<Group> apiResult) {
                                        // The loading dialog is dismissed first on both outcomes.
                                        mainDialog.dismiss();
                                        if (apiResult.getError() == null) {
                                            showPinSuccess(pin);
                                        } else {
                                            Toast.makeText(MainActivity.this, R.string.error_pin, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling clears the flag too, so the prompt does not return on
                            // later resumes.
                            activityPrefs.edit().remove(getString(R.string.sp_prompt_pin)).apply();
                        }
                    })
                    .create();
            pinDialog.show();
        }
    }

    /**
     * Shows the pin confirmation only while resumed; when paused the message is dropped, not
     * queued.
     */
    private void showPinSuccess(String pin){
        if(resumed) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.pin)
                    .setMessage(getString(R.string.pin_success_message, pin))
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show();
        }
    }

    /**
     * Each step event re-runs the referral check, so referrals kept after earlier errors are
     * retried while the app is in use.
     */
    @SuppressWarnings("unused")
    public void onEvent(StepEvent event) {
        handleReferrals();
    }

    @SuppressWarnings("unused")
    public void onEvent(NotificationEvent event) {
        if (event.notification.getType() == NotificationData.TYPE_FOOD) {
            this.restartScoreLoader();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(PauseEvent event) {
        Intent intent = new Intent(this, IntroActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the dialog telling the user that the app is outdated.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ScoreEvent event) {
        SidekickUtils.showOutdatedDialog(this);
    }

    /**
     * Convenience method to restart the Loader that fetches all
     * of the scores from the content provider
     */
    private void restartScoreLoader() {
        // Loader id 0 is the score loader; restarting drops the old cursor and queries again,
        // which ends in onLoadFinished.
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void setPosition(int pos) {
        // Each call pushes a new mission list fragment for the given position rather than reusing
        // one.
        MissionListFragment missionListFragment = MissionListFragment.newInstance(pos);
        this.pushFragment(missionListFragment);
    }

    /**
     * Creates the loader that queries the locally stored scores.
     *
     * @param i      - The id that is passed into the loader.
     * @param bundle - Any extra arguments, mainly used to pass in custom objects to
     *               the loader.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        Uri baseUri = SidekickContentProvider.CONTENT_URI;
        // No projection, selection or sort order is given, so every score row and column is
        // returned.
        Uri observerUri = Uri.withAppendedPath(baseUri, "scores/");
        return new CursorLoader(this, observerUri,
                null, null, null, null);
    }

    /**
     * Handles the loaded scores: finished scores are sent to the server at most every
     * fifteen minutes, and running activity missions whose time is up prompt the user.
     *
     * @param cursorLoader - The loader that is loading this data.
     * @param cursor       - The cursor result containing the score data.
     */
    public void processScoreCursor(Loader<Cursor> cursorLoader, Cursor cursor) {
        // Uploads happen only when more than fifteen minutes passed since the last one, but the
        // cursor is walked every time because the banner check does not depend on the upload.
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        long lastTimeSent = defaultPrefs.getLong(getString(R.string.sp_send_scores), 0);
        boolean sendScores = System.currentTimeMillis() - lastTimeSent > AlarmManager.INTERVAL_FIFTEEN_MINUTES;
        ArrayList<LocalScore> scores = new ArrayList<>();
        // An empty cursor skips the loop; if an upload is due the timestamp still advances with an
        // empty list.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            LocalScore localScore = ScoreStore.readScore(cursor);
            // Only the first mission id of each score is looked up, and that mission becomes the
            // score's single mission.
            Mission mission = MissionDao.getById(localScore.getScore().getMissionIds().get(0));
            localScore.getScore().setMissions(Collections.singletonList(mission));
            DateTime endDate = localScore.getScore().getDate();
            // A score with a date is treated as finished and queued for upload; one without a date
            // is still running.
            if (endDate != null) {
                scores.add(localScore);
            } else if (mission.getCategoryId() == 101 && mission.getTypeId() == 201) {
                //If something should have ended by now, show a message to end it now
                if (System.currentTimeMillis() - localScore.getScore().getValue().get(0).longValue() * 1000 > localScore.getStartDate()) {
                    // Missions with category 101 and type 201 prompt once their first score value,
                    // in seconds, has passed since the start date: a value of 1800 with start T
                    // prompts once the current time exceeds T plus 1800000 ms.
                    showMissionFinished(localScore);
                }
            }
        }
        if (sendScores) {
            // The timestamp is stored before the inserts start, so a failed upload waits for the
            // next fifteen-minute window.
            defaultPrefs.edit().putLong(getString(R.string.sp_send_scores), System.currentTimeMillis()).apply();
            this.sendScores(scores);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Loader and data are raw types here, so the data is cast to the Cursor produced by the
        // CursorLoader from onCreateLoader.
        this.processScoreCursor(loader, (Cursor) data);
    }

    /**
     * No cursor is kept outside onLoadFinished, so nothing needs releasing on reset.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Shows a banner only while the home fragment is current and once per mission id until
     * answered; a due mission found while another screen is current is prompted on a later loader
     * pass.
     */
    private void showMissionFinished(final LocalScore score) {
        if (currentFragment != null && currentFragment instanceof DefaultFragment) {
            final Long notificationId = score.getScore().getMissionIds().get(0);
            if (!notifiedMissionIds.contains(notificationId)) {
                final View v = getLayoutInflater().inflate(R.layout.mission_finished, contentContainer, false);
                //Expand downwards and bounce at the bottom
                int dropdownHeight = getResources().getDimensionPixelSize(R.dimen.dropdown_height);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dropdownHeight);
                // The banner starts above the container through a negative top margin equal to its
                // height, and the animator drives that margin back to 0; a 120 px banner moves
                // from -120 to 0 and bounces at the end.
                params.topMargin = -dropdownHeight;
                v.setLayoutParams(params);
                contentContainer.addView(v);
                ValueAnimator anim = ValueAnimator.ofInt(dropdownHeight, 0);
                anim.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
                anim.setInterpolator(new BounceInterpolator());
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                        layoutParams.topMargin = -((Integer) valueAnimator.getAnimatedValue());
                        v.setLayoutParams(layoutParams);
                    }
                });
                anim.start();
                // The id is recorded as soon as the banner is added, so a loader pass during the
                // animation does not add a second banner.
                notifiedMissionIds.add(notificationId);
                TextView label = (TextView) v.findViewById(R.id.textview_mission_finished);
                final Mission mission = score.getScore().getMissions().get(0);
                label.setText(getString(R.string.mission_finished, mission.getName()));
                ImageView dropdown = (ImageView) v.findViewById(R.id.imageview_dropdown);
                // The icon is looked up by the mission's image name with an _inverted suffix.
                int imageId = SidekickUtils.getDrawableId(getApplicationContext(), String.format("%s_inverted", mission.getImageName()));
                dropdown.setImageResource(imageId);
                TextView yesButton = (TextView) v.findViewById(R.id.button_mission_finished_yes);
                TextView noButton = (TextView) v.findViewById(R.id.button_mission_finished_no);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Disabling the button stops a second tap from saving the score or opening
                        // results twice while the banner collapses.
                        view.setClickable(false);
                        notifiedMissionIds.remove(notificationId);
                        hideMissionView(contentContainer, v);
                        // Yes stamps the current time as the score's date and saves it, so the
                        // next loader pass treats it as finished and queues it for upload.
                        score.getScore().setDate(new DateTime(System.currentTimeMillis()));
                        ScoreStore.updateScore(score);
                        showFragment(MissionResultsFragment.newInstance(mission.getId(), score));
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.setClickable(false);
                        notifiedMissionIds.remove(notificationId);
                        // No deletes the local score and posts a SyncEvent for other listeners.
                        ScoreStore.deleteScore(score.getLocalId());
                        EventBus.getDefault().post(new SyncEvent());
                        hideMissionView(contentContainer, v);
                    }
                });
            }
        }
    }

    /**
     * Collapses a banner by animating its top margin from 0 to minus its current height with
     * acceleration, then removes it from the container when the animation ends.
     */
    private void hideMissionView(final ViewGroup container, final View view) {
        final ValueAnimator collapse = ValueAnimator.ofInt(0, view.getHeight());
        collapse.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        collapse.setInterpolator(new AccelerateInterpolator());
        collapse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.topMargin = -((Integer) valueAnimator.getAnimatedValue());
                view.setLayoutParams(layoutParams);
            }
        });
        collapse.start();
        collapse.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void sendScores(ArrayList<LocalScore> scores) {
        for (LocalScore localScore : scores) {
            // Each score goes out as its own request with no callback, so nothing here reacts to
            // the result.
            SidekickApi.getInstance().insertScore(localScore, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Pass these activity results to the network fragment
        if (requestCode == 201) {
            // Results for request code 201 are forwarded to the fragment tagged NetworkFragment
            // when one is attached; other codes reach only the base class.
            Fragment networkFragment = getSupportFragmentManager().findFragmentByTag("NetworkFragment");
            if (networkFragment != null) {
                networkFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
