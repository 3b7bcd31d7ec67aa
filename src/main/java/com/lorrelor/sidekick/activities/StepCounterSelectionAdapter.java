/*
 * List adapter that shows each step counter option as an icon next to a label, using a single item
 * layout.
 */
package com.lorrelor.sidekick.activities;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

import java.util.List;

/**
 * Each item pairs a drawable resource id (first) with its display text (second).
 */
class StepCounterSelectionAdapter extends ArrayAdapter<Pair<Integer, String>> {

    final StepCounterActivity activity;

    public StepCounterSelectionAdapter(StepCounterActivity activity, Context context,
                                       List<Pair<Integer, String>> objects) {
        super(context, R.layout.item_step_counter_selection, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Pair<Integer, String> item = getItem(position);
        // A row is inflated with the activity's inflater only when no recycled view is passed in.
        // Recycled rows are refilled below, so each row always shows its own item.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.item_step_counter_selection, parent, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview_step_counter_selection);
        imageView.setImageResource(item.first);

        TextView textView = (TextView) convertView.findViewById(R.id.textview_step_counter_selection);
        textView.setText(item.second);

        return convertView;
    }
}
