/*
 * Lets a user request a password reset by entering an email address. The button rejects an empty
 * field, then shows a loading dialog and calls resetPassword. On success a confirmation dialog
 * appears whose button closes the screen; any server error shows a general error and leaves the
 * screen open.
 */
package com.lorrelor.sidekick.activities.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;

public class ForgotPwActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SidekickUtils.trackScreen(this, getString(R.string.ga_forgot_pw));

        setContentView(R.layout.activity_forgotpw);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_forgot);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the up button and the 4 dp elevation are set
        // only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(SidekickUtils.dpToPx(4, this));
        }

        toolbar.setTitleTextColor(Color.BLACK);

        // On Android 5.0 and above, color the status bar
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(SidekickUtils.darken(-1));

        // Declared final so the click listener can read the field's text at the moment of the
        // press.
        final EditText text = (EditText) findViewById(R.id.edittext_forgot_pw);
        final Button button = (Button) findViewById(R.id.button_forgot_pw);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String email = text.getText().toString();

                // An empty field is stopped locally with an error and no request is sent; the
                // address is not otherwise checked here.
                if (TextUtils.isEmpty(email)) {
                    SidekickUtils.showErrorDialog(ForgotPwActivity.this, getString(R.string.error_no_email), null);
                }
                else {
                    final Dialog dialog = SidekickUtils.showLoadingDialog(ForgotPwActivity.this);
                    // Send email to reset password
                    SidekickApi.getInstance().resetPassword(email, new ResultCallback<Void>() {
                        @Override
                        public void onResult(ApiResult<Void> result) {
                            // The loading dialog is dismissed first on both outcomes, before the
                            // result dialog appears.
                            dialog.dismiss();
                            if (result.getError() == null) {
                                // Confirmation dialog coloured with food_primary; its button
                                // finishes the activity, returning to the previous screen.
                                SidekickUtils.showCommonDialogWithListener(ForgotPwActivity.this,
                                        getResources().getColor(R.color.food_primary),
                                        getString(R.string.forgot_pw_success),
                                        0, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ForgotPwActivity.this.finish();
                                            }
                                        });
                            }
                            else {
                                // All server errors share one general message, and the entered
                                // email stays in the field for another attempt.
                                SidekickUtils.showErrorDialog(ForgotPwActivity.this, getString(R.string.error_general), null);
                            }
                        }
                    });
                }
            }
        });
    }
}
