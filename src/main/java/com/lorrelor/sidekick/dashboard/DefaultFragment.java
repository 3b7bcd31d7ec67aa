/*
 * Drives the home dashboard: four category buttons with score badges, a feed layout, a happy hour
 * panel, a panel showing the oldest stored message, and a pager of recommendations, challenges and
 * quotes. Data comes from a cursor loader on stored messages, the dashboard and challenges API
 * calls, pending push payloads kept in shared preferences, and EventBus events received while the
 * fragment is started. fetchRecommendations starts in onActivityCreated and chains into
 * fetchChallenges. Each result is folded into dashboardItems by mergeItems, and resetPager wraps
 * that list in a new adapter. The message panel and the pager share one area: the pager stays
 * hidden while a message shows.
 */
package com.lorrelor.sidekick.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.StorylineActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.callbacks.ViewMarker;
import com.lorrelor.sidekick.database.HappyHourMissionDao;
import com.lorrelor.sidekick.database.MessageDao;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.RecommendationDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.events.ResultEvent;
import com.lorrelor.sidekick.events.SyncEvent;
import com.lorrelor.sidekick.events.TrackEvent;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.models.dashboard.DashboardChallenge;
import com.lorrelor.sidekick.models.dashboard.DashboardItem;
import com.lorrelor.sidekick.models.dashboard.DashboardQuote;
import com.lorrelor.sidekick.models.dashboard.DashboardRecommendation;
import com.lorrelor.sidekick.models.notification.PushChallengeInvite;
import com.lorrelor.sidekick.models.notification.PushNotification;
import com.lorrelor.sidekick.profile.NotificationsFragment;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.challenge.ChallengeParentFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.ChallengeStatus;
import com.lorrelor.sidekick.feed2.ChallengeUtils;
import com.lorrelor.sidekick.widgets.BadgeView;
import com.lorrelor.sidekick.widgets.CirclePageIndicator;
import com.lorrelor.sidekick.widgets.FeedLayout;
import com.lorrelor.sidekick.widgets.HappyHour;
import com.lorrelor.sidekick.widgets.ZoomOutPageTransformer;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.model.BadgeOutput;
import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.DashboardOutput;
import is.sidekick.app.sidekickendpoint.model.HappyHourMission;
import is.sidekick.app.sidekickendpoint.model.MessageOutput;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Recommendation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class DefaultFragment extends ThemedFragment implements LoaderManager.LoaderCallbacks<Cursor>, ViewMarker {

    /**
     * Package-private because DashboardPagerAdapter reads the four buttons, main layout, pager and
     * indicator as animation targets and to hide them.
     */
    Button foodButton;
    Button moveButton;
    Button zenButton;
    Button clinicButton;
    ViewPager viewPager;
    FeedLayout feedLayout;
    RelativeLayout mainLayout;

    FrameLayout messageLayout;
    private TextView messageView;
    private TextView messageAuthorView;

    private HappyHour happyHourView;
    /**
     * True from onSaveInstanceState until the next onActivityCreated; while true, page selections
     * are not written to preferences.
     */
    boolean savedState;

    private BadgeView sprintBadge;
    /**
     * Challenges not in the seen set, shown on the sprint menu badge and kept across recreation in
     * the instance state bundle.
     */
    private int unseenCount;

    private BadgeView notificationsBadge;
    int notificationCount;

    private BadgeView foodBadge;
    private BadgeView moveBadge;
    private BadgeView zenBadge;
    private BadgeView clinicBadge;
    /**
     * Wall-clock end of a running happy hour, set in onDestroyView from the panel's remaining time
     * so that showHappyHour can resume it on the next view. A value of 0 or one in the past means
     * none is running.
     */
    long happyHourEndTime;
    /**
     * Stored messages for the current user, oldest first; index 0 is the one on display and the
     * one dismissMessage deletes.
     */
    private List<MessageOutput> messages;
    private HappyHourMission happyHourMission;

    /**
     * Created only when null in onViewCreated, so it outlives view recreation; resetPager replaces
     * it after each challenge fetch.
     */
    DashboardPagerAdapter pagerAdapter;

    CirclePageIndicator pageIndicator;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored while the feed is being edited or a video transition is animating.
            if (!feedLayout.isEditing() && !SidekickUtils.isVideoTransitionAnimating()) {

                // An open message snapshot takes the tap: it is removed and the message panel
                // shows again, with no category change. The commit can throw, for example after
                // state was saved, in which case the snapshot stays and the tap ends here anyway.
                SnapshotFragment snapshotFragment = (SnapshotFragment) getChildFragmentManager().findFragmentByTag("snapshot");
                if (snapshotFragment != null) {
                    try {
                        getChildFragmentManager().beginTransaction().remove(snapshotFragment).commit();
                    } catch (Exception e) {

                    }
                    if (messages != null && messages.size() > 0) {
                        messageLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.INVISIBLE);
                        pageIndicator.setVisibility(View.INVISIBLE);
                    }

                    return;
                }

                // The keys 101 to 104 passed here are the same category keys used by updateBadges
                // and by the pager adapter's transition listener.
                switch (v.getId()) {
                    case R.id.button_dashboard_clinic:
                        listener.setPosition(104);
                        break;
                    case R.id.button_dashboard_food:
                        listener.setPosition(101);
                        break;
                    case R.id.button_dashboard_move:
                        listener.setPosition(102);
                        break;
                    case R.id.button_dashboard_zen:
                        listener.setPosition(103);
                        break;
                }

            }
        }
    };
    /**
     * Pager content, shared by reference with every DashboardPagerAdapter built by resetPager;
     * only mergeItems changes it.
     */
    private ArrayList<DashboardItem> dashboardItems = new ArrayList<>();

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        onMessagesLoaded(loader, data);
    }

    public DefaultFragment() {
    }

    public static DefaultFragment newInstance() {
        DefaultFragment fragment = new DefaultFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions last only from onStart to onStop, so events posted while the fragment is
        // stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every resume rechecks pending pushes and pager visibility. The sp_usr_needs_change flag
     * triggers one feed reload and is then removed, so it fires only once per setting.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new ColorLabel("", Color.TRANSPARENT));

        showPendingPushes();
        updatePagerVisibility();

        final SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
        if (preferences.getBoolean(getString(R.string.sp_usr_needs_change), false)) {
            feedLayout.reload(false);
            preferences.edit().remove(getString(R.string.sp_usr_needs_change)).apply();
        }
    }

    /**
     * EventBus calls plain onEvent on the posting thread. A sync refetches challenges at default
     * priority and recounts the category score badges.
     */
    public void onEvent(SyncEvent event) {
        fetchChallenges(true);
        updateBadges();
    }

    /**
     * Delivered on the main thread. Code 5 carries a PushNotification whose count replaces
     * notificationCount. Any result event, whatever its code, also lets a queued push dialog show.
     */
    public void onEventMainThread(ResultEvent event) {
        if (isAdded() && getView() != null) {
            switch (event.code) {
                case 5:
                    notificationCount = ((PushNotification)event.payload).getCount();
                    if (isAdded()) {
                        updateNotificationBadge();
                    }
                    break;
            }

            showPendingPushes();
        }
    }

    final void showPendingPushes() {
        // Returns until the view has been laid out, because the invite dialog is sized from the
        // view's width and height minus the default margin on each side. Only the first queued
        // invite shows per call; the rest are written back, so each later call shows one more. All
        // queued badge ids are requested at once, and the badge list is removed straight after the
        // requests are sent, whatever their outcome.
        if (getView() == null || getView().getWidth() == 0) {
            return;
        }

        final SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
        String pushes = preferences.getString(getString(R.string.sp_usr_push), "[]");
        try {
            JSONArray array = new JSONArray(pushes);
            if (array.length() > 0) {
                // Each invite is stored as a JSON string inside the array and decoded with Gson
                // after the queue has been shortened.
                String json = array.getString(0);
                JSONArray newArray = new JSONArray();
                for (int i = 1; i < array.length(); i++) {
                    newArray.put(array.getString(i));
                }
                preferences.edit().putString(getString(R.string.sp_usr_push), newArray.toString()).apply();

                int margin = getResources().getDimensionPixelSize(R.dimen.default_margin);
                int width = getView().getWidth() - margin * 2;
                int height = getView().getHeight() - margin * 2;
                Gson gson = new Gson();
                PushChallengeInvite challengeInvite = gson.fromJson(json, PushChallengeInvite.class);
                SidekickUtils.showChallengeInviteDialog(getActivity(), listener, width, height, challengeInvite);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Also check badge ids
        String badgePushes = preferences.getString(getString(R.string.sp_usr_push_badge), "[]");
        try {
            JSONArray array = new JSONArray(badgePushes);
            for (int i = 0; i < array.length(); i++) {
                long get = array.getLong(i);
                SidekickApi.getInstance().getBadge(get, new ResultCallback<BadgeOutput>() {
                    @Override
                    public void onResult(ApiResult<BadgeOutput> result) {
                        if (result.getError() != null) {
                            onError(null);
                            return;
                        }
                        // The callback may arrive after the fragment is detached, so the badge
                        // dialog is shown only while it is added.
                        if (isAdded()) {
                            SidekickUtils.showBadgeDialog(getActivity(), result.getData());
                        }
                    }

                    public void onError(String message) {

                    }
                });
            }

            preferences.edit().remove(getString(R.string.sp_usr_push_badge)).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onEvent(TrackEvent event) {
        showHappyHour();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores both badge counts under the same keys that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            unseenCount = savedInstanceState.getInt("saved_state.unseen");
            notificationCount = savedInstanceState.getInt("saved_state.notifications");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pans the window for the soft keyboard; onDestroyView sets the mode back.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });


        mainLayout = view.findViewById(R.id.relativelayout_dashboard_main);
        happyHourView = view.findViewById(R.id.happyhourview_dashboard);

        foodButton = view.findViewById(R.id.button_dashboard_food);
        moveButton = view.findViewById(R.id.button_dashboard_move);
        zenButton = view.findViewById(R.id.button_dashboard_zen);
        clinicButton = view.findViewById(R.id.button_dashboard_clinic);
        feedLayout = view.findViewById(R.id.feedlayout_dashboard);

        // Badges are created for each new view, attached to their category buttons, and released
        // again in onDestroyView.
        foodBadge = new BadgeView(getActivity());
        moveBadge = new BadgeView(getActivity());
        zenBadge = new BadgeView(getActivity());
        clinicBadge = new BadgeView(getActivity());

        foodBadge.setTargetView(foodButton, false);
        moveBadge.setTargetView(moveButton, false);
        zenBadge.setTargetView(zenButton, false);
        clinicBadge.setTargetView(clinicButton, false);

        foodButton.setOnClickListener(itemClickListener);
        moveButton.setOnClickListener(itemClickListener);
        zenButton.setOnClickListener(itemClickListener);
        clinicButton.setOnClickListener(itemClickListener);

        // Check latest scores
        updateBadges();

        // While the feed is in edit mode, the drawer is locked and the category buttons are
        // hidden; itemClickListener also ignores taps then.
        feedLayout.setFeedLayoutListener(new FeedLayout.FeedLayoutListener() {
            @Override
            public void onEditingStart() {
                listener.setDrawerLocked(true);
                foodButton.setVisibility(View.INVISIBLE);
                moveButton.setVisibility(View.INVISIBLE);
                zenButton.setVisibility(View.INVISIBLE);
                clinicButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onEditingFinish() {
                listener.setDrawerLocked(false);
                foodButton.setVisibility(View.VISIBLE);
                moveButton.setVisibility(View.VISIBLE);
                zenButton.setVisibility(View.VISIBLE);
                clinicButton.setVisibility(View.VISIBLE);
            }
        });

        // HappyHour
        showHappyHour();

        //Messaging
        messageLayout = view.findViewById(R.id.framelayout_messages);
        messageView = view.findViewById(R.id.textview_message);
        messageAuthorView = view.findViewById(R.id.textview_message_author);

        viewPager = view.findViewById(R.id.viewpager_dashboard);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // An adapter kept from a previous view is reused, so the pager shows the old items until
        // the next resetPager.
        if (pagerAdapter == null) {
            pagerAdapter = new DashboardPagerAdapter(DefaultFragment.this, getChildFragmentManager(), new ArrayList<DashboardItem>());
        }

        viewPager.setAdapter(pagerAdapter);
        pageIndicator = view.findViewById(R.id.pageindicator_dashboard);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected item's id, not its position, is stored, so resetPager can find the
                // page again after the list is rebuilt.
                if (!savedState) {
                    final SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
                    preferences.edit().putLong(getString(R.string.sp_usr_selected_bubble), pagerAdapter.getItemId(position)).apply();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ImageButton closeButton = view.findViewById(R.id.imagebutton_message_close);
        closeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.other_primary));
        view.findViewById(R.id.imagebutton_message_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMessage();
            }
        });

        // restartLoader drops any earlier result for loader 0, so messages are queried afresh for
        // each new view.
        getLoaderManager().restartLoader(0, null, DefaultFragment.this);
        feedLayout.load();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_home));

        // Starts the dashboard fetch chain and clears savedState so that page selections are
        // stored again.
        fetchRecommendations();
        savedState = false;
    }

    /**
     * Shows the happy hour panel when one is still running, when none was ever shown, or on a
     * one-in-four roll once the last one started more than five minutes ago (1000*60*5 = 300000
     * ms). A running one keeps its remaining time; otherwise it gets 30000 ms. Example: last shown
     * 6 minutes ago, dice 0, nothing running, so a random mission shows for 30 seconds.
     */
    private void showHappyHour() {
        Random random = new Random();
        int dice = random.nextInt(4);

        SharedPreferences sp = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
        long lastHappyHour = sp.getLong(getString(R.string.sp_usr_last_happyhour), 0);
        long remainingTime = happyHourEndTime - System.currentTimeMillis();
        boolean happyHourRunning = remainingTime > 0;

        if (happyHourRunning || lastHappyHour == 0 ||
                (dice % 4 == 0 && System.currentTimeMillis() - lastHappyHour > 1000 * 60 * 5)) {
            if (remainingTime <= 0) {
                remainingTime = 30 * 1000;
            }

            // The current mission is kept only while running; otherwise a random one is drawn, and
            // a null result means nothing is shown or recorded.
            if (happyHourMission == null || !happyHourRunning) {
                happyHourMission = HappyHourMissionDao.getRandomMission();
            }

            if (happyHourMission != null) {
                // The start time is recorded on every showing, including a resumed one, which
                // restarts the five-minute wait.
                sp.edit().putLong(getString(R.string.sp_usr_last_happyhour), System.currentTimeMillis()).apply();
                happyHourView.show(listener, happyHourMission, (int) remainingTime);
                // Any change the panel reports refetches the dashboard, which rebuilds the
                // recommendation and challenge pages.
                happyHourView.setHappyHourListener(new HappyHour.HappyHourListener() {
                    @Override
                    public void onHappyHourChanged(boolean restored) {
                        fetchRecommendations();
                    }
                });
            }
        }
    }

    private void showMessage() {
        // With messages, the oldest one fills the panel and hides the pager. Tapping it opens a
        // snapshot inside the panel under the "snapshot" tag that itemClickListener looks for.
        if (messages != null && messages.size() > 0) {
            messageLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
            pageIndicator.setVisibility(View.INVISIBLE);

            final MessageOutput messageOutput = messages.get(0);
            messageAuthorView.setText(String.format("%s:", messageOutput.getSender().getDisplayName()));
            messageView.setText(SidekickUtils.htmlToText(messageOutput.getText()));

            messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SnapshotFragment fragment = SnapshotFragment.newInstance(messageOutput);
                    getChildFragmentManager().beginTransaction().replace(R.id.framelayout_messages, fragment, "snapshot").commit();
                }
            });
        } else {
            // With no messages, a visible panel fades out first and the pager is revealed only
            // when the fade ends; a panel already gone reveals the pager at once.
            if (messageLayout.getVisibility() != View.GONE) {
                ViewPropertyAnimator animator = messageLayout.animate();
                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The faded-out panel is taken away, so that the pager can show again
                        messageLayout.setVisibility(View.GONE);
                        // Full opacity is restored so the panel is not invisible the next time it
                        // is shown.
                        messageLayout.setAlpha(1f);
                        if (isAdded()) {
                            updatePagerVisibility();
                        }
                    }
                });
                animator.alpha(0f).start();
            } else {
                updatePagerVisibility();
            }
        }
    }

    /**
     * Deletes the shown message from storage and from the list, then shows the next one or hides
     * the panel. Does nothing when the list is empty.
     */
    final void dismissMessage() {
        if (messages != null && messages.size() > 0) {
            MessageDao.deleteMessage(messages.get(0));
            messages.remove(0);
            showMessage();
        }
    }

    @Override
    public void onDestroyView() {
        // The panel's state value is used as remaining milliseconds and turned into an absolute
        // end time before the panel is reset, so a running happy hour survives the view being
        // destroyed.
        long remainingTime = happyHourView.getState();
        if (remainingTime > 0) {
            happyHourEndTime = System.currentTimeMillis() + remainingTime;
        }
        happyHourView.reset();
        // The badges belonged to the destroyed view; onViewCreated builds new ones.
        foodBadge = moveBadge = zenBadge = clinicBadge = null;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        super.onDestroyView();
    }

    private void updateBadges() {
        // Counts the user's stored scores per category of each score's first mission and shows the
        // count on the matching button. Example: three scores whose first missions are in
        // categories 101, 101 and 103 give food "2" and zen "1", while move and clinic get null.
        ArrayList<LocalScore> localScores = ScoreStore.queryScores(null, SessionManager.getInstance().getCurrentUserId());

        HashMap<Integer, Integer> scoreCount = new HashMap<>();

        for (LocalScore localScore : localScores) {
            Mission mission = MissionDao.getById(localScore.getScore().getMissionIds().get(0));
            if (scoreCount.containsKey(mission.getCategoryId())) {
                scoreCount.put(mission.getCategoryId(), scoreCount.get(mission.getCategoryId()) + 1);
            } else {
                scoreCount.put(mission.getCategoryId(), 1);
            }
        }

        foodBadge.setTextValue(scoreCount.containsKey(101) ? String.valueOf(scoreCount.get(101)) : null);
        moveBadge.setTextValue(scoreCount.containsKey(102) ? String.valueOf(scoreCount.get(102)) : null);
        zenBadge.setTextValue(scoreCount.containsKey(103) ? String.valueOf(scoreCount.get(103)) : null);
        clinicBadge.setTextValue(scoreCount.containsKey(104) ? String.valueOf(scoreCount.get(104)) : null);
    }

    /**
     * The sprint and notification items use custom action views, so their click listeners pass the
     * click to onOptionsItemSelected themselves and mark the item checked.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_dashboard, menu);

        MenuItem item = menu.findItem(R.id.menu_sprint);
        View actionView = item.getActionView();
        sprintBadge = (BadgeView) actionView.findViewById(R.id.badgeview_menu_sprint);
        // A count of 0 shows empty text rather than a number.
        sprintBadge.setTextValue(unseenCount > 0 ? String.valueOf(unseenCount) : "");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrepareOptionsMenu(menu);
                onOptionsItemSelected(item);
                item.setChecked(true);
            }
        });

        MenuItem notificationsItem = menu.findItem(R.id.menu_notifications);
        View notificationsActionView = notificationsItem.getActionView();
        notificationsBadge = (BadgeView) notificationsActionView.findViewById(R.id.badgeview_menu_notifications);
        updateNotificationBadge();

        notificationsActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrepareOptionsMenu(menu);
                onOptionsItemSelected(notificationsItem);
                notificationsItem.setChecked(true);
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Opening notifications or sprints first zeroes the matching count and hides its badge, then
     * shows the fragment through the listener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_notifications:
                notificationCount = 0;
                notificationsBadge.hide(false);
                listener.showFragment(NotificationsFragment.newInstance());
                return true;
            case R.id.menu_storyline:
                listener.startActivityIntent(new Intent(getActivity(), StorylineActivity.class));
                return true;
            case R.id.menu_sprint:
                unseenCount = 0;
                sprintBadge.hide(false);
                listener.showFragment(ChallengeParentFragment.newInstance());
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before the bundle is written, so that page-selected callbacks from then on do not
        // overwrite the stored selection.
        savedState = true;
        outState.putInt("saved_state.unseen", unseenCount);
        outState.putInt("saved_state.notifications", notificationCount);

        super.onSaveInstanceState(outState);
    }

    /**
     * Does nothing until onCreateOptionsMenu has bound the badge; a count of 0 shows empty text.
     */
    final void updateNotificationBadge() {
        if (notificationsBadge != null) {
            notificationsBadge.setTextValue(notificationCount > 0 ? String.valueOf(notificationCount) : "");

        }
    }

    private void fetchRecommendations() {
        // Success and error both end in addChallenges(null), which clears the sprint count, and
        // then fetchChallenges at high priority; only success also adds recommendations. A result
        // that arrives after the fragment is detached is dropped entirely, so no challenge fetch
        // follows it.
        SidekickApi.getInstance().getDashboard(SidekickApi.PRIORITY_HIGH, new ResultCallback<DashboardOutput>() {
            @Override
            public void onResult(ApiResult<DashboardOutput> result) {
                if (!isAdded()) return;
                if (result.getError() != null) {
                    onError(null);
                    return;
                }
                // The dashboard call stores the messages; the recommendations come with the daily
                // data and are read back for today's week day.
                addRecommendations(RecommendationDao.getByWeekDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)));
                addChallenges(null);
                fetchChallenges(false);
            }

            public void onError(String message) {
                addChallenges(null);
                fetchChallenges(false);
            }
        });
    }

    private void addRecommendations(List<Recommendation> items) {
        // A null list returns before anything is merged, so earlier recommendation pages stay.
        if (items == null) return;

        SharedPreferences sp = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
        ArrayList<DashboardItem> recommendations = new ArrayList<>();
        String string = sp.getString(getString(R.string.sp_usr_hhids), "[]");
        Set<Long> shownIds = new HashSet<>();
        // Ids already listed under sp_usr_hhids are skipped. On a malformed entry parsing stops
        // there, and only the ids read before it are used.
        try {
            JSONArray jsonArray = new JSONArray(string);
            for (int i = 0; i < jsonArray.length(); i++) {
                shownIds.add(jsonArray.getLong(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (Recommendation recommendation : items) {
            for (HappyHourMission mission : recommendation.getHappyHourMissions()) {
                if (shownIds.contains(mission.getId())) continue;
                DashboardRecommendation dashboardRecommendation = new DashboardRecommendation(mission);
                recommendations.add(dashboardRecommendation);
            }
        }

        // Type 1: recommendations
        mergeItems(DashboardItem.HAPPY_HOUR, recommendations);

        // When recommendations came back but no mission survived the filter, a congratulation
        // badge dialog is shown once; the preference flag keeps it from being shown again.
        if (recommendations.size() == 0 && items.size() > 0) {
            if (!sp.getBoolean(getString(R.string.sp_usr_recommendations_shown), false)) {
                sp.edit().putBoolean(getString(R.string.sp_usr_recommendations_shown), true).apply();
                BadgeOutput badgeOutput = new BadgeOutput();
                badgeOutput.setTitle(getString(R.string.awesome));
                badgeOutput.setDetail(getString(R.string.finished_recommendations));
                badgeOutput.setImageUrl("http://cdn.example/badge/badge_recommendation.png");
                badgeOutput.setColour("#d4af37"); // Gold
                SidekickUtils.showBadgeDialog(getActivity(), badgeOutput);
            }
        }
    }

    final void addChallenges(List<ChallengeOutput> challenges) {
        // The count is reset on every call. A null list therefore leaves it at 0 and leaves the
        // existing challenge pages untouched.
        unseenCount = 0;
        if (challenges != null) {
            ArrayList<DashboardItem> challengeItems = new ArrayList<>();
            HashSet<Long> seenChallenges = ChallengeUtils.getSeenChallengeIds(getActivity().getApplicationContext());

            for (ChallengeOutput challenge: challenges) {
                if (challenge.getType() != null) {
                    ChallengeStatus challengeStatus = ChallengeUtils.challengeStatus(challenge.getStartDate().getValue(),
                            challenge.getEndDate().getValue());
                    // Only type 1 becomes a page: an ongoing challenge with my-status 2 is added
                    // with false, and otherwise an unfinished one not yet seen is added with true.
                    // Finished or seen ones are skipped.
                    if (challenge.getType() == 1) {
                        if (challengeStatus == ChallengeStatus.ONGOING && challenge.getMyStatus() != null && challenge.getMyStatus() == 2) {
                            challengeItems.add(new DashboardChallenge(false, challenge));
                        } else if (challengeStatus != ChallengeStatus.FINISHED && !seenChallenges.contains(challenge.getChallengeId())) {
                            challengeItems.add(new DashboardChallenge(true, challenge));
                        }
                    }

                    // Every challenge with a type, of any type, counts as unseen while its id is
                    // missing from the seen set.
                    if (!seenChallenges.contains(challenge.getChallengeId())) {
                        unseenCount++;
                    }
                }
            }

            // Type 2: challenges
            mergeItems(DashboardItem.CHALLENGE, challengeItems);
        }

        if (sprintBadge != null) {
            sprintBadge.setTextValue(unseenCount > 0 ? String.valueOf(unseenCount) : "");
        }
    }

    private void fetchChallenges(boolean increaseCount) {
        // A sync (increaseCount true) uses default priority; the dashboard chain uses high
        // priority. Success and error both rebuild the pager while the fragment is added, and a
        // response without data passes null to addChallenges.
        SidekickApi.getInstance().getChallenges(increaseCount ? SidekickApi.PRIORITY_DEFAULT : SidekickApi.PRIORITY_HIGH,
                new ResultCallback<CollectionResponseChallengeOutput>() {
                    @Override
                    public void onResult(ApiResult<CollectionResponseChallengeOutput> result) {
                        if (result.getError() != null) {
                            onError(null);
                            return;
                        }
                        if (isAdded()) {
                            addChallenges(result.getData() != null ? result.getData().getItems() : null);
                            resetPager();
                        }
                    }

                    public void onError(String message) {
                        if (isAdded()) {
                            resetPager();
                        }
                    }
                });
    }

    final void resetPager() {
        // A new adapter over the same dashboardItems list makes the pager load the merged items
        // before the stored page is restored.
        pagerAdapter = new DashboardPagerAdapter(DefaultFragment.this, getChildFragmentManager(), dashboardItems);
        viewPager.setAdapter(pagerAdapter);
        updatePagerVisibility();

        // SetCurrentItem to either last saved item, or first item
        final SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
        long selectedId = preferences.getLong(getString(R.string.sp_usr_selected_bubble), -1L);
        // A default of -1 or any id of 0 or less leaves the pager on the first page. An id that is
        // no longer present also maps to page 0 through positionOfId.
        if (selectedId > 0) {
            viewPager.setCurrentItem(pagerAdapter.positionOfId(selectedId));
        }
    }

    final void updatePagerVisibility() {
        // The message panel has priority. Otherwise a hidden pager with at least one page fades in
        // with its indicator from alpha 0 to 1. An already visible pager, or an empty one, is left
        // as it is.
        if (messageLayout.getVisibility() == View.VISIBLE) {
            viewPager.setVisibility(View.INVISIBLE);
            pageIndicator.setVisibility(View.INVISIBLE);
        } else if (viewPager.getVisibility() == View.INVISIBLE && pagerAdapter.getCount() > 0) {
            viewPager.setAlpha(0);
            viewPager.setVisibility(View.VISIBLE);
            pageIndicator.setAlpha(0);
            pageIndicator.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(viewPager, View.ALPHA, 0, 1).start();
            ObjectAnimator.ofFloat(pageIndicator, View.ALPHA, 0, 1).start();
        }
    }

    @Override
    public boolean isEditable() {
        // Reports the feed's edit mode for the ViewMarker interface.
        return feedLayout.isEditing();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Messages addressed to the current user, sorted by creation date ascending, so the oldest
        // comes first.
        Uri LOOKUP_URI = Uri.withAppendedPath(SidekickContentProvider.CONTENT_URI, "messages/");
        String selection = "receiverId = ?";
        String[] selectionArgs = new String[]{String.valueOf(SessionManager.getInstance().getCurrentUser().getId())};
        CursorLoader cursorLoader = new CursorLoader(
                getActivity(), LOOKUP_URI, null, selection, selectionArgs,
                "createdDate asc");
        return cursorLoader;
    }

    public void onMessagesLoaded(Loader<Cursor> loader, Cursor cursor) {
        // Reads every row from the first. An empty cursor yields an empty list, so showMessage
        // hides the panel. The new list replaces the old one rather than adding to it.
        ArrayList<MessageOutput> messages = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            messages.add(MessageDao.fromCursor(cursor));
            cursor.moveToNext();
        }
        this.messages = messages;
        showMessage();
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    private void mergeItems(int type, ArrayList<DashboardItem> items) {
        // Drop old items of this type and all quotes (type 0)
        for (Iterator<DashboardItem> iterator = dashboardItems.iterator(); iterator.hasNext(); ) {
            DashboardItem next = iterator.next();
            // Besides items of the merged type and all quotes, merging challenges also drops
            // new-style challenge items, so both challenge kinds are replaced together.
            if (next.getType() == type || next.getType() == DashboardItem.QUOTE || (type == DashboardItem.CHALLENGE && next.getType() == DashboardItem.CHALLENGE_NEW)) {
                iterator.remove();
            }
        }

        // Challenges go first
        if (type == DashboardItem.CHALLENGE) {
            // Challenges are inserted in front of every remaining item, and any other type is
            // appended at the end.
            dashboardItems.addAll(0, items);
        } else {
            dashboardItems.addAll(items);
        }

        // Add a quote after every 3 items
        if (dashboardItems.size() < 4) {
            // A list of 0 to 3 items gets a single quote at the end, so the pager always has at
            // least one page.
            dashboardItems.add(new DashboardQuote());
        } else {
            // Because the list grows while i advances, each quote lands after three real items: 7
            // items A to G become A B C Q D E F Q G.
            for (int i = 0; i < dashboardItems.size(); i++) {
                if (i % 4 == 3) {
                    dashboardItems.add(i, new DashboardQuote());
                }
            }
        }
    }
}
