/*
 * Sends the friend action for the shown user when the profile's friend button is tapped, and keeps
 * the profile in its loading state until a callback reloads it.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;

import com.lorrelor.sidekick.api.SidekickApi;

class AddFriendClickListener implements View.OnClickListener {
  final ProfileFragment profile;

  AddFriendClickListener(ProfileFragment profileFragment) {
    profile = profileFragment;
  }

  @Override
  public void onClick(View v) {
    // loading state
    profile.setState(2);

    // Reads the cached user's friend status: null, 4 or 3 sends a request, and any other value
    // goes to rejectFriend.
    if (profile.user.getFriendStatus() == null || profile.user.getFriendStatus() == 4 || profile.user.getFriendStatus() == 3) {
      SidekickApi.getInstance().addFriend(profile.user.getUserId(), null, null, new AddFriendCallback(this));
    } else {
      SidekickApi.getInstance().rejectFriend(profile.user.getUserId(), new RemoveFriendCallback(this));
    }
  }
}
