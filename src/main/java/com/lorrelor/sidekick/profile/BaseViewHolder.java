/*
 * Plain RecyclerView holder base shared by the header and notification holders.
 */
package com.lorrelor.sidekick.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

}
