/*
 * Shows one user's profile: avatar, names, mission and friend counts, today's food, move and zen
 * circles, a week chart and a water count. The user arrives as JSON in the arguments.
 * onViewCreated wires the views and listeners, sets the loading state and calls loadProfile, whose
 * ProfileLoadCallback fills everything in. The package-private fields are shared with the listener
 * and callback classes beside it, which read and update them after each reply.
 */
package com.lorrelor.sidekick.profile;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.feed2.MissionNavigator;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.settings.SettingsFragment;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.FontTextView;
import com.lorrelor.sidekick.widgets.ProfileWeekView;
import com.lorrelor.sidekick.widgets.ProfileWidget;
import com.lorrelor.sidekick.widgets.ProgressCircle;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.Arrays;
import java.util.List;

public class ProfileFragment extends ThemedFragment {

  /**
   * Values for setState; the callback classes pass the bare numbers, so these values must not
   * change.
   */
  private final int STATE_INFO = 0;
  private final int STATE_FRIEND_BUTTON = 1;
  private final int STATE_LOADING = 2;
  private final int STATE_ERROR = 3;

  /**
   * The shown user, read from the arguments in onCreate and replaced or changed only by the friend
   * callbacks. ProfileLoadCallback never updates it, so the friend button's branch relies on this
   * copy.
   */
  UserMiniOutput user;

  ProfileWidget profileWidget;
  TextView completedText;
  TextView friendsText;
  private LinearLayout infoContainer;
  Button friendButton;
  private ProgressBar infoProgress;
  ProgressCircle foodCircle;
  ProgressCircle moveCircle;
  ProgressCircle zenCircle;
  TextView waterText;
  TextView weekHeader;
  ProfileWeekView weekView;
  View averagePopup;
  TextView averageText;
  FrameLayout frameLayout;

  public ProfileFragment() {
  }

  /**
   * Serializes the user to JSON under the same key that onCreate reads back.
   */
  public static ProfileFragment newInstance(UserMiniOutput userMiniOutput) {
    ProfileFragment fragment = new ProfileFragment();
    Bundle b = new Bundle();
    b.putString("bundle.user", SidekickUtils.toJson(userMiniOutput));
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Records a screen view, named differently for one's own profile.
    SidekickUtils.trackScreen(getActivity(), getString(isMyProfile() ? R.string.ga_profile_me : R.string.ga_profile));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // user must be set before isMyProfile runs, since that method reads its id; only one's own
    // profile adds the settings menu.
    user = SidekickUtils.fromJson(getArguments().getString("bundle.user"), UserMiniOutput.class);
    if (isMyProfile()) {
      setHasOptionsMenu(true);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Posts this screen's title with a transparent colour each time the fragment resumes.
    de.greenrobot.event.EventBus.getDefault().post((new ColorLabel(isMyProfile() ? getString(R.string.my_profile) : getString(R.string.profile), ContextCompat.getColor(getContext(), R.color.transparent))));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inflater = createThemedInflater(2);
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    boolean isMine = isMyProfile();

    profileWidget = (ProfileWidget) view.findViewById(R.id.profilewidget);
    TextView usernameText = (TextView) view.findViewById(R.id.textview_profile_username);
    TextView usernameFullText = (TextView) view.findViewById(R.id.textview_profile_username_full);
    LinearLayout completedContainer = (LinearLayout) view.findViewById(R.id.linearlayout_profile_completed);
    completedText = (TextView) view.findViewById(R.id.textview_profile_completed);
    LinearLayout friendsContainer = (LinearLayout) view.findViewById(R.id.linearlayout_profile_friends);
    friendsText = (TextView) view.findViewById(R.id.textview_profile_friends);

    infoContainer = (LinearLayout) view.findViewById(R.id.linearlayout_profile_info_container);
    friendButton = (Button) view.findViewById(R.id.button_profile_friend);
    infoProgress = (ProgressBar) view.findViewById(R.id.progressbar_profile_info);

    foodCircle = (ProgressCircle) view.findViewById(R.id.progresscircle_daily_food);
    moveCircle = (ProgressCircle) view.findViewById(R.id.progresscircle_daily_move);
    zenCircle = (ProgressCircle) view.findViewById(R.id.progresscircle_daily_zen);

    waterText = (TextView) view.findViewById(R.id.textview_profile_water);
    weekHeader = (TextView) view.findViewById(R.id.textview_profile_week_header);
    weekView = (ProfileWeekView) view.findViewById(R.id.profileweekview);
    averagePopup = view.findViewById(R.id.linearlayout_average_popup);
    averageText = (TextView) view.findViewById(R.id.textview_profile_average);
    frameLayout = (FrameLayout) view.findViewById(R.id.framelayout_profile);


    TextView popupAverageText = (TextView) view.findViewById(R.id.textview_profile_bubble_title);
    // Sets the title of the bubble in this layout once; CircleClickListener sets the title again
    // on each bubble it inflates.
    popupAverageText.setText(isMine ? getString(R.string.your_average) : getString(R.string.user_average, user.getDisplayName()));

    UserMiniOutput step;

    // On one's own profile the names and avatar come from the session's current user rather than
    // the argument copy.
    if (isMine) {
      step = SessionManager.toUserMini(SessionManager.getInstance().getCurrentUser());
      profileWidget.setOnClickListener(new AvatarClickListener(this));
    } else {
      step = user;
    }

    LayoutReadyListener layoutReadyListener = new LayoutReadyListener(this, step);
    // The avatar loads only after the widget's first layout, through LayoutReadyListener.
    profileWidget.getViewTreeObserver().addOnGlobalLayoutListener(layoutReadyListener);

    usernameText.setText(step.getDisplayName());
    usernameFullText.setText(step.getFullName());

    friendButton.setOnClickListener(new AddFriendClickListener(this));
    // The first compound drawable is mutated before tinting, so the colour filter does not spread
    // to other users of the same drawable.
    Drawable originalDrawable = friendButton.getCompoundDrawables()[0].mutate();
    originalDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.zen_primary), PorterDuff.Mode.SRC_ATOP);

