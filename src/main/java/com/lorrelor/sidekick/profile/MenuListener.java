/*
 * Handles the menu offered on long press. Choosing delete collects the ids of the adapter's
 * selected scores and asks the API to remove them, with a loading dialog shown until
 * DeleteCallback runs. Dismissing the menu clears the selection.
 */
package com.lorrelor.sidekick.profile;

import android.app.Dialog;
import android.view.MenuItem;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.callbacks.OnMenuItemListener;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.Score;

import java.util.ArrayList;

class MenuListener implements OnMenuItemListener {

    final ItemListener listener;

    MenuListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Only the delete item is handled and returns true. Every other item reports false.
        boolean handled = false;
        if (menuItem.getItemId() == R.id.menu_delete) {
            Dialog loading = SidekickUtils.showLoadingDialog(listener.fragment.getActivity());
            ArrayList<Long> ids = new ArrayList<>();
            ArrayList<Score> selected = listener.fragment.adapter.getSelectedScores();
            for (Score score : selected)
                ids.add(score.getId());
            // The selected list itself goes to DeleteCallback, so the scores removed locally are
            // the ones whose ids were sent.
            SidekickApi.getInstance().removeScores(ids,
                    new DeleteCallback(this, loading, selected));
            handled = true;
        }
        return handled;
    }

    @Override
    public void onDismiss() {
        listener.fragment.adapter.clearSelection();
    }

}
