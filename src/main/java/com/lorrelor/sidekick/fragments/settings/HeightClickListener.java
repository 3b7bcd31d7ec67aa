/*
 * Shows a dialog with a number picker for the user's height, from 50 to 250. The picker opens at
 * the fragment's stored height, or at 180 when that is -1. Confirming hands the picker to
 * HeightPickListener, which saves the value to preferences and to the fragment.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.SettingsWidget;
import com.lorrelor.sidekick.widgets.SettingsWidget.OnSettingsClickListener;

public class HeightClickListener implements OnSettingsClickListener {
    final SettingsFragment fragment;
    /**
     * Preferences in which HeightPickListener saves the chosen height.
     */
    final SharedPreferences preferences;

    public HeightClickListener(final SettingsFragment fragment, final SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onSettingsClick(final SettingsWidget widget) {
        final NumberPicker picker = new NumberPicker(fragment.getActivity());
        // Without wrapping, scrolling stops at 50 and 250 instead of jumping from one end to the
        // other.
        picker.setWrapSelectorWheel(false);
        // There is one label per value in 50..250 inclusive, 201 entries. Value v sits at index v
        // - 50, e.g. 50 at 0 and 250 at 200, matching how NumberPicker maps displayed values onto
        // min..max.
        final String[] displayHeight = new String[201];
        for(int iii = 50; iii <= 250; iii++) {
            displayHeight[iii - 50] = fragment.getString(R.string.height_value, iii);
        }
        picker.setMinValue(50);
        picker.setMaxValue(250);
        picker.setDisplayedValues(displayHeight);
        // -1 means no height is stored yet.
        if(fragment.height != -1) {
            picker.setValue(fragment.height);
        } else {
            picker.setValue(180);
        }

        // Cancel passes null, so it closes the dialog without changing anything.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.enter_height)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new HeightPickListener(this, picker))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onSettingsDismiss() {
        // Nothing here.
    }
}
