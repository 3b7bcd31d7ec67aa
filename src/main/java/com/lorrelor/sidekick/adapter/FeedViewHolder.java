/*
 * Common base type, so FeedAdapter can return both composer and post holders.
 */
package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FeedViewHolder extends RecyclerView.ViewHolder {
    public FeedViewHolder(View itemView) {
        super(itemView);
    }
}
