/*
 * Toolbar-height callback that grows the view's top margin by the reported height, so the content
 * starts below the toolbar. It does nothing if the fragment is detached or the layout params carry
 * no margins.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;

import com.lorrelor.sidekick.callbacks.ToolbarHeightListener;

// Adds the given offset to the view's top margin while the fragment is attached.
class TopMarginListener implements ToolbarHeightListener {

	TopMarginListener(ThemedFragment themedfragment, View view1) {
		fragment = themedfragment;
		view = view1;
	}

	@Override
    public void onToolbarHeight(int height) {
		if (!fragment.isAdded()) {
			return;
		} else {
			android.view.ViewGroup.LayoutParams layoutparams = view
					.getLayoutParams();
			if (layoutparams instanceof android.view.ViewGroup.MarginLayoutParams) {
				android.view.ViewGroup.MarginLayoutParams marginlayoutparams = (android.view.ViewGroup.MarginLayoutParams) layoutparams;
				// Adds to the margin rather than replacing it: a 16 px margin and a 56 px toolbar
				// give 72 px, and a second call would add again.
				marginlayoutparams.topMargin = height + marginlayoutparams.topMargin;
				view.setLayoutParams(marginlayoutparams);
			}
			return;
		}
	}

	final View view;
	final ThemedFragment fragment;
}
