/*
 * Common base type for header and challenge rows, letting one adapter hold both holder kinds.
 */
package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChallengeListViewHolder extends RecyclerView.ViewHolder {
    public ChallengeListViewHolder(View itemView) {
        super(itemView);
    }
}
