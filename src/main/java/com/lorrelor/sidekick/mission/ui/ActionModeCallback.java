/*
 * Handles the delete menu shown while medicine rows are selected: choosing delete removes every
 * selected medicine and reloads the list, and dismissing the menu discards the selection.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.MenuItem;

import com.lorrelor.sidekick.callbacks.OnMenuItemListener;
import com.lorrelor.sidekick.database.MedicineDao;
import com.lorrelor.sidekick.smartfren.R;

import java.util.ArrayList;

class ActionModeCallback implements OnMenuItemListener {
	final ItemLongClickListener outer;

	ActionModeCallback(ItemLongClickListener outer) {
		this.outer = outer;
	}

	@Override
	public boolean onMenuItemSelected(MenuItem menuItem) {
		boolean isHandled = false;
		if (menuItem.getItemId() == R.id.menu_delete) {
			new MedicineDao().deleteByIds(outer.fragment.selectedIds);
			// Restarting loader 0 re-queries the medicines, so the deleted rows drop out of the
			// list.
			outer.fragment.getLoaderManager().restartLoader(0, null, outer.fragment);

			isHandled = true;
		}
		return isHandled;
	}

	@Override
	public void onDismiss() {
		outer.fragment.selectedIds = new ArrayList<>();
	}
}
