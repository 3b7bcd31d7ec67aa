/*
 * Handles the result of the friend-invite request, dismissing the dialog passed in before it
 * reports the outcome.
 */
package com.lorrelor.sidekick.challenge;

import android.app.Dialog;
import android.widget.Toast;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

class ChallengeFragment$4 implements ResultCallback<Void>
{
  final ChallengeFragment fragment;
  final Dialog dialog;

  ChallengeFragment$4(ChallengeFragment fragment, Dialog dialog)
  {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onResult(ApiResult<Void> result)
  {
    if (!this.fragment.isAdded())
      return;
    this.dialog.dismiss();
    // An error shows an error dialog with no click handler. Success shows a toast with duration 1,
    // which is Toast.LENGTH_LONG.
    if (result.getError() != null)
    {
      SidekickUtils.showErrorDialog(this.fragment.getActivity(), this.fragment.getString(R.string.error_challenge_friends), null);
      return;
    }
    Toast.makeText(this.fragment.getActivity(), R.string.success_invite_sprint, 1).show();
  }
}
