package com.lorrelor.sidekick.profile;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

class RemoveFriendCallback implements ResultCallback<Void> {
  final AddFriendClickListener callback;

  RemoveFriendCallback(AddFriendClickListener addFriendClickListener) {
    callback = addFriendClickListener;
  }

  @Override
  public void onResult(ApiResult<Void> result) {
    if (!callback.profile.isAdded()) {
      return;
    }
    if (result.getError() == null) {
      // A null status makes the next button tap send a friend request again.
      callback.profile.user.setFriendStatus(null);
      callback.profile.loadProfile();
    }
  }
}
