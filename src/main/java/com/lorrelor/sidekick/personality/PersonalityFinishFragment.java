/*
 * Ends one part of the personality test. On creation it takes the result from the hosting
 * PersonalityTestActivity, records it in shared preferences and starts a personality sync through
 * SidekickApi. The view then renders the result label and text into an HTML asset template in a
 * WebView. The redo menu item either restarts at the intro or calls the listener's setEnabled,
 * depending on the boolean argument.
 */
package com.lorrelor.sidekick.personality;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorrelor.sidekick.activities.PersonalityTestActivity;
import com.lorrelor.sidekick.callbacks.ActionMarker;
import com.lorrelor.sidekick.models.PersonalityTest;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.util.SidekickUtils;

public class PersonalityFinishFragment extends ThemedFragment implements ActionMarker {

	/**
	 * The deepDiver value is stored under the first-fragment key and read back by isFirstFragment;
	 * PersonalityQuestionFragment passes false.
	 */
	public static PersonalityFinishFragment newInstance(boolean deepDiver) {
		PersonalityFinishFragment fragment = new PersonalityFinishFragment();
		Bundle arguments = new Bundle();
		arguments.putBoolean("bundle.first_fragment", deepDiver);
		fragment.setArguments(arguments);
		return fragment;
	}

	private boolean isFirstFragment() {
		return getArguments().getBoolean("bundle.first_fragment");
	}

	private int resultIndex;

	private PersonalityTest test;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		// Both values are read in onCreate, so the activity must already hold the test and its
		// answers when this fragment is created.
		resultIndex = ((PersonalityTestActivity) getActivity()).computeResult();
		test = ((PersonalityTestActivity) getActivity()).getPersonalityTest();

		// one bit per test part, set when the result index is 1
		SharedPreferences pref = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
		int allTests = pref.getInt(getString(R.string.sp_usr_personality_test), 0);
		// Part numbers start at 1, so part 3 maps to bit 2. With a stored 0b001 and a result of 1,
		// the value becomes 0b101; any other result clears that bit instead, leaving 0b001.
		int position = test.getPart() - 1;
		if (resultIndex == 1) {
			allTests = allTests | (1 << position);
		} else {
			allTests = allTests & ~(1 << position);
		}
		pref.edit().putInt(getString(R.string.sp_usr_personality_test), allTests).apply();

		// The unlock value only rises to the highest part finished, so redoing an earlier part
		// never lowers it.
		int unlocked = pref.getInt(getString(R.string.sp_usr_personality_unlock), 0);
		if (test.getPart() > unlocked) {
			pref.edit().putInt(getString(R.string.sp_usr_personality_unlock), test.getPart()).apply();
		}

		SidekickApi.getInstance().syncPersonality();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_webview, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WebView webView = (WebView) view.findViewById(R.id.webview);
		// The asset file is used as a format string, filled first with the subtitle and then with
		// the result text. The asset base URL lets relative references inside the HTML resolve to
		// app assets.
		webView.loadDataWithBaseURL("file:///android_asset/",
				String.format(SidekickUtils.readAssetFile(getActivity().getApplicationContext(), "analyze_single.html"),
						getString(R.string.analyze_finish_subtitle, test.getResultLabels().get(resultIndex)),
						test.getResults().get(resultIndex)),
				"text/html", "utf-8", null);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.fragment_personality_finish, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean itemSelected = false;
		if (item.getItemId() == R.id.menu_redo) {
			// A true argument sends redo back to the intro screen; otherwise only the listener's
			// setEnabled(true) is called.
			if (isFirstFragment()) {
				listener.showFragment(PersonalityIntroFragment.newInstance());
			} else {
				listener.setEnabled(true);
			}
			itemSelected = true;
		}
		return itemSelected || super.onOptionsItemSelected(item);
	}
}
