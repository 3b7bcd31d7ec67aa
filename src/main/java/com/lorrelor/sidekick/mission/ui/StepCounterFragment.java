/*
 * Runs a step-counting mission screen: it shows the mission, lets the user set a daily step goal,
 * fetches a step count, draws progress toward the goal, and turns unclaimed steps into a score.
 * The mission arrives as JSON in the arguments; onCreate restores it, clears the claimed-today
 * count on a new day and reads the stored counter state. onActivityCreated then either opens
 * StepCounterActivity or adds a headless helper fragment whose callback fills unclaimedSteps and
 * totalSteps, calls updateProgress and removes the helper. Claiming stores a LocalScore, adds the
 * steps to today's count in preferences and opens the results fragment. The goal, today's claimed
 * count and last claim time are shared through SharedPreferences.
 */
package com.lorrelor.sidekick.mission.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import com.lorrelor.sidekick.activities.StepCounterActivity;
import com.lorrelor.sidekick.callbacks.StepCountCallbacks;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Score;

import java.util.Collections;
import java.util.Date;

public class StepCounterFragment extends ThemedFragment {

    private int stepState;
    private TextView stepsText;
    private TextView claimText;
    private ProgressBar progressBar;
    private ImageView starImage;

    int unclaimedSteps;
    int totalSteps;
    TextView goalText;
    LinearLayout todayLayout;

    SharedPreferences prefs;
    Mission mission;

    /**
     * The mission is stored as JSON under "bundle.mission" so it survives fragment recreation;
     * onCreate reads it back with the same key.
     */
    public static StepCounterFragment newInstance(Mission mission) {
        StepCounterFragment fragment = new StepCounterFragment();
        Bundle args = new Bundle();
        args.putString("bundle.mission", SidekickUtils.toJson(mission));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mission = SidekickUtils.fromJson(getArguments().getString("bundle.mission"), Mission.class);
        prefs = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());

        // A last claim time before the start of today (or none, which reads as 0) zeroes today's
        // claimed count. For example, a claim made yesterday leaves today at 0, so onStepCount
        // adds only steps claimed today.
        if (prefs.getLong(getString(R.string.sp_usr_step_last), 0) < SidekickUtils.startOfDayMillis(new Date())) {
            prefs.edit().putInt(getString(R.string.sp_usr_step_today), 0).apply();
        }

