/*
 * Caches a completed-score row's icon, map button, date and description views, found once by id,
 * for CompletedMissionAdapter to fill on each bind.
 */
package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

class CompletedViewHolder extends RecyclerView.ViewHolder {
    ImageView iconImage;
    /**
     * Shown only for some mission kinds; the adapter toggles its visibility per row.
     */
    ImageView mapImage;
    TextView dateText;
    TextView descriptionText;

    public CompletedViewHolder(View itemView) {
        super(itemView);
        iconImage = (ImageView) itemView.findViewById(R.id.imageview_completed);
        mapImage = (ImageView) itemView.findViewById(R.id.imageview_completed_map);
        dateText = (TextView) itemView.findViewById(R.id.textview_completed_date);
        descriptionText = (TextView) itemView.findViewById(R.id.textview_completed);
    }
}
