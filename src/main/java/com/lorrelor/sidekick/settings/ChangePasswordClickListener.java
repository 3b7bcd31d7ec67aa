/*
 * Validates the three password fields of a SettingsPasswordFragment when clicked, and sends a
 * change-password request only if they pass. An empty field, or a new password that differs from
 * its confirmation, ends the click with an error dialog and no request. When both checks pass, a
 * loading dialog is opened and handed with this listener to ChangePasswordCallback. That callback
 * later dismisses the dialog and reaches the fragment through this listener's fragment field.
 */
package com.lorrelor.sidekick.settings;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SettingsWidget;

class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * Package-visible so that ChangePasswordCallback can reach the fragment for its attachment
     * check, its activity and its strings.
     */
    final SettingsPasswordFragment fragment;

    final SettingsWidget currentPasswordWidget;
    final SettingsWidget newPasswordWidget;
    final SettingsWidget confirmPasswordWidget;

    ChangePasswordClickListener(SettingsPasswordFragment fragment,
            SettingsWidget currentPasswordWidget, SettingsWidget newPasswordWidget,
            SettingsWidget confirmPasswordWidget) {
        this.fragment = fragment;

        this.currentPasswordWidget = currentPasswordWidget;
        this.newPasswordWidget = newPasswordWidget;
        this.confirmPasswordWidget = confirmPasswordWidget;
    }

    // Validate the password fields before submitting
    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats both null and zero-length text as missing. So once this check
        // passes, the equals call below never runs on a null new password.
        if (TextUtils.isEmpty(currentPasswordWidget.getText()) ||
                TextUtils.isEmpty(newPasswordWidget.getText()) ||
                TextUtils.isEmpty(confirmPasswordWidget.getText())) {
            SidekickUtils.showErrorDialog(fragment.getActivity(),
                    fragment.getString(R.string.error_missing_fields), null);
            return;
        }
        if (!newPasswordWidget.getText()
                .equals(confirmPasswordWidget.getText())) {
            SidekickUtils.showErrorDialog(fragment.getActivity(),
                    fragment.getString(R.string.error_unmatched_pw), null);
            return;
        }
        Dialog progressDialog = SidekickUtils.showLoadingDialog(fragment.getActivity());
        // The new password is passed first and the current one second.
        SidekickApi.getInstance()
                .changePassword(newPasswordWidget.getText(),
                        currentPasswordWidget.getText(),
                        new ChangePasswordCallback(this, progressDialog));
    }
}
