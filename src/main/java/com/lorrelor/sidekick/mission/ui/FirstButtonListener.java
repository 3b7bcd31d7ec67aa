/*
 * On tap, calls setEnabled(false) on the reflection fragment's listener; nothing is read from the
 * seek bar.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;

class FirstButtonListener implements View.OnClickListener {
    final MissionReflectionFragment fragment;

    FirstButtonListener(MissionReflectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.setEnabled(false);
    }
}
