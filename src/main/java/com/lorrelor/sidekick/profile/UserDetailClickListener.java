/*
 * Opens the completed missions list for the shown user's id when the completed count on the
 * profile is tapped.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;

class UserDetailClickListener implements View.OnClickListener {
  final ProfileFragment profile;

  UserDetailClickListener(ProfileFragment profileFragment) {
    profile = profileFragment;
  }

  @Override
  public void onClick(View v) {
    profile.listener.showFragment(CompletedMissionsFragment.newInstance(profile.user.getUserId()));
  }
}
