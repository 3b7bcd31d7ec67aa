/*
 * Opens an edit dialog for a tapped medicine row, filled in with that row's current name; OK
 * passes the field and row id to EditClickListener, and Cancel just closes the dialog.
 */
package com.lorrelor.sidekick.mission.ui;

import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.lorrelor.sidekick.smartfren.R;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final MedicinesFragment fragment;

	ItemClickListener(MedicinesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, final long id) {
		final EditText text = new EditText(fragment.getActivity());
		text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		text.setHint(R.string.medicine);
		// A SimpleCursorAdapter item is its cursor moved to this position, so the medicine column
		// read here is the name in the tapped row.
		Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
		text.setText(cursor.getString(cursor.getColumnIndex("medicine")));

		new AlertDialog.Builder(fragment.getActivity())
				.setTitle(R.string.edit)
				.setView(text)
				.setPositiveButton(android.R.string.ok,
						new EditClickListener(this, text, id))
				.setNegativeButton(android.R.string.cancel,	null)
				.show();

		// Focus is requested after show so that the field is ready for typing.
		text.requestFocus();
	}
}
