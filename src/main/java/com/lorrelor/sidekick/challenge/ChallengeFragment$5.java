/*
 * Handles a reply that lists challenge users including the current user. On success it hides the
 * join button and copies that user's entry into the challenge and the leaderboard, then re-sorts
 * and redraws. It then may prompt for one unscored mission and refreshes the options menu. On
 * error only the join button is shown again. The progress indicator is hidden in both cases.
 */
package com.lorrelor.sidekick.challenge;

import android.support.v7.app.AlertDialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.feed2.ChallengeStatus;

import is.sidekick.app.sidekickendpoint.model.ChallengeUserOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;
import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

class ChallengeFragment$5 implements ResultCallback<CollectionResponseChallengeUserOutput>
{
  final ChallengeFragment fragment;

  ChallengeFragment$5(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResult(ApiResult<CollectionResponseChallengeUserOutput> result)
  {
    if (!this.fragment.isAdded())
      return;
    // 0 and 8 are View.VISIBLE and View.GONE, so the join button stays visible only when the
    // request failed.
    this.fragment.joinButton.setVisibility(result.getError() != null ? 0 : 8);
    if (result.getError() == null)
    {
      CollectionResponseChallengeUserOutput response = result.getData();
      if (response != null)
      {
        // The friends list is replaced as a whole by the returned items.
        this.fragment.leaderboardData.setLeaderboardFriends(response.getItems());
        ChallengeUserOutput currentUser = null;
        for (ChallengeUserOutput userOutput : response.getItems())
        {
          // The first entry whose user id equals the session's user id is taken.
          if (userOutput.getUser().getUserId().longValue() == SessionManager.getInstance().getCurrentUserId())
          {
            currentUser = userOutput;
            break;
          }
        }
        // Without the current user's entry the standings update is skipped. The mission prompt,
        // invalidateOptionsMenu and hideProgress still run.
        if (currentUser != null)
        {
        // Copy the current user's standing into the challenge and add them to the leaderboard
        this.fragment.challenge.setMyRank(currentUser.getRank());
        this.fragment.challenge.setMyScore(currentUser.getScore());
        this.fragment.challenge.setMyStatus(currentUser.getStatus());
        // The count goes up by one; for example, 10 becomes 11.
        this.fragment.challenge.setParticipantCount(Integer.valueOf(this.fragment.challenge.getParticipantCount().intValue() + 1));
        List<ChallengeUserOutput> leaderboard = this.fragment.leaderboardData.getLeaderboard();
        // A missing leaderboard is created and stored on leaderboardData so the add below has a
        // list to go into.
        if (leaderboard == null)
        {
          leaderboard = new ArrayList<ChallengeUserOutput>();
          this.fragment.leaderboardData.setLeaderboard(leaderboard);
        }
        leaderboard.add(currentUser);
        // Sorting again with the fragment's userComparator moves the appended entry to its ordered
        // place instead of leaving it at the end.
        Collections.sort(leaderboard, this.fragment.userComparator);
        // The leaderboard now holds at least this entry, so the friends filter can be used.
        this.fragment.friendsCheckBox.setEnabled(true);
        this.fragment.bindData(true);
        this.fragment.updateAdapter();
        }
      }
      // The status is read once, before the loop, and must be ONGOING for the prompt to appear.
      ChallengeStatus status = this.fragment.getChallengeState();
      if (this.fragment.challenge.getMissionIds() != null && this.fragment.challenge.getMissionIds().size() > 0)
      {
        // Missions this user has already scored are skipped.
        HashSet<Long> scoredMissionIds = ScoreStore.getMissionIds(SessionManager.getInstance().getCurrentUserId());
        // Offer the first unscored mission of category 101 and type 201 while the challenge is ongoing
        for (Long missionId : this.fragment.challenge.getMissionIds())
        {
          if (!scoredMissionIds.contains(missionId))
          {
            Mission mission = MissionDao.getById(missionId);
            if (mission.getCategoryId().intValue() == 101 && mission.getTypeId().intValue() == 201 && status == ChallengeStatus.ONGOING)
            {
              new AlertDialog.Builder(this.fragment.getActivity()).setTitle(mission.getName())
                  .setMessage(this.fragment.getString(R.string.challenge_food, mission.getName()))
                  .setPositiveButton(R.string.yes, new ChallengeFragment$5$1(this, mission))
                  .setNegativeButton(R.string.no, null).create().show();
              // The loop stops after the first match, so at most one prompt is shown.
              break;
            }
          }
        }
      }
      // This runs on every successful reply, even when no entry for the current user was found.
      this.fragment.getActivity().invalidateOptionsMenu();
    }
    // Runs on both success and error, but not when detached.
    this.fragment.hideProgress();
  }
}
