/*
 * Guards the password-change screen. Users with a non-zero external type get an error dialog. All
 * other users are sent to SettingsPasswordFragment through the fragment's listener.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SettingsWidget;
import com.lorrelor.sidekick.widgets.SettingsWidget.OnSettingsClickListener;

public class PasswordClickListener implements OnSettingsClickListener {
    final SettingsFragment fragment;

    public PasswordClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingsClick(final SettingsWidget widget) {
        // The external type is a reference value, so the null check must come first; unboxing null
        // would throw. Both null and 0 count as a regular account.
        if(fragment.user.getExternalType() != null && fragment.user.getExternalType() != 0) {
            // If external user, show error, password changes aren't allowed.
            SidekickUtils.showErrorDialog(fragment.getActivity(),
                    fragment.getString(R.string.error_password_external),
                    null);
        } else {
            fragment.listener.showFragment(SettingsPasswordFragment.newInstance());
        }
    }

    @Override
    public void onSettingsDismiss() {
        // Nothing.
    }
}
