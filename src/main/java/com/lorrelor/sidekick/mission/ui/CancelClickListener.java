/*
 * Handles the tracking screen's cancel button by asking for confirmation first. Only a yes answer
 * reaches the fragment's cancelTracking, through CancelConfirmListener; no just closes the dialog.
 */
package com.lorrelor.sidekick.mission.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorrelor.sidekick.smartfren.R;

class CancelClickListener implements View.OnClickListener {
    final MissionTrackingFragment owner;

    CancelClickListener(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(owner.getActivity())
                .setMessage(R.string.confirm_cancel)
                .setPositiveButton(R.string.yes, new CancelConfirmListener(this))
                .setNegativeButton(R.string.no, null)
                .create().show();
    }
}
