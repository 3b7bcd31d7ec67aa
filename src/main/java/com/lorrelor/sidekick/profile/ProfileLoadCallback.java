/*
 * Fills the profile from the fetched reply. It picks the info or friend-button state, then sets
 * the button label, the counts, the avatar segments, today's circles, the circle averages and tap
 * handlers, the week chart and the water count. It passes itself to CircleClickListener and
 * WeekSelectListener, which reach the fragment through it.
 */
package com.lorrelor.sidekick.profile;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.feed2.ActionLabels;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.UserProfileOutput;
import is.sidekick.app.sidekickendpoint.model.UserScoreOutput;

import java.util.List;

class ProfileLoadCallback implements ResultCallback<UserProfileOutput> {
  final ProfileFragment profile;

  ProfileLoadCallback(ProfileFragment profileFragment) {
    profile = profileFragment;
  }

  @Override
  public void onResult(ApiResult<UserProfileOutput> result) {
    // A reply that arrives after the fragment was detached is dropped.
    if (!profile.isAdded()) {
      return;
    }
    if (result.getError() != null) {
      // error state: hide info, button and progress
      profile.setState(3);
    } else {
      UserProfileOutput profileOutput = result.getData();

      int state;
      // Only statuses 1 and 5 show the info row; every other status shows the friend button,
      // labelled from the same status.
      if (profileOutput.getFriendStatus() == 1 || profileOutput.getFriendStatus() == 5) {
        // show info
        state = 0;
      } else {
        // show friend button
        state = 1;
      }

      profile.setState(state);

      String friendActionText = ActionLabels.getActionLabel(profile.getContext(), profileOutput.getFriendStatus());
      profile.friendButton.setText(friendActionText);

      Integer noOfScores = profileOutput.getNoOfScores();
      // The count is passed twice, once to pick the plural form and once as the format argument.
      String completedString = profile.getResources().getQuantityString(R.plurals.missions, noOfScores, noOfScores);
      profile.completedText.setText(completedString);

      Integer noOfFriends = profileOutput.getNoOfFriends();
      String friendsString = profile.getResources().getQuantityString(R.plurals.friends, noOfFriends, noOfFriends);
      profile.friendsText.setText(friendsString);

      UserScoreOutput userScore = profileOutput.getScore();

      if (userScore != null) {
        // Each segment is that score's share of the sum, so 2, 1 and 1 give 0.5, 0.25 and 0.25. A
        // zero sum skips the segments to avoid dividing by zero.
        float totalKicks = userScore.getFoodScore().intValue() + userScore.getMoveScore().intValue() + userScore.getZenScore().intValue();
        if (totalKicks > 0) {
          profile.profileWidget.setSegments(userScore.getFoodScore().intValue() / totalKicks, userScore.getMoveScore().intValue() / totalKicks, userScore.getZenScore().intValue() / totalKicks);
        }

        // Today's scores go through scaleValue with the goal type paired to each circle, so each
        // can reach 3.
        float food = profile.scaleValue(101, userScore.getFoodTodayScore().intValue());
        float move = profile.scaleValue(102, userScore.getMoveTodayScore().intValue());
        float zen = profile.scaleValue(103, userScore.getZenTodayScore().intValue());

        // The ring is capped at full while the text keeps the uncapped ratio, so 1.5 fills the
        // ring and reads 150%.
        profile.foodCircle.setProgress(Math.min(food, 1.f), ContextCompat.getColor(profile.getContext(), R.color.food_primary));
        profile.moveCircle.setProgress(Math.min(move, 1.f), ContextCompat.getColor(profile.getContext(), R.color.move_primary));
        profile.zenCircle.setProgress(Math.min(zen, 1.f), ContextCompat.getColor(profile.getContext(), R.color.zen_primary));

        profile.foodCircle.setBottomText(String.format("%.0f%%", food * 100));
        profile.moveCircle.setBottomText(String.format("%.0f%%", move * 100));
        profile.zenCircle.setBottomText(String.format("%.0f%%", zen * 100));
      }

      // The averages use the same scaling and are read back by CircleClickListener on a tap. They
      // are set even when the reply has no score.
      profile.foodCircle.setAverage(profile.scaleValue(101, profileOutput.getAverageDailyFoodScore().floatValue()));
      profile.moveCircle.setAverage(profile.scaleValue(102, profileOutput.getAverageDailyMoveScore().floatValue()));
      profile.zenCircle.setAverage(profile.scaleValue(103, profileOutput.getAverageDailyZenScore().floatValue()));

      View.OnClickListener circleListener = new CircleClickListener(this);
      profile.foodCircle.setOnClickListener(circleListener);
      profile.moveCircle.setOnClickListener(circleListener);
      profile.zenCircle.setOnClickListener(circleListener);

      List<Integer> scores = profileOutput.getDailyScoreTotals();
      // Copies the list into an int array for the week view and sums it for the header's plural
      // count.
      int[] scores2 = new int[scores.size()];
      int index = 0;
      int total = 0;
      for (Integer s : scores) {
        total += s;
        scores2[index] = s;
        index++;
      }

      profile.weekView.setDailyKicks(scores2, profileOutput.getAverageDailyScore().floatValue());
      profile.weekHeader.setText(profile.getResources().getQuantityString(R.plurals.profile_week_header, total, total));

      profile.weekView.setProfileWeekListener(new WeekSelectListener(this, profileOutput));

      // The water text counts up from 0 to the accumulated amount.
      profile.animateWater(profileOutput.getAccumulatedWater().intValue());
    }
  }
}
