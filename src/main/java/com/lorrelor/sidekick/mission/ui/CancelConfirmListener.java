/*
 * Yes-button handler of the cancel confirmation. It reaches the fragment through the click
 * listener that built the dialog and then cancels tracking.
 */
package com.lorrelor.sidekick.mission.ui;

import android.content.DialogInterface;

class CancelConfirmListener implements DialogInterface.OnClickListener {
    final CancelClickListener owner;

    CancelConfirmListener(CancelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.cancelTracking();
    }
}
