/*
 * Sends an edited post to the server when Enter or the D-pad center key is pressed in the edit
 * box. It shows a loading dialog that EditPostCallback dismisses once the reply arrives.
 */
package com.lorrelor.sidekick.feed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.util.SidekickUtils;

class EditPostKeyListener implements View.OnKeyListener {
    final EditText editText;
    final EditPostFragment fragment;

    EditPostKeyListener(EditPostFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        // Sending needs text that is not empty and differs from the post's current text. For
        // example, pressing Enter on unchanged text returns false, and the key falls through to
        // default handling.
        if (!TextUtils.isEmpty(editText.getText()) &&
                !editText.getText().toString().equals(fragment.feedOutput.getPost().getText())) {
            // If the event is a key-down event on the "enter" button
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                Dialog dialog = SidekickUtils.showLoadingDialog(fragment.getActivity());
                SidekickApi.getInstance().updateFeed(fragment.feedOutput.getFeedId(),
                        editText.getText().toString(),
                        new EditPostCallback(this, dialog));
                // Only the key-down event is consumed; the matching key-up still returns false.
                handled = true;
            }
        }
        return handled;
    }
}
