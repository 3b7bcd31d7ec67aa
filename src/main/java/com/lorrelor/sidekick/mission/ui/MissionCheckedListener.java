/*
 * Ties the unlimited checkbox to the detail stepper. While the box is checked, the stepper is
 * disabled and the unit label beside it is hidden; unchecking restores both.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

class MissionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MissionDetailFragment fragment;
    final TextView unitView;

    MissionCheckedListener(MissionDetailFragment fragment, TextView unitView) {
        this.fragment = fragment;
        this.unitView = unitView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.detailStepper.setEnabled(!isChecked);
        unitView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}
