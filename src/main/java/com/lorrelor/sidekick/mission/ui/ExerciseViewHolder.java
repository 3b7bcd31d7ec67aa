/*
 * Caches a grid cell's number label and image so that binding skips view lookups.
 */
package com.lorrelor.sidekick.mission.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ExerciseViewHolder {

    public TextView numberView;
    public ImageView imageView;
}
