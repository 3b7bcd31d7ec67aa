/*
 * Holds the name and time text views of an item_workout_list row; PlaylistAdapter.bindHolder fills
 * them with a playlist's name and its formatted duration.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

class WorkoutViewHolder extends BaseViewHolder {
    final TextView nameView;
    final TextView timeView;
    public WorkoutViewHolder(View v) {
        super(v);
        nameView = (TextView) v.findViewById(R.id.textview_workout_name);
        timeView = (TextView) v.findViewById(R.id.textview_workout_time);
    }
}
