/*
 * Backs the exercise grid with rows from a cursor. Each cell is inflated from the item layout, and
 * all per-row drawing is left to the owning fragment, which holds the selection state. The cursor
 * starts out null and is supplied later through swapCursor.
 */
package com.lorrelor.sidekick.mission.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

class ExerciseAdapter extends ResourceCursorAdapter {

    final ExercisesFragment fragment;

    public ExerciseAdapter(ExercisesFragment fragment, Context context) {
        // The adapter starts with no cursor and flags of 0, so rows appear only once the fragment
        // swaps in loaded data.
        super(context, R.layout.item_exercise, null, 0);
        this.fragment = fragment;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = super.newView(context, cursor, parent);
        ExerciseViewHolder holder = new ExerciseViewHolder();
        holder.numberView = (TextView) view.findViewById(R.id.textview_exercise_number);
        holder.imageView = (ImageView) view.findViewById(R.id.imageview_exercise);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        fragment.bindItem(view, cursor);
    }
}
