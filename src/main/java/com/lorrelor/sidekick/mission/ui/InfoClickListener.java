/*
 * Opens a dialog with the mission's details text and details image, drawn in the category colour
 * passed in; the image name is turned into a drawable id at click time.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;

import com.lorrelor.sidekick.util.SidekickUtils;

class InfoClickListener implements View.OnClickListener {
	final MissionReflectionFragment fragment;
	final int color;

	InfoClickListener(MissionReflectionFragment fragment, int color) {
		this.fragment = fragment;
		this.color = color;
	}

	@Override
	public void onClick(View view) {
		SidekickUtils
				.showCommonDialog(fragment.getActivity(),
						color, fragment.mission.getDetails(), SidekickUtils.getDrawableId(
								fragment.getActivity().getApplicationContext(),
								fragment.mission.getDetailsImageName()));
	}
}
