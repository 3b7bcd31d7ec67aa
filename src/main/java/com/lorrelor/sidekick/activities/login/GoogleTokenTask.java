/*
 * Obtains a Google OAuth token for an account name off the main thread and hands it to the backend
 * login. doInBackground passes the account name, the first parameter, to fetchToken. onPostExecute
 * then runs on the main thread. It either closes the activity's progress dialog or stores the
 * token on the activity and starts the external login, whose answer goes to TokenLoginCallback.
 */
package com.lorrelor.sidekick.activities.login;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.smartfren.R;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;

class GoogleTokenTask extends AsyncTask {

	public GoogleTokenTask(ExternalBaseActivity baseActivity, Activity caller) {
		activity = baseActivity;
		callerActivity = caller;
	}

	protected String fetchToken(String... params) {
		try {
			return GoogleAuthUtil.getToken(callerActivity, params[0], "oauth2:profile email");
		} catch (UserRecoverableAuthException userRecoverable) {
			 // Opens the consent screen; fetchFailed stays false here, so the dialog closes
			 // without the error toast.
			 callerActivity.startActivityForResult(userRecoverable.getIntent(), 0);
		} catch (IOException | GoogleAuthException exception) {
			 exception.printStackTrace();
			 fetchFailed = true;
		}
		return null;
	 }

	protected String doInBackground(Object[] params) {
		return fetchToken((String[])params);
	}

	protected void onTokenReceived(String result) {
		super.onPostExecute(result);
		// A null token closes the dialog; a failed fetch also shows a message.
		if(result == null) {
			if(activity.progressDialog != null && activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			if(fetchFailed)
				Toast.makeText(callerActivity, R.string.error_login, Toast.LENGTH_LONG).show();
		} else {
			activity.token = result;
			SidekickApi.getInstance().loginCreateUserExternal(result, 2, new TokenLoginCallback(this));
		}
	 }

	protected void onPostExecute(Object result) {
		onTokenReceived((String)result);
	 }

	final ExternalBaseActivity activity;
	private Activity callerActivity;
	/**
	 * Volatile because it is written on the background thread and read in onTokenReceived on the
	 * main thread.
	 */
	private volatile boolean fetchFailed;
}
