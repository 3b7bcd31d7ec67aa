/*
 * Toggles a grid cell in the fragment's ordered selection list, and keeps the continue menu item
 * visible only while something is selected.
 */
package com.lorrelor.sidekick.mission.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class ExerciseClickListener implements AdapterView.OnItemClickListener {

    final ExercisesFragment fragment;

    ExerciseClickListener(ExercisesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selectedPositions.contains(position)) {
            // Boxing the position removes it by value, not by index. A full refresh follows
            // because the displayed number of every later selection drops by one.
            fragment.selectedPositions.remove(Integer.valueOf(position));
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.selectedPositions.add(position);
            fragment.bindItem(view, (Cursor) fragment.adapter.getItem(position));
        }

        if (fragment.continueItem != null) {
            fragment.continueItem.setVisible(fragment.selectedPositions.size() > 0);
        }
    }
}
