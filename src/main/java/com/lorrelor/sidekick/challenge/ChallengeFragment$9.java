/*
 * Checkbox listener that sets the fragment's friendsOnly flag and rebuilds the list.
 */
package com.lorrelor.sidekick.challenge;

import android.widget.CompoundButton;

class ChallengeFragment$9 implements CompoundButton.OnCheckedChangeListener
{
  final ChallengeFragment fragment;

  ChallengeFragment$9(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // The flag is set before updateAdapter so the rebuilt list uses the new value.
    this.fragment.friendsOnly = isChecked;
    this.fragment.updateAdapter();
  }
}
