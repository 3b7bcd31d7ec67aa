/*
 * One-shot layout listener from BaseActivity.whenToolbarReady. At the first global layout it
 * unregisters itself and passes the now measured toolbar height to the callback.
 */
package com.lorrelor.sidekick.activities;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.lorrelor.sidekick.callbacks.ToolbarHeightListener;

class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BaseActivity activity;
    final ToolbarHeightListener callback;

    ToolbarLayoutListener(BaseActivity activity, ToolbarHeightListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // The removal method was renamed in API 16; older versions only have the deprecated
        // spelling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        callback.onToolbarHeight(activity.toolbar.getHeight());
    }
}
