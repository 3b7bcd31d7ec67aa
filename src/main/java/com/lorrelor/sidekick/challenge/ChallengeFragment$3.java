/*
 * Click handler that opens the challenge's missions. Several missions give a picker dialog, a
 * single one opens at once, and an empty list does nothing.
 */
package com.lorrelor.sidekick.challenge;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.feed2.MissionNavigator;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;

class ChallengeFragment$3 implements View.OnClickListener
{
  final ChallengeFragment fragment;

  ChallengeFragment$3(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    if (this.fragment.challenge.getMissionIds().size() > 1)
    {
      ArrayList missions = MissionDao.getByIds(this.fragment.challenge.getMissionIds());
      // Names are copied from the loaded missions in order, so each list index matches its dialog
      // row for the item handler.
      String[] names = new String[missions.size()];
      for (int i = 0; i < missions.size(); i++)
      {
        names[i] = ((Mission)missions.get(i)).getName();
      }
      new AlertDialog.Builder(this.fragment.getActivity()).setItems(names, new ChallengeFragment$3$1(this, missions)).create().show();
    }
    else if (this.fragment.challenge.getMissionIds().size() == 1)
    {
      // With exactly one id the mission opens straight away, with no dialog.
      Mission mission = MissionDao.getById(this.fragment.challenge.getMissionIds().get(0));
      MissionNavigator.openMission(this.fragment.getActivity(), null, mission, this.fragment.listener, null);
    }
  }
}
