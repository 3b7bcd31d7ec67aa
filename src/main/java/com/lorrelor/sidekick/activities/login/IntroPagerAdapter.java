/*
 * Supplies the intro pager with five pages, each a new IntroPageFragment built for its index; the
 * state adapter may drop off-screen pages and rebuild them from their arguments.
 */
package com.lorrelor.sidekick.activities.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class IntroPagerAdapter extends FragmentStatePagerAdapter {

	public IntroPagerAdapter(IntroActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override public Fragment getItem(int position) {
		return IntroPageFragment.newInstance(position);
	}

	@Override public int getCount() {
		return 5;
	}

	final IntroActivity activity;
}
