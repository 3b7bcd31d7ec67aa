/*
 * Click listener that hands every click to the fragment's declineInvite, which holds all the
 * logic.
 */
package com.lorrelor.sidekick.challenge;

import android.view.View;

class ChallengeFragment$8 implements View.OnClickListener
{
  final ChallengeFragment fragment;

  ChallengeFragment$8(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.declineInvite();
  }
}
