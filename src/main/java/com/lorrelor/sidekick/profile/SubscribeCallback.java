package com.lorrelor.sidekick.profile;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ResultCallback;

class SubscribeCallback implements ResultCallback<Status> {

	SubscribeCallback(StepCounterFragment stepcounterfragment) {
		fragment = stepcounterfragment;
	}

	@Override
    public void onResult(Status status) {
		// When status.isSuccess() holds, reports 0 through onStepCount; otherwise calls onError. A null
		// listener skips both.
		if (status.isSuccess()) {
			if (fragment.listener != null)
				fragment.listener.onStepCount(0);
		} else if (fragment.listener != null) {
			fragment.listener.onError();
			return;
		}
	}

	final StepCounterFragment fragment;
}
