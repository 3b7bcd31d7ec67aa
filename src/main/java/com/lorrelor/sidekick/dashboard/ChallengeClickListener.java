/*
 * Opens the full challenge screen when a dashboard challenge bubble is tapped. It asks the bubble
 * fragment's inherited listener to show a ChallengeFragment built from the challenge output
 * captured at construction.
 */
package com.lorrelor.sidekick.dashboard;

import android.view.View;

import com.lorrelor.sidekick.challenge.ChallengeFragment;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;

class ChallengeClickListener implements View.OnClickListener {
    final DashboardChallengeFragment fragment;
    final ChallengeOutput output;

    ChallengeClickListener(DashboardChallengeFragment fragment, ChallengeOutput output) {
        this.fragment = fragment;
        this.output = output;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.showFragment(ChallengeFragment.newInstance(output));
    }
}
