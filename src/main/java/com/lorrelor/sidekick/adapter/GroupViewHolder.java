/*
 * Common base type, so GroupAdapter can return header and group holders.
 */
package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
