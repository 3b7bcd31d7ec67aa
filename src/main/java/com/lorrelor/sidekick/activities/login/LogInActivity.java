/*
 * Shows the email sign-in screen and wires its buttons to the login paths of ExternalBaseActivity:
 * Facebook, Google account picking, and email with password through loginWithInfo. The email field
 * is prefilled from the saved preference on first creation only. Forgot-password opens a separate
 * screen.
 */
package com.lorrelor.sidekick.activities.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.LoginInfo;

public class LogInActivity extends ExternalBaseActivity {

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		SidekickUtils.trackScreen(this, getString(R.string.ga_signin));

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_signin);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			// setElevation takes pixels, so 4 dp is converted for the current screen density.
			getSupportActionBar().setElevation(SidekickUtils.dpToPx(4, this));
		}
		// Title color
		toolbar.setTitleTextColor(Color.BLACK);

		// setStatusBarColor exists only from API 21 (Lollipop); older devices keep their default
		// status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			getWindow().setStatusBarColor(SidekickUtils.darken(Color.WHITE));

		final EditText emailField = (EditText) findViewById(R.id.edittext_signin_email);
		final EditText passwordField = (EditText) findViewById(R.id.edittext_signin_pw);

		// Prefill the email saved in the preferences, if any
		String previousAccount = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getString(R.string
				.sp_user_email), null);

		// Skipped when savedInstanceState exists, so the restored field text, possibly edited by
		// the user, is not overwritten.
		if (previousAccount != null && savedInstanceState == null) emailField.setText(previousAccount);


		findViewById(R.id.button_signin_fb).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				loginWithFacebook();
			}
		});

		findViewById(R.id.button_signin_google).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				pickGoogleAccount();
			}
		});

		findViewById(R.id.button_signin).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Values are sent as typed, without trimming; TextUtils.isEmpty treats a field of
				// only spaces as filled, so it passes the check below.
				String em = emailField.getText().toString();
				String pw = passwordField.getText().toString();

				// Check if email and password fields are filled in
				if (!TextUtils.isEmpty(em) && !TextUtils.isEmpty(pw)) {
					LoginInfo info = new LoginInfo();
					info.setEmail(em);
					info.setPassword(pw);
					loginWithInfo(info);
				} else {
					// Otherwise, show an error dialog
					SidekickUtils.showErrorDialog(LogInActivity.this, getString(R.string.error_login_empty), null);
				}
			}
		});

		findViewById(R.id.textview_signin_forgot).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				startActivity(new Intent(LogInActivity.this, ForgotPwActivity.class));
			}
		});
	}
}
