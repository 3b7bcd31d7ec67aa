package com.lorrelor.sidekick.activities.login;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;

import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import java.io.IOException;

/**
 * Handles the server's reply to a Google-token login sent by one GoogleTokenTask. All screen state
 * is read and written through task.activity.
 */
class TokenLoginCallback implements ResultCallback<UserLoginOutput> {

	TokenLoginCallback(GoogleTokenTask googleTokenTask) {
		task = googleTokenTask;
	}

	/*
	  *
	  * Called with the result of logging in, using the received Google Token. Can have several possible outcomes:
	  * - Success
	  * - Token is invalid (must be re-created)
	  * - User already exists
	  *
	  */
	public void onResult(ApiResult<UserLoginOutput> result) {
		// Login succeeded
		if(result.getError() == null)
			task.activity.fetchDailyData(task.activity.progressDialog);
		else {
			// Error 7: clear the token and retry once with a new one
			if(!task.activity.isSignedIn && result.getError().getErrorCode() == 7) {
				if(task.activity.progressDialog != null && task.activity.progressDialog.isShowing())
					task.activity.progressDialog.dismiss();
				// The flag is set before retrying, so a second code-7 reply skips this branch and
				// the retry happens at most once.
				task.activity.isSignedIn = true;

				// If the provided token was outdated, invalidate and reassign it
				try {
					GoogleAuthUtil.clearToken(task.activity, task.activity.token);
				} catch(GoogleAuthException | IOException exception) {
					exception.printStackTrace();
				}
				// A fresh dialog replaces the dismissed one, so the retry's callback has a dialog
				// to close.
				task.activity.progressDialog = SidekickUtils.showLoadingDialog(task.activity);
				new GoogleTokenTask(task.activity, task.activity).execute(new String[]{task.activity.account});

				// User tried to create account, but account already exists
			} else if(result.getError().getErrorCode() == 3) {
				if(task.activity.progressDialog != null && task.activity.progressDialog.isShowing())
					task.activity.progressDialog.dismiss();
				SidekickUtils.showErrorDialog(task.activity, task.activity.getString(R.string.error_user_exists), null);
			}
			else {
				// Any other error: close the loading dialog and show the generic login error
				if(task.activity.progressDialog != null && task.activity.progressDialog.isShowing())
					task.activity.progressDialog.dismiss();
				SidekickUtils.showErrorDialog(task.activity, task.activity.getString(R.string.error_login), null);
			}
		}
	}

	final GoogleTokenTask task;
}
