/*
 * Shows a pause screen partway through the personality questions, naming the skill that currently
 * leads, and then resumes the test. It reads the test and the leading result index from the
 * hosting PersonalityTestActivity. Its only argument is the index of the question to show next,
 * which the next button passes on to a new PersonalityQuestionFragment.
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
import com.lorrelor.sidekick.models.PersonalityTest;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;

public class PersonalityBreakFragment extends ThemedFragment {
	public static PersonalityBreakFragment newInstance(int nextQuestionIndex) {
		PersonalityBreakFragment fragment = new PersonalityBreakFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("bundle.question_index", nextQuestionIndex);
		fragment.setArguments(arguments);
		return fragment;
	}

	final int getQuestionIndex() {
		// Uses the same argument key as PersonalityQuestionFragment, but here it holds the index
		// of the next question rather than the one just answered.
		return getArguments().getInt("bundle.question_index");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_personality_break, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final PersonalityTest test = ((PersonalityTestActivity)getActivity()).getPersonalityTest();
		// The index from computeResult is used directly to pick a label, so it must lie within the
		// result labels list.
		int dominantSkillIndex = ((PersonalityTestActivity)getActivity()).computeResult();
		String selectedSkill = test.getResultLabels().get(dominantSkillIndex);

		TextView breakText = (TextView) view.findViewById(R.id.textview_break);
		breakText.setText(getString(R.string.personality_break, selectedSkill));

		Button nextButton = (Button) view.findViewById(R.id.button_next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.showFragment(PersonalityQuestionFragment.newInstance(getQuestionIndex()));
			}
		});
	}
}
