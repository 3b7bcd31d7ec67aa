/*
 * Item handler for the mission picker shown when a challenge has several missions; it opens the
 * chosen mission.
 */
package com.lorrelor.sidekick.challenge;

import android.content.DialogInterface;

import com.lorrelor.sidekick.feed2.MissionNavigator;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;

class ChallengeFragment$3$1 implements DialogInterface.OnClickListener
{
  final ChallengeFragment$3 clickListener;
  final ArrayList missions;

  ChallengeFragment$3$1(ChallengeFragment$3 clickListener, ArrayList missions)
  {
    this.clickListener = clickListener;
    this.missions = missions;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // which is the index of the tapped row. It matches the missions list because the row names
    // were built from that list in the same order.
    MissionNavigator.openMission(this.clickListener.fragment.getActivity(), null, (Mission)this.missions.get(which), this.clickListener.fragment.listener, null);
  }
}
