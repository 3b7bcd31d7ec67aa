/*
 * Once the Google API client connects, carries out the step fragment's task. It subscribes to step
 * recording when subscribeRequested is set and otherwise reads step history. Connection suspension
 * is ignored.
 */
package com.lorrelor.sidekick.profile;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

class StepConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

	StepConnectionCallbacks(StepCounterFragment stepcounterfragment) {
		fragment = stepcounterfragment;
	}

	@Override
    public void onConnected(Bundle bundle) {
		Log.i(StepCounterFragment.tag, "Connected!!!");
		if (fragment.subscribeRequested) {
			fragment.subscribe();
			return;
		} else {
			fragment.readSteps();
			return;
		}
	}

	@Override
    public void onConnectionSuspended(int i) {
	}

	final StepCounterFragment fragment;
}
