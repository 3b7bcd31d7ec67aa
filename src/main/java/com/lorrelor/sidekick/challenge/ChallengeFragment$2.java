/*
 * Click listener that hands every click to the fragment's leaveChallenge, which holds all the
 * logic.
 */
package com.lorrelor.sidekick.challenge;

import android.view.View;

class ChallengeFragment$2 implements View.OnClickListener
{
  final ChallengeFragment fragment;

  ChallengeFragment$2(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.leaveChallenge();
  }
}
