/*
 * Callback pair for a menu item being selected and for the menu being dismissed.
 */
package com.lorrelor.sidekick.callbacks;

import android.view.MenuItem;

public interface OnMenuItemListener {
    boolean onMenuItemSelected(MenuItem item);

    void onDismiss();
}
