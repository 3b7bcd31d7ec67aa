/*
 * Starts the happy hour bubble's tap animation and leaves navigation to the AnimationEndListener
 * it hands over. That listener reads the fragment and mission kept here once the animation ends.
 */
package com.lorrelor.sidekick.dashboard;

import android.view.View;

import is.sidekick.app.sidekickendpoint.model.Mission;

/**
 * Click listener for the happy hour
 */
class HappyHourClickListener implements View.OnClickListener {
    final HappyHourFragment fragment;
    final Mission mission;
    final int type;

    HappyHourClickListener(HappyHourFragment fragment, Mission mission, int type) {

        this.fragment = fragment;
        this.mission = mission;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // If no listener was set through setListener, a tap does nothing at all: there is no
        // animation and no navigation.
        if (fragment.listener2 != null) {
            AnimationEndListener listener = new AnimationEndListener(this);
            fragment.listener2.animateView(view, type, listener);
        }
    }
}
