/*
 * Handles the PIN dialog's OK button and ignores an empty entry. Otherwise it opens a loading
 * dialog and sends the PIN to registerUserToPin with a PinResponseCallback, which takes over that
 * dialog. The pinListener field gives the callback a path back to PartnersFragment.
 */
package com.lorrelor.sidekick.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.util.SidekickUtils;

class PinConfirmListener implements DialogInterface.OnClickListener {
    final PinClickListener pinListener;
    final EditText pinInput;

    PinConfirmListener(PinClickListener pinListener, EditText pinInput) {
        this.pinListener = pinListener;
        this.pinInput = pinInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String pinCode = pinInput.getText().toString();
        if (TextUtils.isEmpty(pinCode)) {
            return;
        }
        Dialog progressDialog = SidekickUtils.showLoadingDialog(pinListener.fragment.getActivity());
        SidekickApi.getInstance().registerUserToPin(pinCode,
                new PinResponseCallback(this, progressDialog));
    }
}
