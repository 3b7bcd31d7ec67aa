package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * This class presents the base view holder for RecyclerView.
 * All other view holders to be made for these feeds, should extend from this class
 *
 */
public class GenericViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adds no state. It only gives these holders a shared base type.
     */
    public GenericViewHolder(View itemView) {
        super(itemView);
    }
}
