package com.lorrelor.sidekick.profile;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

class AddFriendCallback implements ResultCallback<UserMiniOutput> {
  final AddFriendClickListener callback;

  AddFriendCallback(AddFriendClickListener addFriendClickListener) {
    callback = addFriendClickListener;
  }

  @Override
  public void onResult(ApiResult<UserMiniOutput> result) {
    // The reply can arrive after the fragment is detached, when its views and context may be gone.
    if (!callback.profile.isAdded()) {
      return;
    }
    if (result.getError() == null) {
      // The returned user replaces the shown one before the reload.
      callback.profile.user = result.getData();
      callback.profile.loadProfile();
    }
  }
}
