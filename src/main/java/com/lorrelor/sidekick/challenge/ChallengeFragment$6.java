/*
 * Handles the reply that removes the current user from the challenge state. It shows the join
 * button, clears the user's rank and score, lowers the participant count, replaces the friends
 * list and drops the user's leaderboard entry, then redraws.
 */
package com.lorrelor.sidekick.challenge;

import is.sidekick.app.sidekickendpoint.model.ChallengeUserOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.session.SessionManager;

import java.util.ArrayList;
import java.util.Iterator;

class ChallengeFragment$6 implements ResultCallback<CollectionResponseChallengeUserOutput>
{
  final ChallengeFragment fragment;

  ChallengeFragment$6(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResult(ApiResult<CollectionResponseChallengeUserOutput> result)
  {
    if (!this.fragment.isAdded())
      return;
    if (result.getError() == null)
    {
      this.fragment.joinButton.setVisibility(0);
      this.fragment.challenge.setMyRank(null);
      this.fragment.challenge.setMyScore(null);
      // The status is set to 1, and rank and score become null rather than zero.
      this.fragment.challenge.setMyStatus(Integer.valueOf(1));
      // For example, 11 becomes 10.
      this.fragment.challenge.setParticipantCount(Integer.valueOf(this.fragment.challenge.getParticipantCount().intValue() - 1));
      // A null body still gives an empty, non-null friends list.
      if (result.getData() != null)
        this.fragment.leaderboardData.setLeaderboardFriends(result.getData().getItems());
      else
        this.fragment.leaderboardData.setLeaderboardFriends(new ArrayList<ChallengeUserOutput>());
      if (this.fragment.leaderboardData.getLeaderboard() == null)
        this.fragment.leaderboardData.setLeaderboard(new ArrayList<ChallengeUserOutput>());
      // Remove the current user from the leaderboard
      Iterator<ChallengeUserOutput> iterator = this.fragment.leaderboardData.getLeaderboard().iterator();
      // The loop stops at the first matching entry, so only one entry is removed.
      while (iterator.hasNext())
      {
        if (iterator.next().getUser().getUserId().equals(SessionManager.getInstance().getCurrentUserId()))
        {
          iterator.remove();
          break;
        }
      }
      // The friends filter stays usable only while other entries remain.
      this.fragment.friendsCheckBox.setEnabled(this.fragment.leaderboardData.getLeaderboard().size() > 0);
      this.fragment.bindData(true);
      this.fragment.updateAdapter();
      this.fragment.getActivity().invalidateOptionsMenu();
    }
    // Hidden on success and on error alike, but not after the early return when the fragment is
    // detached.
    this.fragment.hideProgress();
  }
}
