/*
 * Saves the edited medicine name when the edit dialog's OK button is pressed, then reloads the
 * list so the row shows the new text.
 */
package com.lorrelor.sidekick.mission.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.lorrelor.sidekick.database.MedicineDao;

class EditClickListener implements DialogInterface.OnClickListener {
	final ItemClickListener outer;
	final EditText text;
	final long itemId;

	EditClickListener(ItemClickListener outer, EditText text, long itemId) {
		this.outer = outer;
		this.text = text;
		this.itemId = itemId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final String updateText = text.getText().toString();
		// An empty edit is ignored, which leaves the stored name unchanged.
		if (!TextUtils.isEmpty(updateText)) {
			new MedicineDao().update(itemId, updateText);
			outer.fragment.getLoaderManager().restartLoader(0, null, outer.fragment);
		}
	}
}
