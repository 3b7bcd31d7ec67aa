/*
 * Builds one page of the five-page intro. The page index is stored in the fragment arguments under
 * "bundle.position" and read back in onCreate, and onCreateView uses it to pick the header and
 * body strings. Only page 0 shows the logo.
 */
package com.lorrelor.sidekick.activities.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

public class IntroPageFragment extends Fragment {

	public static IntroPageFragment newInstance(int position) {
		IntroPageFragment fragment = new IntroPageFragment();
		Bundle args = new Bundle();
		args.putInt("bundle.position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments exist only when the fragment was built by newInstance; the framework keeps
		// them when it recreates the fragment, so the position survives a rebuild.
		position = getArguments().getInt("bundle.position");
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.item_login_text, container, false);
		ImageView logo = (ImageView) view.findViewById(R.id.imageview_login_logo);
		TextView title = (TextView) view.findViewById(R.id.textview_login_intro_header);
		TextView body = (TextView) view.findViewById(R.id.textview_login_intro);

		int titleString = 0;
		int bodyString = 0;
		// Positions 0 to 4 match the five pages counted by IntroPagerAdapter; any other index
		// leaves both string ids at 0.
		switch (position) {
			case 0:
				titleString = R.string.login_intro_header_1;
				bodyString = R.string.login_intro_1;
				break;
			case 1:
				titleString = R.string.login_intro_header_2;
				bodyString = R.string.login_intro_2;
				break;
			case 2:
				titleString = R.string.login_intro_header_3;
				bodyString = R.string.login_intro_3;
				break;
			case 3:
				titleString = R.string.login_intro_header_4;
				bodyString = R.string.login_intro_4;
				break;
			case 4:
				titleString = R.string.login_intro_header_5;
				bodyString = R.string.login_intro_5;
				break;
		}

		title.setText(titleString);
		body.setText(bodyString);

		// INVISIBLE rather than GONE keeps the logo's layout space on pages 1 to 4, so the page
		// layout does not shift between pages.
		logo.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

		return view;
	}

	private int position;
}
