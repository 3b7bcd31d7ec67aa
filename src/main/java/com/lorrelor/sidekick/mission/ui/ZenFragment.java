package com.lorrelor.sidekick.mission.ui;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.CountdownView;
import com.lorrelor.sidekick.widgets.ProgressCircle;
import com.google.api.client.util.DateTime;

import de.greenrobot.event.EventBus;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Score;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Runs a type 209 mind mission (a ritual): the time counts up from the start and Finish saves it
 * as the score, values[0] in whole seconds (ScoreGraphs plots type 209 as a total of seconds).
 * The score is stored locally at the start, so MissionNavigator reopens this screen, still
 * counting from the stored start, until the ritual is finished or cancelled.
 */
public class ZenFragment extends ThemedFragment {

    Mission mission;

    LocalScore localScore;

    CountdownView countdownView;

    public static ZenFragment newInstance(Mission mission, long happyHourId) {
        ZenFragment fragment = new ZenFragment();
        Bundle args = new Bundle();
        args.putString("bundle.mission", SidekickUtils.toJson(mission));
        args.putLong("bundle.happy_hour_id", happyHourId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mission = SidekickUtils.fromJson(getArguments().getString("bundle.mission"), Mission.class);
        // A happy hour id of zero or less is treated as none, as in PlaylistFragment.
        long happyHourId = getArguments().getLong("bundle.happy_hour_id", -1);

        ArrayList<LocalScore> scores = ScoreStore.queryScores(mission.getId(), SessionManager.getInstance().getCurrentUserId());
        if (scores.size() > 0) {
            localScore = scores.get(0);
        } else {
            Score score = new Score();
            score.setMissionIds(Collections.singletonList(mission.getId()));
            score.setUserId(SessionManager.getInstance().getCurrentUserId());
            if (happyHourId > 0) {
                score.setHappyHourMissionId(happyHourId);
            }
            localScore = new LocalScore(score, System.currentTimeMillis());
            ScoreStore.insertScore(localScore);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The playlist runner's screen, with only the image, the time and the two buttons shown.
        return inflater.inflate(R.layout.fragment_mission_countdown, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int missionColor = AppUtils.getPrimaryColor(getContext(), mission.getCategoryId());

        view.findViewById(R.id.linearlayout_rest).setVisibility(View.GONE);
        view.findViewById(R.id.textview_rest_next_up).setVisibility(View.GONE);
        view.findViewById(R.id.linearlayout_next_up_container).setVisibility(View.GONE);
        view.findViewById(R.id.linearlayout_mission_countdown_volume_container).setVisibility(View.GONE);
        ((ProgressCircle) view.findViewById(R.id.progresscircle_countdown)).setShouldDraw(false);
        ((ImageView) view.findViewById(R.id.imageview_countdown))
                .setImageResource(SidekickUtils.getDrawableId(getContext(), mission.getImageName()));

        // Type 2 counts up from a start on the elapsedRealtime clock, so the stored wall-clock start
        // is moved onto that clock.
        countdownView = (CountdownView) view.findViewById(R.id.countdown_view);
        countdownView.setType(2);
        countdownView.setTime(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - localScore.getStartDate()));

        View cancelButton = view.findViewById(R.id.button_countdown_first);
        View finishButton = view.findViewById(R.id.button_countdown_second);
        ((TextView) cancelButton).setText(R.string.cancel);
        ((TextView) finishButton).setText(R.string.finish);
        cancelButton.getBackground().mutate().setColorFilter(missionColor, PorterDuff.Mode.SRC_ATOP);
        finishButton.getBackground().mutate().setColorFilter(missionColor, PorterDuff.Mode.SRC_ATOP);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.cancel)
                        .setMessage(R.string.confirm_cancel)
                        .setNegativeButton(R.string.no, null)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling drops the stored score, so the next open starts anew.
                                ScoreStore.deleteScore(localScore.getLocalId());
                                listener.setEnabled(false);
                            }
                        })
                        .create().show();
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time shown, in whole seconds, as the playlist runner scores an untimed mission.
                Score score = localScore.getScore();
                score.setValue(Collections.singletonList((double) (countdownView.getTime() / 1000)));
                score.setDate(new DateTime(System.currentTimeMillis()));
                ScoreStore.updateScore(localScore);
                listener.showFragment(MissionResultsFragment.newInstance(mission.getId(), localScore));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().post(new ColorLabel(mission.getName(), AppUtils.getPrimaryColor(getContext(), mission.getCategoryId())));
    }

    @Override
    public void onDestroyView() {
        // Stops the count-up ticks of the view.
        countdownView.cancelTimer();
        super.onDestroyView();
    }
}