    // All three circles get the same grey track, black labels and a placeholder percentage until
    // the profile arrives.
    List<ProgressCircle> progressCircles = Arrays.asList(foodCircle, moveCircle, zenCircle);
    int greycolor = Color.argb(255, 239, 239, 239);
    for (ProgressCircle progressCircle : progressCircles) {
      progressCircle.setBackgroundPaintColor(greycolor);
      FontTextView topTextView = progressCircle.getTopTextView();
      FontTextView bottomTextView = progressCircle.getBottomTextView();

      topTextView.setTextSize(18);
      topTextView.setTextColor(Color.BLACK);
      topTextView.setTypefaceEnum(2);

      bottomTextView.setTextSize(15);
      bottomTextView.setTextColor(Color.BLACK);
      bottomTextView.setTypefaceEnum(0);
      progressCircle.setBottomText(getString(R.string.placeholder_percent));
    }
    foodCircle.setTopText(getString(R.string.food));
    moveCircle.setTopText(getString(R.string.move));
    zenCircle.setTopText(getString(R.string.zen));

    // Starts the water text at 0 so it is filled in before the real amount arrives.
    animateWater(0);

    weekHeader.setText(R.string.this_week);

    completedContainer.setOnClickListener(new UserDetailClickListener(this));
    friendsContainer.setOnClickListener(new InfoClickListener(this));

    // Starts in the loading state; ProfileLoadCallback then switches to info, friend button or
    // error.
    setState(STATE_LOADING);

    loadProfile();
  }


  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.fragment_profile, menu);

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean consumed = false;

    if (item.getItemId() == R.id.menu_settings) {
      // The settings item opens the same screen as the avatar; other items go to the superclass.
      listener.showFragment(SettingsFragment.newInstance());
      consumed = true;
    }

    if (!consumed) {
      consumed = super.onOptionsItemSelected(item);
    }

    return consumed;
  }

  @Override
  public void onDestroyView() {
    // profileWidget is null if the view was never created, hence the check before cancelling its
    // animation.
    if (profileWidget != null) {
      profileWidget.cancelAnimation();
    }
    super.onDestroyView();
  }

  /**
   * Shows at most one of the info row, the friend button and the progress bar. Error hides all
   * three, and any other value leaves visibility unchanged.
   */
  final void setState(int state) {
    switch (state) {
      case STATE_FRIEND_BUTTON:
        infoContainer.setVisibility(View.GONE);
        friendButton.setVisibility(View.VISIBLE);
        infoProgress.setVisibility(View.GONE);
        break;
      case STATE_INFO:
        infoContainer.setVisibility(View.VISIBLE);
        friendButton.setVisibility(View.GONE);
        infoProgress.setVisibility(View.GONE);
        break;
      case STATE_ERROR:
        infoContainer.setVisibility(View.GONE);
        friendButton.setVisibility(View.GONE);
        infoProgress.setVisibility(View.GONE);
        break;
      case STATE_LOADING:
        infoContainer.setVisibility(View.GONE);
        friendButton.setVisibility(View.GONE);
        infoProgress.setVisibility(View.VISIBLE);
        break;
    }
  }

  final void animateWater(int amount) {
    // Counts from 0 to the amount over 500 ms, slowing toward the end. WaterAnimationListener
    // rewrites the text on each frame, so an amount of 40 shows 0 rising to 40.
    ValueAnimator va = ValueAnimator.ofInt(0, amount);
    va.addUpdateListener(new WaterAnimationListener(this));
    va.setInterpolator(new DecelerateInterpolator());
    va.setDuration(500);
    va.start();
  }

  final boolean isMyProfile() {
    // Equal ids mean one's own profile; the result is not cached and is computed again on every
    // water frame and every circle tap.
    return SessionManager.getInstance().getCurrentUser().getId().equals(user.getUserId());

  }

  final void loadProfile() {
    // Fetches the full profile for the shown user. The friend callbacks call it again to refresh
    // the counts, the button text and the state after a change.
    SidekickApi.getInstance().getUserProfile(user.getUserId(), new ProfileLoadCallback(this));
  }

  // Ratio of the value to the daily goal of the given category, capped at 3
  final float scaleValue(int goalType, float value) {
    // For example, 150 against a goal of 100 gives 1.5 and 400 gives 3. A positive value over a
    // zero goal gives infinity, which the cap also turns into 3.
    float goalValue = MissionNavigator.getDailyGoalValue(getContext(), goalType);
    return Math.min(value / goalValue, 3.f);
  }
}
