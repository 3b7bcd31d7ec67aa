/*
 * Shows the account creation screen. The Facebook and Google buttons reuse the
 * ExternalBaseActivity login paths, and the form creates an email account. Submitting checks name,
 * then email, then password, and reports only the first failure. A valid form goes to createUser
 * behind a loading dialog. On success fetchDailyData receives that dialog; otherwise the dialog is
 * closed and an error is shown.
 */
package com.lorrelor.sidekick.activities.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.UserCreateInput;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import java.util.TimeZone;

public class SignUpActivity extends ExternalBaseActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);

		SidekickUtils.trackScreen(this, getString(R.string.ga_signup));

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_signup);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setElevation(SidekickUtils.dpToPx(4, this));
		}

		// Title color
		toolbar.setTitleTextColor(Color.BLACK);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			getWindow().setStatusBarColor(SidekickUtils.darken(Color.WHITE));

		final EditText nameField = (EditText) findViewById(R.id.edittext_signup_name);
		final EditText emailField = (EditText) findViewById(R.id.edittext_signup_email);
		final EditText passwordField = (EditText) findViewById(R.id.edittext_signup_pw);

		// Prefill the email with the first Google account, if there is one
		if (savedInstanceState == null) {
			// On first creation only, the name of the first Google account on the device fills the
			// email field; with no accounts the field stays empty.
			Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
			if (accounts != null && accounts.length > 0) emailField.setText(accounts[0].name);
		}

		findViewById(R.id.button_signup_fb).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				loginWithFacebook();
			}
		});

		findViewById(R.id.button_signup_google).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				pickGoogleAccount();
			}
		});

		// Make the links in the terms of service clickable
		((TextView) findViewById(R.id.textview_signup_terms)).setMovementMethod(LinkMovementMethod.getInstance());

		findViewById(R.id.button_signup).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// -1 means no error. The checks stop at the first failing field, so an empty name
				// with a bad email reports only the name.
				int errorMessage = -1;
				if (TextUtils.isEmpty(nameField.getText().toString())) errorMessage = R.string.error_signup_name;
				else if (!isValidEmail(emailField.getText().toString()))
					errorMessage = R.string.error_signup_email;
				else if (TextUtils.isEmpty(passwordField.getText().toString()))
					errorMessage = R.string.error_signup_password;

				if (errorMessage != -1)
					SidekickUtils.showErrorDialog(SignUpActivity.this, getString(errorMessage), null);
				else {
					UserCreateInput userCreateInput = new UserCreateInput();
					userCreateInput.setName(nameField.getText().toString());
					// Only the email is trimmed; name and password are sent exactly as typed.
					userCreateInput.setEmail(emailField.getText().toString().trim());
					userCreateInput.setPassword(passwordField.getText().toString());
					// getRawOffset is in milliseconds and ignores daylight saving; dividing by
					// 1000 gives seconds, e.g. UTC+7 gives 25200000 / 1000 = 25200.
					userCreateInput.setTimezoneOffset(((long) TimeZone.getDefault().getRawOffset()) / 1000L);
					final Dialog dialog = SidekickUtils.showLoadingDialog(SignUpActivity.this);
					SidekickApi.getInstance().createUser(userCreateInput, new ResultCallback<UserLoginOutput>() {
						@Override public void onResult(ApiResult<UserLoginOutput> result) {
							// On success the still-open dialog is handed to fetchDailyData instead
							// of being dismissed here.
							if (result.getError() == null) fetchDailyData(dialog);
							else {
								dialog.dismiss();
								String errorString;
								// Error code 3 gets the user-exists message, as TokenLoginCallback
								// does for the same code; every other code gets the generic signup
								// error.
								if (result.getError().getErrorCode() == 3) errorString = getString(R.string
										.error_user_exists);
								else errorString = getString(R.string.error_signup);
								SidekickUtils.showErrorDialog(SignUpActivity.this, errorString, null);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Passes any text containing both '@' and '.' anywhere, e.g. "a.b@c". The check runs on the
	 * untrimmed text, while the value sent is trimmed.
	 */
	private boolean isValidEmail(String email) {
		return email.contains("@") && email.contains(".");
	}
}
