/*
 * Introduces one part of the personality test. It logs a screen view that includes the part
 * number, shows the test's details text, and its start button opens the first question at index 0.
 * The test comes from the hosting activity, which must be a PersonalityTestActivity for the casts
 * to succeed.
 */
package com.lorrelor.sidekick.personality;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.PersonalityTestActivity;
import com.lorrelor.sidekick.callbacks.ActionMarker;
import com.lorrelor.sidekick.models.PersonalityTest;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

public class PersonalityIntroFragment extends ThemedFragment implements ActionMarker {
	public static PersonalityIntroFragment newInstance() {
		return new PersonalityIntroFragment();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final PersonalityTest test = ((PersonalityTestActivity)getActivity()).getPersonalityTest();
		// The part number is formatted into the screen-name string, so each part is tracked as its
		// own screen.
		SidekickUtils.trackScreen(getActivity(),
				getString(R.string.ga_personality_introduction, test.getPart()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_personality_introduction, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final PersonalityTest test = ((PersonalityTestActivity)getActivity()).getPersonalityTest();
		TextView personalityDescription = (TextView) view.findViewById(R.id.textview_personality_description);
		Button startTestButton = (Button) view.findViewById(R.id.button_personality_start);

		personalityDescription.setText(test.getDetails());
		startTestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Index 0 starts the chain; from there each question fragment opens the next one
				// by index.
				listener.showFragment(PersonalityQuestionFragment.newInstance(0));
			}
		});

	}
}
