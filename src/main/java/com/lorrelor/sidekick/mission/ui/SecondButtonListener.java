/*
 * Turns the seek-bar reading into a score for the current user and this mission, with the current
 * time as its date, then opens the results screen with the score wrapped in a LocalScore.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;
import android.widget.SeekBar;

import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;

import is.sidekick.app.sidekickendpoint.model.Score;

import java.util.Collections;

class SecondButtonListener implements View.OnClickListener {
    final MissionReflectionFragment fragment;
    final SeekBar seekBar;

    SecondButtonListener(MissionReflectionFragment fragment, SeekBar seekBar) {
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        Score score = new Score();
        // The stored value is progress + 1, held as a one-element list; progress 0 becomes 1.0 and
        // progress 4 becomes 5.0, which matches the star count in the title.
        score.setValue(Collections.singletonList(Double.valueOf(seekBar.getProgress() + 1)));
        score.setDate(new com.google.api.client.util.DateTime(System.currentTimeMillis()));
        score.setUserId(SessionManager.getInstance().getCurrentUserId());
        score.setMissionIds(Collections.singletonList(fragment.mission.getId()));
        fragment.listener.showFragment(MissionResultsFragment
                .newInstance(fragment.mission.getId(), new LocalScore(score, System.currentTimeMillis())));
    }
}
