package com.lorrelor.sidekick.challenge;

import android.content.DialogInterface;

class ChallengeFragment$13$1 implements DialogInterface.OnClickListener
{
  final ChallengeFragment$13 callback;

  ChallengeFragment$13$1(ChallengeFragment$13 callback)
  {
    this.callback = callback;
  }

  /**
   * Any click on the load-error dialog leaves this screen through setEnabled(false).
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.callback.fragment.listener.setEnabled(false);
  }
}
