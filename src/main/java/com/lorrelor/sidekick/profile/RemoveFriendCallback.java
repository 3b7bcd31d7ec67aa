/*
 * Handles the reply to removing the shown user as a friend. On success it clears the cached friend
 * status, so the next tap on the button sends a new request, and then reloads the profile.
 */
package com.lorrelor.sidekick.profile;

import android.widget.Toast;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;

class RemoveFriendCallback implements ResultCallback<Void> {
  final AddFriendClickListener callback;

  RemoveFriendCallback(AddFriendClickListener addFriendClickListener) {
    callback = addFriendClickListener;
  }

  @Override
  public void onResult(ApiResult<Void> result) {
    // Dropped if the fragment was detached in the meantime.
    if (!callback.profile.isAdded()) {
      return;
    }
    if (result.getError() == null) {
      callback.profile.user.setFriendStatus(null);
      callback.profile.loadProfile();
    } else {
      // Reload the shown user so the profile leaves the loading state, and tell the user.
      callback.profile.loadProfile();
      Toast.makeText(callback.profile.getActivity(), R.string.error_general, Toast.LENGTH_SHORT).show();
    }
  }
}
