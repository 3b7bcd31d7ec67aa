package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * This class presents the base view holder for RecyclerView.
 * All other view holders to be made for these feeds, should extend from this class
 *
 */
public class UserPickerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adds no state. UserPickerAdapter casts every holder to this type when binding.
     */
    public UserPickerViewHolder(View itemView) {
        super(itemView);
    }
}
