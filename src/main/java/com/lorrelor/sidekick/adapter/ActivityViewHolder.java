/*
 * Row holder that looks up the activities TextView once, at construction, so binding can reuse it
 * without searching again.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

public class ActivityViewHolder extends GenericViewHolder {
    TextView activitiesView;

    public ActivityViewHolder(View v) {
        super(v);
        activitiesView = (TextView)v.findViewById(R.id.textview_activities);
    }
}
