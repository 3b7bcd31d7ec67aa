/*
 * Handles the reply to a friend request sent from the profile. On success it stores the returned
 * user as the shown user and reloads the profile, so the next tap on the button branches on the
 * new friend status.
 */
package com.lorrelor.sidekick.profile;

import android.widget.Toast;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

class AddFriendCallback implements ResultCallback<UserMiniOutput> {
  final AddFriendClickListener callback;

  AddFriendCallback(AddFriendClickListener addFriendClickListener) {
    callback = addFriendClickListener;
  }

  @Override
  public void onResult(ApiResult<UserMiniOutput> result) {
    // A reply that arrives after the fragment was detached is dropped.
    if (!callback.profile.isAdded()) {
      return;
    }
    if (result.getError() == null) {
      callback.profile.user = result.getData();
      callback.profile.loadProfile();
    } else {
      // Reload the shown user so the profile leaves the loading state, and tell the user.
      callback.profile.loadProfile();
      Toast.makeText(callback.profile.getActivity(), R.string.error_general, Toast.LENGTH_SHORT).show();
    }
  }
}
