/*
 * Adds the typed medicine name to the database when the add button is tapped, then reloads the
 * list; an empty field shows an error dialog instead, and nothing is stored.
 */
package com.lorrelor.sidekick.mission.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorrelor.sidekick.database.MedicineDao;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

class AddClickListener implements View.OnClickListener {
	final MedicinesFragment fragment;
	final EditText text;

	AddClickListener(MedicinesFragment fragment, EditText text) {
		this.fragment = fragment;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		final String medicine = text.getText().toString();
		if (TextUtils.isEmpty(medicine)) {
			SidekickUtils
					.showErrorDialog(fragment.getActivity(), fragment.getString(R.string.error_medicines), null);
		} else {
			// The name is already held in medicine, so the field can be cleared first and is ready
			// for the next entry.
			text.setText("");

			new MedicineDao().insert(medicine);
			fragment.getLoaderManager().restartLoader(0, null, fragment);
		}
	}
}
