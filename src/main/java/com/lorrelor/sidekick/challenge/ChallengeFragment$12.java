/*
 * Callback for the leaderboard request: it stops the refresh spinner, and on success it stores the
 * data in leaderboardData and rebuilds the list with updateAdapter.
 */
package com.lorrelor.sidekick.challenge;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

import is.sidekick.app.sidekickendpoint.model.LeaderboardOutput;

class ChallengeFragment$12 implements ResultCallback<LeaderboardOutput>
{
  final ChallengeFragment fragment;

  ChallengeFragment$12(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResult(ApiResult<LeaderboardOutput> result)
  {
    // Once the fragment is detached nothing runs. On error the spinner still stops, but the old
    // data stays.
    if (!this.fragment.isAdded())
      return;
    this.fragment.swipeRefresh.setRefreshing(false);
    if (result.getError() != null)
      return;
    this.fragment.leaderboardData = result.getData();
    this.fragment.updateAdapter();
  }
}
