/*
 * Opens a PIN entry dialog when the PIN settings row on PartnersFragment is clicked. The dialog
 * holds one text field inside a FrameLayout. Its OK button is wired to PinConfirmListener, which
 * reads that field and submits the PIN. Dismissing the settings row needs no action.
 */
package com.lorrelor.sidekick.settings;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.FontEditText;
import com.lorrelor.sidekick.widgets.SettingsWidget;

class PinClickListener implements SettingsWidget.OnSettingsClickListener {

    final PartnersFragment fragment;

    PinClickListener(PartnersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingsClick(SettingsWidget view) {
        FrameLayout dialogContainer = new FrameLayout(fragment.getActivity());
        // The FrameLayout wrapper exists so the EditText can carry these params, which add
        // default_margin on its left and right sides.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = params.rightMargin = fragment.getResources().getDimensionPixelSize(R.dimen.default_margin);
        final EditText pinInput = new FontEditText(fragment.getActivity());
        pinInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        dialogContainer.addView(pinInput, params);

        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.pin)
                .setView(dialogContainer)
                .setPositiveButton(android.R.string.ok,
                        new PinConfirmListener(this, pinInput))
                .create();
        dialog.show();
    }

    @Override
    public void onSettingsDismiss() {
        // Ignored
    }
}
