/*
 * Shows the week average popup when the week chart's average indicator is tapped, placed so that
 * its bottom edge meets the top of the indicator.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.widgets.ProfileWeekView;

import is.sidekick.app.sidekickendpoint.model.UserProfileOutput;

class WeekSelectListener implements ProfileWeekView.ProfileWeekListener {
  final ProfileLoadCallback callback;
  final UserProfileOutput output;

  WeekSelectListener(ProfileLoadCallback profileLoadCallback, UserProfileOutput userProfileOutput) {
    callback = profileLoadCallback;
    output = userProfileOutput;
  }

  @Override
  public void onAverageClicked(View indicator) {
    callback.profile.averageText.setText(String.valueOf(output.getAverageDailyScore().intValue()));
    // Only a fully faded popup is moved and animated again; a tap while it is showing just updates
    // the number.
    if (callback.profile.averagePopup.getAlpha() == 0) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) callback.profile.averagePopup.getLayoutParams();
      params.leftMargin = (int) callback.profile.weekView.getX();
      // A week view at y 200, an indicator at 50 inside it and a popup 60 high give a top margin
      // of 190.
      params.topMargin = (int) (callback.profile.weekView.getY() + indicator.getY() - callback.profile.averagePopup.getHeight());
      callback.profile.averagePopup.setLayoutParams(params);

      callback.profile.averagePopup.post(new PopupFadeRunnable(this));
    }
  }
}
