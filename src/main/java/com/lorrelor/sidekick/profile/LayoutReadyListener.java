/*
 * Loads the avatar image into the profile widget on the widget's first layout pass.
 */
package com.lorrelor.sidekick.profile;

import android.view.ViewTreeObserver;

import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ProfileFragment profile;
  final UserMiniOutput output;

  LayoutReadyListener(ProfileFragment profileFragment, UserMiniOutput userOutput) {
    profile = profileFragment;
    output = userOutput;
  }

  @Override
  public void onGlobalLayout() {
    // Removing itself first keeps the image from being loaded again on every later layout pass.
    SidekickUtils.removeLayoutListener(profile.profileWidget, this);
    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(output.getImageHref(), profile.profileWidget.getImageView());
  }
}
