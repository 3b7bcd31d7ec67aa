/*
 * Records two readings for a mission, one for a "before" stage and one for an "after" stage, by
 * letting the user scroll a horizontal strip of items under a fixed marker and storing the scroll
 * position as a ratio. onCreate loads or creates a LocalScore through ScoreStore. onViewCreated
 * lays out the strip and maps scroll changes to beforeRatio or afterRatio. The save button first
 * inserts the score with the before value, then updates it with both values and opens the results
 * screen. The selection field (0 = before, 1 = after) is shared by all of these steps and decides
 * which ratio, texts and icon are active.
 */
package com.lorrelor.sidekick.mission.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.api.client.util.DateTime;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Score;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HungerMissionFragment extends ThemedFragment {
    /**
     * Fraction of the strip's scrollable range, where 0 is the far left and 1 the far right;
     * onCreate starts these at 0.25 and 0.75 unless saved state or a stored score overrides them.
     */
    double beforeRatio;
    double afterRatio;
    /**
     * 0 while picking the before value, 1 while picking the after value; the click handler moves
     * it from 0 to 1 and never back.
     */
    int selection;
    Mission mission;

    private long happyHourId;
    LocalScore score;

    HorizontalScrollView hungerScroll;
    ImageView selectionImage;
    ImageView instructionsImage;
    private Button saveButton;
    private TextView titleText;
    private TextView detailText;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * The mission travels through the arguments as JSON, and onCreate reads it back with the same
     * two keys, so those keys must stay in sync.
     */
    public static HungerMissionFragment newInstance(Mission mission, long happyHourId) {
        HungerMissionFragment instance = new HungerMissionFragment();
        Bundle bundle = new Bundle();

        bundle.putString("bundle.mission", SidekickUtils.toJson(mission));
        bundle.putLong("bundle.happy_hour_id", happyHourId);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_hunger));

        SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
        // The flag is written before the dialog is shown, so the mission details pop up only on
        // the first visit; on later visits the stage icon animates instead.
        if (!preferences.getBoolean(getString(R.string.sp_usr_hunger_info), false)) {
            preferences.edit().putBoolean(getString(R.string.sp_usr_hunger_info), true).apply();
            SidekickUtils.showCommonDialog(getActivity(),
                    AppUtils.getPrimaryColor(getActivity().getApplicationContext(), mission.getCategoryId().intValue()),
                    mission.getDetails(), -1);
        } else {
            animateIcon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the title, button and texts always match the current selection.
        refreshViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mission = SidekickUtils.fromJson(getArguments().getString("bundle.mission"), Mission.class);
        happyHourId = getArguments().getLong("bundle.happy_hour_id");

        beforeRatio = 0.25;
        afterRatio = 0.75;
        // Saved values replace the defaults, but a stored single-value score below can still
        // override beforeRatio and selection.
        if (savedInstanceState != null) {
            beforeRatio = savedInstanceState.getDouble("saved_state.before");
            afterRatio = savedInstanceState.getDouble("saved_state.after");
            selection = savedInstanceState.getInt("saved_state.selection");
        }

        ArrayList<LocalScore> scores = ScoreStore.queryScores(mission.getId(), SessionManager.getInstance().getCurrentUserId());
        // Only exactly one stored score is reused; with none or several, a fresh unsaved score is
        // created and the others are left as they are.
        if (scores.size() == 1) { //Load existing score
            score = scores.get(0);
            List<Double> value = score.getScore().getValue();
            // Exactly one value means the before reading was saved but not the after one, so the
            // screen resumes at the after stage; any other stored score, including a finished one
            // with two values, is deleted and replaced.
            if (value != null && value.size() == 1) {
                beforeRatio = value.get(0);
                selection = 1;

                // Adds the happy hour id to an older score that lacks one, but only when this
                // screen was opened with a positive id.
                if ((score.getScore().getHappyHourMissionId() == null || score.getScore().getHappyHourMissionId() <= 0) &&
                        happyHourId > 0) {
                    score.getScore().setHappyHourMissionId(happyHourId);
                    ScoreStore.updateScore(score);
                }
            } else {
                ScoreStore.deleteScore(score.getLocalId());
                score = createScore();
            }
        } else { //Create new score
            score = createScore();
        }

        // Needed so the info item from onCreateOptionsMenu appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("saved_state.before", beforeRatio);
        outState.putDouble("saved_state.after", afterRatio);
        outState.putInt("saved_state.selection", selection);

        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mission_hunger, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LinearLayout container = (LinearLayout) view.findViewById(R.id.linearlayout_hunger_container);
        instructionsImage = (ImageView) view.findViewById(R.id.imageview_hunger_instructions);
        hungerScroll = (HorizontalScrollView) view.findViewById(R.id.scrollview_hunger);
        saveButton = (Button) view.findViewById(R.id.button_hunger_save);
        selectionImage = (ImageView) view.findViewById(R.id.imageview_hunger_selection);
        titleText = (TextView) view.findViewById(R.id.textview_hunger_description_title);
        detailText = (TextView) view.findViewById(R.id.textview_hunger_description_detail);
        final LinearLayout first = (LinearLayout) view.findViewById(R.id.linearlayout_hunger_first);
        final LinearLayout last = (LinearLayout) view.findViewById(R.id.linearlayout_hunger_last);
        final ImageView circle = (ImageView) view.findViewById(R.id.imageview_hunger_line_circle);
        final ImageView line = (ImageView) view.findViewById(R.id.imageview_hunger_line);

        //Add the padding so we can scroll between items
        final int screenWidth = SidekickUtils.getScreenWidth(getActivity().getApplicationContext());
        final int itemWidth = getResources().getDimensionPixelSize(R.dimen.hunger_item);
        // Side padding lets the first and last item reach the screen center; for example, a 1080
        // px screen and a 200 px item give padding 440 and margins of 50 between items.
        final int padding = (screenWidth - itemWidth) / 2;
        final int margins = itemWidth / 4;
        for (int i = 0; i < container.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) container.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.rightMargin = margins;
            params.leftMargin = margins;

            if (i == 0) {
                params.leftMargin = padding;
            }
            if (i == container.getChildCount() - 1) {
                params.rightMargin = padding;
            }
        }

        // This same params object is changed both by the layout pass and by the scroll listener,
        // which keeps the marker's left margin up to date.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selectionImage.getLayoutParams();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the positioning below runs
                // once; older platforms need the older method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                //Line for selection stops at middle of first circle and middle of last circle
                int startX = (int) first.getX();
                // Distance between the left edges of the first and last items, used to size the
                // connecting line.
                int width = (int) (last.getX() - first.getX());

                //Setup the line
                FrameLayout.LayoutParams lineParams = (FrameLayout.LayoutParams) line.getLayoutParams();
                lineParams.width = width - circle.getWidth();
                lineParams.topMargin = circle.getTop() + circle.getHeight() / 2 - line.getHeight() / 2;
                // Starts the line at the right edge of the first circle, which this assumes sits
                // centered within an item of itemWidth.
                lineParams.leftMargin = startX + itemWidth / 2 + circle.getWidth() / 2;

                //Position selection at middle
                params.topMargin = circle.getTop() + circle.getHeight() / 2 - selectionImage.getHeight() / 2;
                // Centers the marker horizontally on the screen.
                params.leftMargin = screenWidth / 2 - selectionImage.getWidth() / 2;

                line.requestLayout();
                selectionImage.requestFocus();

                //Set initial value
                double ratio = selection == 0 ? beforeRatio : afterRatio;
                // Turns the ratio back into a scroll offset; for example, 0.25 with a 3000 px
                // container on a 1080 px screen scrolls to 480.
                hungerScroll.scrollTo((int) (ratio * (container.getWidth() - screenWidth)), 0);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press saves only the before value and inserts the score, so it is
                // stored even if the user leaves before the after step.
                if (selection == 0) { //Store before ratio
                    score.getScore().setValue(Collections.singletonList(beforeRatio));
                    ScoreStore.insertScore(score);
                    selection++;

                    // Moves the strip to the after default, or to a restored value; the scroll
                    // listener then writes afterRatio because selection is already 1.
                    hungerScroll.smoothScrollTo((int) (afterRatio * (container.getWidth() - screenWidth)), 0);
                    refreshViews();
                    animateIcon();

                } else if (selection == 1) { //Store after ratio
                    Score storedScore = score.getScore();
                    storedScore.setDate(new DateTime(System.currentTimeMillis()));
                    // The final value list is ordered before first, then after, and the date is
                    // stamped only at this point.
                    storedScore.setValue(Arrays.asList(beforeRatio, afterRatio));
                    ScoreStore.updateScore(score);

                    listener.showFragment(MissionResultsFragment.newInstance(mission.getId(), score));
                }
            }
        });
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (selection == 0) {
                    // The scroll offset divided by the scrollable range gives the ratio that the
                    // restore and save steps use.
                    beforeRatio = (double) hungerScroll.getScrollX() / (container.getWidth() - screenWidth);
                } else {
                    afterRatio = (double) hungerScroll.getScrollX() / (container.getWidth() - screenWidth);
                }

                // Adding the scroll offset moves the marker along with the content, so it stays at
                // the screen center.
                params.leftMargin = screenWidth / 2 - selectionImage.getWidth() / 2 + hungerScroll.getScrollX();
                selectionImage.requestLayout();
            }
        };
        hungerScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        // Removes the scroll listener together with the view, so no callbacks reach views that are
        // gone.
        hungerScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_mission_hunger, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_info) {
            SidekickUtils.showCommonDialog(getActivity(),
                    AppUtils.getPrimaryColor(getActivity().getApplicationContext(), mission.getCategoryId().intValue()),
                    mission.getDetails(), -1);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a score in memory only; it is first written when the save button stores the before
     * value. The happy hour id is set only when it is positive.
     */
    private LocalScore createScore() {
        long millis = System.currentTimeMillis();
        Score score = new Score();
        if (happyHourId > 0) {
            score.setHappyHourMissionId(happyHourId);
        }
        score.setMissionIds(Collections.singletonList(mission.getId()));
        score.setUserId(SessionManager.getInstance().getCurrentUser().getId());
        return new LocalScore(score, millis);
    }

    /**
     * Picks the icon for the current stage, shows it, runs the hide/show animation and hides it
     * again when the animation ends.
     */
    final void animateIcon() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_hide_show);
        instructionsImage.setImageResource(selection == 0 ? R.drawable.mission_food_hunger_icon : R.drawable.mission_food_hunger_after_icon);
        instructionsImage.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //no-op
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                instructionsImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //no-op
            }
        });
        instructionsImage.startAnimation(animation);
    }

    final void refreshViews() {
        //Set title & color
        String title = mission.getName() + " (" + getString(selection == 0 ? R.string.before : R.string.after).toLowerCase() + ")";
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(title,
                AppUtils.getPrimaryColor(getActivity(), mission.getCategoryId().intValue())));

        saveButton.setText(selection == 0 ? R.string.next : R.string.save);
        titleText.setText(selection == 0 ? R.string.before_meal : R.string.after_meal);
        detailText.setText(selection == 0 ? R.string.before_meal_details : R.string.after_meal_details);
    }
}
