/*
 * Shared base for login screens that signs a user in through a Google account, a Facebook login or
 * a LoginInfo sign-in, then moves on to the main screen. The Facebook and LoginInfo paths end in
 * fetchDailyData, which clears one stored message, loads the daily data, records the fetch time
 * and a PIN-prompt flag, and opens MainActivity in a fresh task. The Google path runs through
 * onActivityResult, which hands the chosen account to GoogleTokenTask. The Facebook path needs the
 * CallbackManager made in onCreate, because onActivityResult forwards every result to it. account
 * and token survive recreation through the saved-instance bundle.
 */
package com.lorrelor.sidekick.activities.login;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.database.MessageDao;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import is.sidekick.app.sidekickendpoint.model.DailyDataOutput;
import is.sidekick.app.sidekickendpoint.model.LoginInfo;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public abstract class ExternalBaseActivity extends AppCompatActivity {
    /**
     * Google account name; set from the picker result with request code 1 and restored in onCreate
     * after recreation.
     */
    String account;
    String token;
    boolean isSignedIn;
    /**
     * Created in onCreate and must exist before onActivityResult runs, since every result is
     * passed to it.
     */
    private CallbackManager callbackManager;

    /**
     * Loading dialog shown when the Google token task starts; held in a field, unlike the local
     * dialogs of the other flows.
     */
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is checked separately because onSaveInstanceState writes each one only when it
        // is non-null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("saved_state.account"))
                account = savedInstanceState.getString("saved_state.account");

            if (savedInstanceState.containsKey("saved_state.token"))
                token = savedInstanceState.getString("saved_state.token");
        }

        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Opens the Google account chooser only when Play services report SUCCESS; otherwise it shows
     * an error and starts nothing.
     */
    protected void pickGoogleAccount() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            // Limits the chooser to accounts of type com.google; the picked name comes back to
            // onActivityResult.
            Intent intent = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"},
                    false, null, null, null, null);
            // Request code 1: Google account picker
            startActivityForResult(intent, 1);
        }
        else
            SidekickUtils.showErrorDialog(this, getString(R.string.error_google_play_uninstalled), null);
    }

    /**
     * The login callback is registered before the login starts, so the result routed through
     * onActivityResult and callbackManager reaches it.
     */
    protected void loginWithFacebook() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                Set<String> perms = loginResult.getRecentlyDeniedPermissions();

                // If the user declined the email permission, the login stops with an error and no
                // server call is made.
                if (perms != null && perms.contains("email")) {
                    SidekickUtils.showErrorDialog(ExternalBaseActivity.this, getString(R.string.error_facebook_email), null);
                }
                else {
                    // Display loading dialog
                    final Dialog dialog = SidekickUtils.showLoadingDialog(ExternalBaseActivity.this);

                    // External login with the Facebook access token
                    SidekickApi.getInstance().loginCreateUserExternal(loginResult.getAccessToken().getToken(), 1,
                            new ResultCallback<UserLoginOutput>() {
                                @Override
                                public void onResult(ApiResult<UserLoginOutput> result) {
                                    // On success the flow goes on to fetchDailyData, which
                                    // dismisses this same dialog when its own call returns.
                                    if (result.getError() == null)
                                        fetchDailyData(dialog);
                                    else {

                                        dialog.dismiss();
                                        String errorMessage = getString(R.string.error_user_exists);
                                        // Error code 3 keeps the user-exists message; every other
                                        // code falls back to the generic login error.
                                        if (result.getError().getErrorCode() != 3) {
                                            errorMessage = getString(R.string.error_login);
                                        }

                                        SidekickUtils.showErrorDialog(ExternalBaseActivity.this, errorMessage, null);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
            }
        });

        // Requests the friends and email read permissions; the email one is checked again in
        // onSuccess.
        List<String> permissions = Arrays.asList("user_friends", "email");
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded first and for every request code, so the Facebook SDK receives its own login
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from pickGoogleAccount and also sets account; code 0 reuses the
        // account already held. Any result other than RESULT_OK, such as a cancelled picker, does
        // nothing.
        if ((requestCode == 1 || requestCode == 0) && resultCode == RESULT_OK) {
            if (requestCode == 1)
                account = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);

            // Show a progress dialog here
            progressDialog = SidekickUtils.showLoadingDialog(this);

            // The task gets the activity twice and the account as its only argument, and
            // progressDialog is left showing while it runs.
            GoogleTokenTask googleTokenTask = new GoogleTokenTask(this, this);
            googleTokenTask.execute(new String[]{account});
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Null values are skipped, so onCreate's containsKey checks leave those fields null after
        // recreation.
        if (account != null)
            outState.putString("saved_state.account", account);
        if (token != null)
            outState.putString("saved_state.token", token);

        super.onSaveInstanceState(outState);
    }

    public void fetchDailyData(final Dialog dialog) {
        // Removes the stored message with id 1 before new data is loaded.
        MessageDao.deleteById(1);

        // Fetch the daily data
        SidekickApi.getInstance().getDailyData(new ResultCallback<DailyDataOutput>() {
            @Override
            public void onResult(ApiResult<DailyDataOutput> result) {
                // The null check lets callers pass no dialog, and isShowing avoids dismissing one
                // that is already closed.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                // On error only the dialog is dismissed: no preference is written and the current
                // screen stays.
                if (result.getError() == null) {
                    SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getApplicationContext());
                    // Stores the fetch time in milliseconds and sets the PIN-prompt flag, both
                    // before MainActivity is started.
                    preferences.edit().putLong(getString(R.string.sp_last_fetched_day), System.currentTimeMillis()).apply();

                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean(getString(R.string.sp_prompt_pin), true).apply();

                    // Route to main activity
                    Intent mainIntent = new Intent(ExternalBaseActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the login screens from the back stack, so
                    // Back from MainActivity does not return here.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                }
            }
        });
    }

    protected void loginWithInfo(LoginInfo info) {
        final Dialog dialog = SidekickUtils.showLoadingDialog(this);

        // Make call to login endpoint
        SidekickApi.getInstance().login(info, new ResultCallback<UserLoginOutput>() {
            @Override
            public void onResult(ApiResult<UserLoginOutput> result) {
                if (result.getError() == null) {
                    // Get user data from the login endpoint
                    UserLoginOutput data = result.getData();
                    // Saves the email the server returned, then continues through fetchDailyData.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getString(R.string.sp_user_email), data.getUser().getEmail()).apply();

                    fetchDailyData(dialog);
                } else {
                    dialog.dismiss();
                    String errorMessage;

                    // Code 999 selects the no-internet message, 7 the bad-credentials message, and
                    // any other code the generic login error.
                    switch (result.getError().getErrorCode()) {
                        case 999:
                            errorMessage = getString(R.string.error_no_internet);
                            break;
                        case 7:
                            errorMessage = getString(R.string.error_login_credentials);
                            break;
                        default:
                            errorMessage = getString(R.string.error_login);
                            break;
                    }

                    SidekickUtils.showErrorDialog(ExternalBaseActivity.this, errorMessage, null);
                }
            }
        });
    }
}
