/*
 * Callback interface that receives the Mission whose grid cell was tapped.
 */
package com.lorrelor.sidekick.adapter;

import is.sidekick.app.sidekickendpoint.model.Mission;

public interface MissionClickListener {

    public void onMissionClick(Mission mission);

}