        setHasOptionsMenu(true);
        // Reads as -1 when the preference was never written; onActivityCreated opens the activity
        // on -1 and fetches on 0.
        stepState = prefs.getInt(getString(R.string.sp_usr_step_counter), -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        LayoutInflater themedInflater = createThemedInflater(102);
        View view = themedInflater.inflate(R.layout.fragment_mission_step_counter,
                container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview_mission_detail);
        imageView.setImageResource(SidekickUtils.getDrawableId(getActivity(), mission.getImageName()));

        ImageButton infoButton = (ImageButton) view.findViewById(R.id.imagebutton_mission_detail_info);
        // The info button is hidden when the mission has no details text.
        infoButton.setVisibility(mission.getDetails() == null ? View.GONE : View.VISIBLE);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SidekickUtils.showCommonDialog(getActivity(),
                        AppUtils.getPrimaryColor(getContext(), 102), mission.getDetails(),
                        SidekickUtils.getDrawableId(getActivity().getApplicationContext(), mission.getDetailsImageName()));
            }
        });

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_step_counter);
        stepsText = (TextView) view.findViewById(R.id.textview_steps);
        claimText = (TextView) view.findViewById(R.id.textview_step_claim);
        goalText = (TextView) view.findViewById(R.id.textview_steps_goal);
        todayLayout = (LinearLayout) view.findViewById(R.id.linearlayout_step_counter_today);
        starImage = (ImageView) view.findViewById(R.id.imageview_step_star);

        //get and set goal
        goalText.setText(String.valueOf(prefs.getInt(getString(R.string.sp_usr_step_goal), 7500)));
        // Tapping the goal opens a numeric dialog prefilled with the current goal; 7500 is the
        // fallback here, in the label and in updateProgress, so the three must stay equal.
        goalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText text = new EditText(getActivity());
                text.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The five-digit cap keeps parseInt inside int range (at most 99999), and the
                // number input type without the signed flag allows no minus sign.
                text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                text.setText(String.valueOf(prefs.getInt(getString(R.string.sp_usr_step_goal), 7500)));

                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.daily_step_goal)
                        .setView(text)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String entered = text.getText().toString();
                                // Empty input leaves the goal unchanged, and zero (including
                                // "00000") is ignored, so this dialog only stores a goal of at
                                // least 1.
                                if (!TextUtils.isEmpty(entered)) {
                                    int val = Integer.parseInt(entered);

                                    if (val != 0) {
                                        prefs.edit().putInt(getString(R.string.sp_usr_step_goal), val).apply();
                                        goalText.setText((String.valueOf(val)));
                                        // Redraws the bar against the new goal using the last
                                        // fetched totals.
                                        updateProgress();
                                    }
                                }
                            }
                        }).create();
                dialog.show();
            }
        });


        ((Button) view.findViewById(R.id.button_claim)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A claim needs at least 100 unclaimed steps; the score records the mission id,
                // the current user's id, the time and the step count as its single value.
                if (unclaimedSteps >= 100) {

                    Score currentScore = new Score();
                    currentScore.setMissionIds(Collections.singletonList(mission.getId()));
                    currentScore.setUserId(SessionManager.getInstance().getCurrentUser().getId());
                    currentScore.setDate(new com.google.api.client.util.DateTime(System.currentTimeMillis()));
                    currentScore.setValue(Collections.singletonList((double) unclaimedSteps));

                    LocalScore localScore = new LocalScore(currentScore, System.currentTimeMillis());
                    ScoreStore.insertScore(localScore);

                    // Records the claim time and adds the claimed steps to today's count, so a
                    // later fetch computes its total as fetched steps plus today. Example: today
                    // 2000, claim 500, stored today becomes 2500.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong(getString(R.string.sp_usr_step_last), System.currentTimeMillis());
                    int today = prefs.getInt(getString(R.string.sp_usr_step_today), 0);
                    editor.putInt(getString(R.string.sp_usr_step_today), today + unclaimedSteps);
                    editor.apply();

                    // Cleared before redrawing so the label shows 0 unclaimed; totalSteps stays
                    // the same because claimed steps are still part of today's total.
                    unclaimedSteps = 0;
                    updateProgress();
                    listener.showFragment(MissionResultsFragment.newInstance(mission.getId(), localScore));

                } else {
                    Toast.makeText(getActivity(), R.string.error_unclaimed, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_mission_step_counter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_step_counter));

        // Runs only on first creation, so restoring from saved state neither reopens the activity
        // nor starts another fetch.
        if (savedInstanceState == null) {
            if (stepState == -1) {
                openStepCounter();
            } else if (stepState == 0) {
                startFetchingSteps();
            }
        }
    }

    private void openStepCounter() {
        // Request code 2 is the one onActivityResult checks.
        startActivityForResult(new Intent(getActivity(), StepCounterActivity.class), 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the screen title and colour on the event bus on every resume.
        EventBus.getDefault().post(new ColorLabel(getString(R.string.step_counter),
                ContextCompat.getColor(getContext(), R.color.move_primary)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean sc;

        // The swap item reopens the activity so the user can choose again.
        if (item.getItemId() == R.id.menu_swap) {
            openStepCounter();
            sc = true;
        } else {
            sc =  super.onOptionsItemSelected(item);
        }
        return sc;
    }

    /**
     * Draws the totals and moves the today label. Example: goal 7500, totalSteps 3750 gives
     * progress 0.5, bar value 50, star hidden; the star shows once totalSteps reaches the goal.
     */
    final void updateProgress() {
        stepsText.setText(String.valueOf(totalSteps));
        claimText.setText(getString(R.string.unclaimed_steps, unclaimedSteps));

        int goal = prefs.getInt(getString(R.string.sp_usr_step_goal), 7500);
        final float progress = (float) totalSteps / (float) goal;
        progressBar.setProgress((int) (progress * 100));

        starImage.setVisibility(progress >= 1 ? View.VISIBLE : View.GONE);

        // keep the today label centred on the progress but inside the bar
        float pos = (progress * progressBar.getWidth()) - todayLayout.getWidth() / 2;

        // The label is centred on the progress point and then clamped inside the bar. Example: bar
        // 600px, label 100px, progress 0.5 gives 250; progress 1.2 gives 670, clamped to 500;
        // progress 0.05 gives -20, clamped to 0. Before layout both widths are 0, so pos is 0.
        if (pos > (progressBar.getWidth() - todayLayout.getWidth())) {
            pos = progressBar.getWidth() - todayLayout.getWidth();
        }

        if (pos < 0) {
            pos = 0;
        }

        // Slides the label from its current offset to pos over 500 ms, slowing toward the end.
        ValueAnimator animator = ValueAnimator.ofFloat(todayLayout.getTranslationX(), pos);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                todayLayout.setTranslationX((Float) valueAnimator.getAnimatedValue());
            }
        });

        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(500);
        animator.start();
    }

    private void startFetchingSteps() {
        // The helper has no UI and is added under the tag "NetworkFragment", which
        // stopFetchingSteps uses to find and remove it; commitAllowingStateLoss lets the
        // transaction go through even after state has been saved.
        com.lorrelor.sidekick.profile.StepCounterFragment stepCounterFragment =
                com.lorrelor.sidekick.profile.StepCounterFragment.newInstance(false);
        stepCounterFragment.setListener(networkListener);
        getFragmentManager().beginTransaction().add(stepCounterFragment, "NetworkFragment").commitAllowingStateLoss();
    }

    final void stopFetchingSteps() {
        Fragment fragment = getFragmentManager().findFragmentByTag("NetworkFragment");

        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK the returned extra becomes stepState, and 0 starts fetching. On any other result,
        // with no earlier choice (-1), the listener is disabled.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                stepState = data.getIntExtra(StepCounterActivity.EXTRA_STEPS, 0);
                if (stepState == 0) {
                    startFetchingSteps();
                }
            } else {
                if (stepState == -1) {
                    listener.setEnabled(false);
                }
            }
        }
    }

    /**
     * Both callbacks check isAdded because a result can arrive after the fragment is detached,
     * when getActivity and getString are not usable.
     */
    private StepCountCallbacks networkListener = new StepCountCallbacks() {
        @Override
        public void onError() {
            if (isAdded()) {
                SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_fetching_steps), null);
                // The helper is removed after an error as well, so a later fetch can add a new one
                // under the same tag.
                stopFetchingSteps();
            }
        }

        @Override
        public void onStepCount(int steps) {
            if (isAdded()) {
                // The whole fetched count is treated as unclaimed, and the total adds the steps
                // already claimed today. Example: fetched 800 with today 2500 gives 3300.
                unclaimedSteps = steps;
                int today = prefs.getInt(getString(R.string.sp_usr_step_today), 0);
                totalSteps = steps + today;
                updateProgress();
                stopFetchingSteps();
            }
        }
    };


}
