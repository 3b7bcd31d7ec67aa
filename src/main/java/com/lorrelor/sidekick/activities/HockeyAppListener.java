package com.lorrelor.sidekick.activities;

import net.hockeyapp.android.c_2;

/**
 * Answers true from a() in every case.
 */
class HockeyAppListener extends c_2 {

    final BaseActivity activity;

    HockeyAppListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a() {
        return true;
    }
}
