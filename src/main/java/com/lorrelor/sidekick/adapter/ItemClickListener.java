/*
 * Click handler for one menu row, built with that row's position; the adapter's listener is read
 * at click time and ignored while null.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final MenuAdapter adapter;
    final int position;

    ItemClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onPositionClick(position);
        }
    }
}
