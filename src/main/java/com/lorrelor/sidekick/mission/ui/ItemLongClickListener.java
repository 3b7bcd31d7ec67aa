/*
 * A long press toggles the row in or out of the fragment's selectedIds, then shows the delete menu
 * again with ActionModeCallback handling its actions.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorrelor.sidekick.smartfren.R;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MedicinesFragment fragment;

	ItemLongClickListener(MedicinesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (fragment.selectedIds.contains(id)) {
			view.setSelected(false);
			fragment.selectedIds.remove(Long.valueOf(id));
		} else {
			view.setSelected(true);
			fragment.selectedIds.add(id);
		}

		String subtitle = null;
		// The subtitle is the count of selected rows; when nothing is left selected it stays null.
		if (fragment.selectedIds.size() > 0) {
			subtitle = String.valueOf(fragment.selectedIds.size());
		}
		fragment.listener.addMenuItem(R.menu.delete, subtitle, new ActionModeCallback(this));

		return true;
	}
}
