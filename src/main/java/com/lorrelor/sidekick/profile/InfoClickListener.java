/*
 * Opens the friend list of the shown user, passing the display name and user id, when the friends
 * count on the profile is tapped.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;

import com.lorrelor.sidekick.friends.FriendListFragment;

class InfoClickListener implements View.OnClickListener {
  final ProfileFragment profile;

  InfoClickListener(ProfileFragment profileFragment) {
    profile = profileFragment;
  }

  @Override
  public void onClick(View v) {
    profile.listener.showFragment(FriendListFragment.newForFriend(profile.user.getDisplayName(), profile.user.getUserId()));
  }
}
