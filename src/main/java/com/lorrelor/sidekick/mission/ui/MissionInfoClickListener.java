/*
 * Opens the common dialog with the mission's details text in the screen's category colour. The
 * dialog also shows the drawable found under the mission's detail image name.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;

import com.lorrelor.sidekick.util.SidekickUtils;

class MissionInfoClickListener implements View.OnClickListener {

    final MissionDetailFragment fragment;
    final int color;

    MissionInfoClickListener(MissionDetailFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        SidekickUtils.showCommonDialog(fragment.getActivity(), color, fragment.mission.getDetails(),
                SidekickUtils.getDrawableId(fragment.getActivity().getApplicationContext(), fragment.mission.getDetailsImageName()));
    }
}
