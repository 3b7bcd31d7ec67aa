/*
 * Handles the result of loading the challenge. On success it stores the challenge, passes it to
 * the adapter, binds the views and turns on the options menu, and only then calls loadUsers. On
 * error it stops the spinner and shows an error dialog.
 */
package com.lorrelor.sidekick.challenge;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;

class ChallengeFragment$13 implements ResultCallback<ChallengeOutput>
{
  final ChallengeFragment fragment;

  ChallengeFragment$13(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResult(ApiResult<ChallengeOutput> result)
  {
    if (!this.fragment.isAdded())
      return;
    if (result.getError() == null)
    {
      this.fragment.fromPush = false;
      this.fragment.challenge = result.getData();
      this.fragment.adapter.setChallenge(this.fragment.challenge);
      this.fragment.bindData(true);
      this.fragment.setHasOptionsMenu(true);
      this.fragment.loadUsers();
      return;
    }
    this.fragment.swipeRefresh.setRefreshing(false);
    // The dialog's click handler gets this callback so it can reach the fragment's listener.
    SidekickUtils.showErrorDialog(this.fragment.getActivity(), this.fragment.getString(R.string.error_challenge_load), new ChallengeFragment$13$1(this));
  }
}
