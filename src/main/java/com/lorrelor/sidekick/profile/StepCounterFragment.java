/*
 * Owns one GoogleApiClient for fitness step data. The subscribe flag from newInstance is read in
 * onActivityCreated and decides both which API the client is built with and what
 * StepConnectionCallbacks does once connected: a recording subscription or a history read. The
 * client connects in onStart and disconnects in onStop. After a failed connection is resolved
 * through request code 201, onActivityResult reconnects. Outcomes reach the optional listener
 * field through SubscribeCallback, StepReadCallback and the failure paths.
 */
package com.lorrelor.sidekick.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lorrelor.sidekick.callbacks.StepCountCallbacks;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Subscribes to step data or reads it, depending on the "bundle.subscribe" argument, and reports
 * the outcome to a StepCountCallbacks listener.
 */
public class StepCounterFragment extends Fragment {

	public StepCounterFragment() {
		// client stays null until buildClient runs in onActivityCreated, which the lifecycle calls
		// before onStart and onStop use it.
		client = null;
	}

	/**
	 * The listener may stay null; every callback that reports to it checks for null first.
	 */
	public void setListener(StepCountCallbacks callbacks) {
		listener = callbacks;
	}

	/**
	 * The flag is kept in the arguments so onActivityCreated can read it back, including after
	 * recreation.
	 */
	public static StepCounterFragment newInstance(boolean subscribe) {
		StepCounterFragment stepcounterfragment = new StepCounterFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("bundle.subscribe", subscribe);
		stepcounterfragment.setArguments(bundle);
		return stepcounterfragment;
	}

	@Override
    public void onActivityCreated(@Nullable Bundle bundle) {
		super.onActivityCreated(bundle);
		// Retaining the instance keeps fields such as listener across activity recreation;
		// onActivityCreated still runs again then and builds a fresh client.
		setRetainInstance(true);
		subscribeRequested = getArguments().getBoolean("bundle.subscribe");
		buildClient();
	}

	@Override
    public void onStart() {
		super.onStart();
		Log.i(tag, "Connecting...");
		// The outcome arrives in StepConnectionCallbacks or StepConnectionFailedListener.
		client.connect();
	}

	@Override
    public void onStop() {
		super.onStop();
		if (client.isConnected() || client.isConnecting())
			client.disconnect();
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 201 matches the request code used when resolving a failed
		// connection.
		if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
			// Reconnects only when no attempt is under way, so an already connecting or connected
			// client is left alone.
			if (!client.isConnecting() && !client.isConnected())
				client.connect();
		} else {
			// Any other result for that request code reports an error to the listener.
			if (requestCode == 201 && resultCode != Activity.RESULT_OK && listener != null)
				listener.onError();
		}
	}

	final void subscribe() {
		// Subscribes to step-count deltas through the Recording API. Only
		// StepConnectionCallbacks.onConnected calls this, so the client is connected by then.
		com.google.android.gms.fitness.Fitness.RecordingApi.subscribe(client, DataType.TYPE_STEP_COUNT_DELTA).setResultCallback(new SubscribeCallback(this));
	}

	/**
	 * Adds the Recording API when subscribing and the History API otherwise, matching the branch
	 * onConnected takes; both clients also request the activity-read scope.
	 */
	private void buildClient() {
		Builder builder = new Builder(getActivity());
		if(subscribeRequested) { 
			builder.addApi(com.google.android.gms.fitness.Fitness.RECORDING_API);
		}else {
		 builder.addApi(com.google.android.gms.fitness.Fitness.HISTORY_API);	
		}
		
		client = builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.read")).addConnectionCallbacks(new StepConnectionCallbacks(this)).addOnConnectionFailedListener(new StepConnectionFailedListener(this)).build();
	
		
	}

	/**
	 * Reads steps from today's local midnight, or from the stored last sync time if that is later,
	 * up to now, aggregated into one-day buckets. At 15:00 with a last sync at 09:30 today the
	 * range is 09:30 to 15:00, while a sync from yesterday keeps midnight. Nothing is read if the
	 * fragment is detached.
	 */
	final void readSteps() {
		if (isAdded()) {
		
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			long currentTime = calendar.getTimeInMillis();
			
			// Clearing hour, minute, second and millisecond moves the calendar to today's local
			// midnight.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			long startTime = calendar.getTimeInMillis();
			
			SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
			// Defaults to 0 when never stored, which is earlier than midnight, so the start stays
			// at midnight.
			long lastSync = preferences.getLong(getString(R.string.sp_usr_step_last), 0L);
			if (lastSync > startTime)
			{
				startTime = lastSync;
			}
			
			
			
			DataReadRequest datareadrequest = (new com.google.android.gms.fitness.request.DataReadRequest.Builder()).aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA).bucketByTime(1, TimeUnit.DAYS).setTimeRange(startTime, currentTime, TimeUnit.MILLISECONDS).build();

			com.google.android.gms.fitness.Fitness.HistoryApi.readData(client, datareadrequest).setResultCallback(
					new StepReadCallback(this));
		}
	}

	private GoogleApiClient client;
	/**
	 * Optional receiver of step counts and errors; when it is null, results are dropped.
	 */
	StepCountCallbacks listener;
	/**
	 * Chooses the API in buildClient and the action in onConnected.
	 */
	boolean subscribeRequested;
	/**
	 * Log tag shared by the step connection callbacks.
	 */
	public static final String tag = StepCounterFragment.class.getSimpleName();


}
