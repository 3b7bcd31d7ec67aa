package com.lorrelor.sidekick.profile;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.f;

class StepConnectionFailedListener implements q {

	StepConnectionFailedListener(StepCounterFragment stepcounterfragment) {
		fragment = stepcounterfragment;
	}

	@Override
    public void a(ConnectionResult connectionresult) {
		Log.i(StepCounterFragment.tag,
				(new StringBuilder())
						.append("Connection failed. Cause: ")
						.append(connectionresult.toString()).toString());
		// When connectionresult.a() is false, the listener is refreshed and the result of f.a is
		// shown instead of attempting a resolution.
		if (!connectionresult.a()) {
			if (fragment.listener != null)
				fragment.listener.onRefresh();
			f.a(connectionresult.c(), fragment.getActivity(), 0).show();
			return;
		}
		try {
			Log.i(StepCounterFragment.tag,
					"Attempting to resolve failed connection");
			// Request code 201 is the one StepCounterFragment.onActivityResult checks for.
			connectionresult.a(fragment.getActivity(), 201);
		} catch (android.content.IntentSender.SendIntentException sendintentexception) {
			Log.e(StepCounterFragment.tag,
					"Exception while starting resolution activity",
					sendintentexception);
		}
	}

	final StepCounterFragment fragment;
}
