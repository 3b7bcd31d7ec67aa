/*
 * BaseActivity.onResume passes this to the HockeyApp CrashManager, so stored crash reports are
 * sent without asking the user.
 */
package com.lorrelor.sidekick.activities;

import net.hockeyapp.android.CrashManagerListener;

/**
 * Answers true from shouldAutoUploadCrashes() in every case.
 */
class HockeyAppListener extends CrashManagerListener {

    final BaseActivity activity;

    HockeyAppListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldAutoUploadCrashes() {
        return true;
    }
}
