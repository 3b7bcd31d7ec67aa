package com.lorrelor.sidekick.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lorrelor.sidekick.callbacks.RefreshCallbacks;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.api.o;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Subscribes to step data or reads it, depending on the "bundle.subscribe" argument, and reports
 * the outcome to a RefreshCallbacks listener.
 */
public class StepCounterFragment extends Fragment {

	public StepCounterFragment() {
		client = null;
	}

	public void setListener(RefreshCallbacks refreshcallbacks) {
		listener = refreshcallbacks;
	}

	/**
	 * Passing true builds the client for subscribing; false builds it for reading steps since
	 * midnight or since the last sync.
	 */
	public static StepCounterFragment newInstance(boolean flag) {
		StepCounterFragment stepcounterfragment = new StepCounterFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("bundle.subscribe", flag);
		stepcounterfragment.setArguments(bundle);
		return stepcounterfragment;
	}

	@Override
    public void onActivityCreated(@Nullable Bundle bundle) {
		super.onActivityCreated(bundle);
		// The retained instance keeps client and listener across activity recreation.
		setRetainInstance(true);
		Bundle bundle1 = getArguments();
		subscribeRequested = bundle1.getBoolean("bundle.subscribe");
		buildClient();
	}

	@Override
    public void onStart() {
		super.onStart();
		Log.i(tag, "Connecting...");
		client.b();
	}

	@Override
    public void onStop() {
		super.onStop();
		if (client.d())
			client.c();
	}

	@Override
    public void onActivityResult(int i, int j, Intent intent) {
		// -1 is Activity.RESULT_OK; 201 matches the request code used when resolving a failed
		// connection.
		if (i == 201 && j == -1) {
			if (!client.e() && !client.d())
				client.b();
		} else {
			// Any other result for that request code tells the listener to refresh.
			if (i == 201 && j != -1 && listener != null)
				listener.onRefresh();
		}
	}

	final void subscribe() {
		com.google.android.gms.fitness.c_2.l.a(client, DataType.a).a(new SubscribeCallback(this));
	}

	private void buildClient() {
		o o1 = new o(getActivity());
		if(subscribeRequested) { 
			o1.a(com.google.android.gms.fitness.c_2.k);
		}else {
		 o1.a(com.google.android.gms.fitness.c_2.o);	
		}
		
		client = o1.a(new Scope("https://www.googleapis.com/auth/fitness.activity.read")).a(new StepConnectionCallbacks(this)).a(new StepConnectionFailedListener(this)).b();
	
		
	}

	final void readSteps() {
		// Does nothing after detach, since getActivity and getString need a host.
		if (isAdded()) {
		
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			long currentTime = calendar.getTimeInMillis();
			
			// Start of today in local time: 14:35:12 becomes 00:00:00.000 of the same day.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			long startTime = calendar.getTimeInMillis();
			
			SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
			long lastSync = preferences.getLong(getString(R.string.sp_usr_step_last), 0L);
			// Starts at the stored last sync when it is later than midnight, so earlier steps are
			// not counted again. The default of 0 never wins.
			if (lastSync > startTime)
			{
				startTime = lastSync;
			}
			
			
			
			// The read range runs from startTime to the moment captured above, in milliseconds.
			DataReadRequest datareadrequest = (new com.google.android.gms.fitness.request.a_2()).a(DataType.a, DataType.E).a(1, TimeUnit.DAYS).a(startTime, currentTime, TimeUnit.MILLISECONDS).a();

			com.google.android.gms.fitness.c_2.p.a(client, datareadrequest).a(
					new StepReadCallback(this));
		}
	}

	private n client;
	RefreshCallbacks listener;
	boolean subscribeRequested;
	public static final String tag = StepCounterFragment.class.getSimpleName();


}
