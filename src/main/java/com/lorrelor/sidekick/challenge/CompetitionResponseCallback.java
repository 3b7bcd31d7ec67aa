/*
 * Handles the result of loadCompetition. It always stops the pull-to-refresh spinner, then on
 * success stores the competition in the fragment and starts the feed when there is no bot. A
 * push-built challenge is replaced by a full one, and the adapter, header text and options menu
 * are then rebound. Results that arrive after the fragment is detached are ignored.
 */
package com.lorrelor.sidekick.challenge;

import android.text.Spannable;
import android.view.View;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.feed2.ChallengeUtils;

import is.sidekick.app.sidekickendpoint.model.CompetitionOutput;

class CompetitionResponseCallback implements ResultCallback<CompetitionOutput> {
    final CompetitionFragment fragment;

    CompetitionResponseCallback(CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<CompetitionOutput> result) {
        // Skipped when the fragment is no longer added, since getActivity and getContext can then
        // return null.
        if (fragment.isAdded()) {
            // Cleared on errors as well, so a failed refresh still stops the spinner.
            fragment.refreshLayout.setRefreshing(false);

            if (result.getError() == null) {
                fragment.setHasOptionsMenu(true);
                fragment.competition = result.getData();

                if (fragment.competition.getBot() == null) {
                    fragment.loadFeed();
                }

                if (fragment.isPushChallenge) {
                    // Must come before bindHeader and buildHowToText, which read the dates, unit
                    // and missions that the push payload lacked.
                    fragment.challenge = ChallengeUtils.toChallenge(fragment.competition);
                    fragment.adapter.setChallenge(fragment.challenge);

                    // Cleared so that buildHowToText and updateTimeLeft now work from the full
                    // challenge.
                    fragment.isPushChallenge = false;
                }
                // The feed now keys on the competition id instead of the challenge id used in
                // onViewCreated.
                fragment.feedLayout.setup(1, fragment.competition.getCompetitionId());

                if (fragment.competition.getBot() != null) {
                    ChallengeUtils.insertDailyDose(fragment.getContext(), fragment.competition);
                }

                fragment.adapter.setCompetition(fragment.competition);
                fragment.typeView.setText(fragment.buildHowToText());
                Spannable spannable = fragment.buildGroupNamesText();
                if (spannable.length() > 0) {
                    fragment.teamNameView.setText(spannable);

                    fragment.teamNameView.setVisibility(View.VISIBLE);
                }
                fragment.getActivity().invalidateOptionsMenu();
                fragment.bindHeader();
            }
        }
    }
}
