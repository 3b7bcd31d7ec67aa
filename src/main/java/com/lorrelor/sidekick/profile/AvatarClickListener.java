/*
 * Opens the settings screen when the avatar is tapped; ProfileFragment attaches this listener only
 * on one's own profile.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;

import com.lorrelor.sidekick.settings.SettingsFragment;

class AvatarClickListener implements View.OnClickListener {
  final ProfileFragment profile;

  AvatarClickListener(ProfileFragment profileFragment) {
    profile = profileFragment;
  }

  @Override
  public void onClick(View v) {
    profile.listener.showFragment(SettingsFragment.newInstance());
  }
}
