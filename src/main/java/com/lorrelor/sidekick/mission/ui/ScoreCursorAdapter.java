package com.lorrelor.sidekick.mission.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.lorrelor.sidekick.database.MissionDao;

/**
 * Mission rows of the blood-test list, one name per row. Starts with no cursor; BloodTestListFragment
 * swaps in the loader's cursor. getItem is the cursor moved to the row, as CursorAdapter gives it.
 */
class ScoreCursorAdapter extends ResourceCursorAdapter {

    ScoreCursorAdapter(BloodTestListFragment fragment, Context context) {
        // The rows need nothing from the fragment: the click listener reads the cursor itself.
        super(context, android.R.layout.simple_list_item_1, null, 0);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(MissionDao.fromCursor(cursor).getName());
    }
}
