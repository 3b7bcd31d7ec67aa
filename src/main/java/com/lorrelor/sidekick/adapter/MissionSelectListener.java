/*
 * Callback that receives the Mission passed to onMissionSelected.
 */
package com.lorrelor.sidekick.adapter;

import is.sidekick.app.sidekickendpoint.model.Mission;

public interface MissionSelectListener {
   void onMissionSelected(Mission mission);
}
