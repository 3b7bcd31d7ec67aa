/*
 * Keeps the title and icon in step with the seek bar: each progress change rebuilds the title
 * through the fragment and shows icons[progress]. Touch start and stop need no action.
 */
package com.lorrelor.sidekick.mission.ui;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final MissionReflectionFragment fragment;
	final TextView titleView;
	final ImageView iconView;
	final int[] icons;

	SeekBarListener(MissionReflectionFragment fragment, TextView titleView, ImageView iconView, int[] icons) {
		this.fragment = fragment;
		this.titleView = titleView;
		this.iconView = iconView;
		this.icons = icons;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		titleView.setText(fragment.getSeekBarTitle(progress));
		// Progress indexes the array directly, so it must stay below icons.length, which is nine
		// for the three handled missions.
		iconView.setImageResource(icons[progress]);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
