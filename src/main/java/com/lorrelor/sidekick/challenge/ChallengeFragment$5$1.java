/*
 * Positive-button handler for the mission prompt; it opens the one mission captured when the
 * dialog was built.
 */
package com.lorrelor.sidekick.challenge;

import android.content.DialogInterface;

import com.lorrelor.sidekick.feed2.MissionNavigator;

import is.sidekick.app.sidekickendpoint.model.Mission;

class ChallengeFragment$5$1 implements DialogInterface.OnClickListener
{
  final ChallengeFragment$5 callback;
  final Mission mission;

  ChallengeFragment$5$1(ChallengeFragment$5 callback, Mission mission)
  {
    this.callback = callback;
    this.mission = mission;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The which value is ignored because the dialog offers only this one mission.
    MissionNavigator.openMission(this.callback.fragment.getActivity(), null, this.mission, this.callback.fragment.listener, null);
  }
}
