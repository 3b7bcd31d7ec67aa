/*
 * Shows the password-change layout and records a screen view for analytics. The three settings
 * widgets for old, new and confirmed password are handed with the fragment to a
 * ChangePasswordClickListener attached to the change button, so the work of a tap lies in that
 * listener.
 */
package com.lorrelor.sidekick.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SettingsWidget;

public class SettingsPasswordFragment extends Fragment {
    /**
     * Takes no arguments, so every instance starts the same.
     */
    public static SettingsPasswordFragment newInstance() {
        return new SettingsPasswordFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs each time the host activity is created, so a recreated screen is tracked again.
        super.onActivityCreated(savedInstanceState);

        // Track view
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_settings_pw));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_pw, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final SettingsWidget settingsOldPassword = (SettingsWidget) view.findViewById(R.id.settings_old_pw);
        final SettingsWidget settingsNewPassword = (SettingsWidget) view.findViewById(R.id.settings_new_pw);
        final SettingsWidget settingsConfirmNewPassword = (SettingsWidget) view.findViewById(R.id.settings_confirm_new_pw);

        Button buttonChangePassword = (Button) view.findViewById(R.id.button_change_pw);
        // A new listener is bound on each view creation and holds this view's widgets; the layout
        // must supply these ids with these view types for the casts to succeed.
        buttonChangePassword.setOnClickListener(new ChangePasswordClickListener(this,
                settingsOldPassword, settingsNewPassword, settingsConfirmNewPassword));
    }
}
