/*
 * Saves the height picked in HeightClickListener's dialog when OK is pressed. It writes the value
 * to preferences, updates the widget's label and sets the fragment's height field.
 */
package com.lorrelor.sidekick.fragments.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;

import com.lorrelor.sidekick.smartfren.R;

class HeightPickListener implements DialogInterface.OnClickListener {
    final HeightClickListener owner;
    final NumberPicker picker;
    HeightPickListener(final HeightClickListener owner, final NumberPicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final int height = picker.getValue();
        final SharedPreferences.Editor editor = owner.preferences.edit();
        editor.putInt(owner.fragment.getString(R.string.sp_usr_height), height);
        // apply writes asynchronously, so the label update below does not wait on storage.
        editor.apply();

        owner.fragment.heightWidget.setText(owner.fragment.getString(R.string.height_value, height));
        // Storing the value here makes the next dialog open at it.
        owner.fragment.height = height;
    }
}
