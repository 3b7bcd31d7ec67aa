package com.lorrelor.sidekick.profile;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.w;

class SubscribeCallback implements w<Status> {

	SubscribeCallback(StepCounterFragment stepcounterfragment) {
		fragment = stepcounterfragment;
	}

	@Override
    public void a(Status status) {
		// When status.e() holds, reports 0 through onScrollTo; otherwise calls onRefresh. A null
		// listener skips both.
		if (status.e()) {
			if (fragment.listener != null)
				fragment.listener.onScrollTo(0);
		} else if (fragment.listener != null) {
			fragment.listener.onRefresh();
			return;
		}
	}

	final StepCounterFragment fragment;
}
