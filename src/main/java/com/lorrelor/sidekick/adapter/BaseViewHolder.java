/*
 * Common holder type letting PlaylistAdapter bind header and playlist rows.
 */
package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View v) {
        super(v);
    }
}
