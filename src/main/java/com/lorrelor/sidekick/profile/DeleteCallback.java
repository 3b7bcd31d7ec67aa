/*
 * Handles the server reply to deleting the selected scores. It closes the loading dialog, then
 * either removes those scores from the list and updates the empty state, or shows an error dialog.
 * It reaches the fragment through the MenuListener and ItemListener that created it.
 */
package com.lorrelor.sidekick.profile;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;

import java.util.ArrayList;

class DeleteCallback implements ResultCallback<Void> {

    final MenuListener listener;
    final Dialog dialog;
    final ArrayList selected;

    DeleteCallback(MenuListener listener, Dialog dialog, ArrayList selected) {
        this.listener = listener;
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onResult(ApiResult<Void> result) {
        // If the fragment was detached during the request, all UI work is skipped, because
        // getActivity and getString need an attached fragment.
        if (listener.listener.fragment.isAdded()) {
            dialog.dismiss();
            if (result.getError() == null) {
                // The same list whose ids were sent is removed here. A returned count of zero
                // switches to the empty view.
                int count = listener.listener.fragment.adapter.removeScores(selected);
                listener.listener.fragment.showEmptyState(count == 0);
            } else
                SidekickUtils.showErrorDialog(listener.listener.fragment.getActivity(),
                        listener.listener.fragment.getString(R.string.error_delete_mission), null);
        }
    }

}
