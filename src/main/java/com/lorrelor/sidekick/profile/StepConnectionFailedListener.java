/*
 * Handles a failed Google API client connection for the step fragment. A failure without a
 * resolution reports onError to the listener, if one is set, and shows the Play services error
 * dialog. A resolvable failure starts the resolution activity with request code 201, which
 * StepCounterFragment.onActivityResult checks before reconnecting. If that activity cannot be
 * launched the exception is only logged, so the listener hears nothing.
 */
package com.lorrelor.sidekick.profile;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.GooglePlayServicesUtil;

class StepConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

	StepConnectionFailedListener(StepCounterFragment stepcounterfragment) {
		fragment = stepcounterfragment;
	}

	@Override
    public void onConnectionFailed(ConnectionResult connectionresult) {
		Log.i(StepCounterFragment.tag,
				(new StringBuilder())
						.append("Connection failed. Cause: ")
						.append(connectionresult.toString()).toString());
		// When connectionresult.hasResolution() is false, the listener gets onError and the result of GooglePlayServicesUtil.getErrorDialog is
		// shown instead of attempting a resolution.
		if (!connectionresult.hasResolution()) {
			if (fragment.listener != null)
				fragment.listener.onError();
			GooglePlayServicesUtil.getErrorDialog(connectionresult.getErrorCode(), fragment.getActivity(), 0).show();
			return;
		}
		try {
			Log.i(StepCounterFragment.tag,
					"Attempting to resolve failed connection");
			connectionresult.startResolutionForResult(fragment.getActivity(), 201);
		} catch (android.content.IntentSender.SendIntentException sendintentexception) {
			Log.e(StepCounterFragment.tag,
					"Exception while starting resolution activity",
					sendintentexception);
		}
	}

	final StepCounterFragment fragment;
}
