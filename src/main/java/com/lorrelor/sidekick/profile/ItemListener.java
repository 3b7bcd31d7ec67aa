/*
 * Reacts to taps on completed-mission rows. A tap finds the GPX URL of the matching score and
 * starts an authenticated download handled by ScoreDownloadCallback. A long press offers a delete
 * menu handled by MenuListener, but only to the signed-in user.
 */
package com.lorrelor.sidekick.profile;

import android.app.Dialog;

import com.lorrelor.sidekick.adapter.CompletedMissionListener;
import com.lorrelor.sidekick.api.ApiClient;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.ScoreOutput;

import java.util.ArrayList;

class ItemListener implements CompletedMissionListener {

    final CompletedMissionsFragment fragment;

    ItemListener(CompletedMissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Score score) {
        String gpx = null;
        // The score is matched by id against the raw outputs kept by the fragment. If no output
        // matches, or its URL is null, the tap does nothing and no dialog appears.
        for (ScoreOutput output : fragment.scores) {
            if (score.getId().equals(output.getScoreId())) {
                gpx = output.getGpxUrl();
                break;
            }
        }
        if (gpx != null) {
            Dialog loading = SidekickUtils.showLoadingDialog(fragment.getActivity());
            ApiClient.getWithAuth(gpx, new ScoreDownloadCallback(this, loading, score));
        }
    }

    @Override
    public void onItemLongClick(Score score) {
        if (fragment.isCurrentUser()) {
            ArrayList<Score> selection = fragment.adapter.getSelectedScores();
            // The menu title is the selected count, such as "3". It is null when nothing is
            // selected.
            String title = selection.size() > 0 ? String.valueOf(selection.size()) : null;
            fragment.listener.addMenuItem(R.menu.delete, title, new MenuListener(this));
        }
    }

}
