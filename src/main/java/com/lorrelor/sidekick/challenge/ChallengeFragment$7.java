/*
 * Row click listener that opens the tapped user's profile through the fragment's listener.
 */
package com.lorrelor.sidekick.challenge;

import android.view.View;
import android.widget.AdapterView;

import com.lorrelor.sidekick.profile.ProfileFragment;

import is.sidekick.app.sidekickendpoint.model.ChallengeUserOutput;

class ChallengeFragment$7 implements AdapterView.OnItemClickListener
{
  final ChallengeFragment fragment;

  ChallengeFragment$7(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The cast requires the list's adapter to hold a ChallengeUserOutput at every position.
    ChallengeUserOutput userOutput = (ChallengeUserOutput)parent.getItemAtPosition(position);
    this.fragment.listener.showFragment(ProfileFragment.newInstance(userOutput.getUser()));
  }
}
