/*
 * Base for fragments that cast their host context to MainScreenCallbacks on attach and clear it on
 * detach, so listener is non-null only while attached. It provides an inflater themed by a color
 * value. After view creation, when animation is on and the host is a StateMarker and a
 * BaseActivity, it pushes the view down by the toolbar height through a TopMarginListener. All
 * three state queries answer false.
 */
package com.lorrelor.sidekick.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.lorrelor.sidekick.activities.BaseActivity;
import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.callbacks.StateMarker;
import com.lorrelor.sidekick.callbacks.StateQueryCallbacks;
import com.lorrelor.sidekick.util.AppUtils;

/**
 * Abstract themed fragment class.
 */
public abstract class ThemedFragment extends Fragment implements
		StateQueryCallbacks {

	protected boolean shouldAnimate = true;
	public MainScreenCallbacks listener;

	/**
	 * @param color
	 *            value passed to AppUtils.getThemeStyle()
	 * @return a layout inflater with the resulting theme applied
	 */
	protected LayoutInflater createThemedInflater(int color) {
		Context context = new ContextThemeWrapper(getActivity(),
				AppUtils.getThemeStyle(color));

		// cloneInContext keeps the inflater's settings but resolves styles from the themed
		// context.
		return getLayoutInflater(null).cloneInContext(context);
	}

	/**
	 * Whenever derived fragments override onViewCreated(), it's a good idea to
	 * call super.onViewCreated() in it
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (shouldAnimate && getActivity() instanceof StateMarker) {
			if (getActivity() instanceof BaseActivity) {
				((BaseActivity) getActivity())
						.whenToolbarReady(new TopMarginListener(this, view));
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host does not implement MainScreenCallbacks.
		listener = (MainScreenCallbacks) context;
	}

	@Override
	public void onDetach() {
		listener = null;
		super.onDetach();
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public boolean isChecked() {
		return false;
	}

	@Override
	public boolean isExpanded() {
		return false;
	}
}
