/*
 * Shows one question of the personality test as a set of radio buttons built at runtime from the
 * question's options. The next button maps the checked button to an answer of 0 or 1 and records
 * it with the hosting PersonalityTestActivity. It then opens the next screen: another question, a
 * break screen halfway through long tests, or the finish screen after the last question. The
 * question index comes from the fragment arguments, and the checked button id is saved and
 * restored across view recreation.
 */
package com.lorrelor.sidekick.personality;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.activities.PersonalityTestActivity;
import com.lorrelor.sidekick.models.PersonalityTest;
import com.lorrelor.sidekick.models.Question;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import java.util.ArrayList;

public class PersonalityQuestionFragment extends ThemedFragment {
	public static PersonalityQuestionFragment newInstance(int questionIdx) {
		PersonalityQuestionFragment fragment = new PersonalityQuestionFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("bundle.question_index", questionIdx);
		fragment.setArguments(arguments);
		return fragment;
	}

	final int getQuestionIndex() {
		return getArguments().getInt("bundle.question_index");
	}

	private PersonalityTest test;

	/**
	 * Kept as a field so onSaveInstanceState can read the checked id.
	 */
	RadioGroup optionGroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		test = ((PersonalityTestActivity)getActivity()).getPersonalityTest();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_personality_question, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// An id of -1 matches no button, so nothing is checked unless a saved id is restored.
		int checkedId = -1;
		if (savedInstanceState != null) {
			checkedId = savedInstanceState.getInt("saved_state.answer");
		}

		final ArrayList<Question> questions = test.getQuestions();
		final Question question = questions.get(getQuestionIndex());

		TextView questionIndex = (TextView) view.findViewById(R.id.textview_question_title);
		TextView questionText = (TextView) view.findViewById(R.id.textview_question);
		optionGroup = (RadioGroup) view.findViewById(R.id.radiogroup_question_container);
		Button nextButton = (Button) view.findViewById(R.id.button_next);

		questionIndex.setText(getString(R.string.question, getQuestionIndex() + 1));
		questionText.setText(question.getTitle());

		ArrayList<String> options = question.getOptions();
		for (int i = 0; i < options.size(); i++) {
			String option = options.get(i);
			RadioButton optionButton = new RadioButton(getActivity());
			optionButton.setTypeface(SidekickApplication.getTypeface());
			optionButton.setTextSize(16);
			// Ids are looked up by the names radio_1, radio_2 and so on. The answer mapping can
			// therefore compare against R.id.radio_2 to R.id.radio_4, and a restored id matches
			// the same option again.
			optionButton.setId(getResources().getIdentifier("radio_" + String.valueOf(i + 1), "id", getActivity().getPackageName()));
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 0, 1);
			params.leftMargin = params.rightMargin = getResources().getDimensionPixelSize(R.dimen.default_margin);
			optionButton.setLayoutParams(params);
			optionButton.setText(option);
			optionGroup.addView(optionButton);
			if (checkedId == optionButton.getId()) {
				optionButton.setChecked(true);
			}
		}

		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int checkedId = optionGroup.getCheckedRadioButtonId();
				if (checkedId != -1) {
					// second option of a two-option question, or third/fourth option, counts as 1
					int answer = (question.getOptions().size() == 2 && checkedId == R.id.radio_2) ||
							checkedId == R.id.radio_3 ||
							checkedId == R.id.radio_4 ? 1 : 0;
					((PersonalityTestActivity) getActivity()).recordAnswer(getQuestionIndex(), answer);
					// For example, with four options the second maps to 0 and the third to 1; with
					// two options the second maps to 1. The finish screen is opened with false, so
					// its redo goes through setEnabled rather than the intro.
					if (isLastQuestion()) {
						listener.showFragment(PersonalityFinishFragment.newInstance(false));
					} else {
						int questionCount = questions.size();
						// A break is inserted only in tests of more than 12 questions, after the
						// question at index count/2. With 20 questions, answering index 10 shows
						// the break, which then continues at index 11.
						if (questionCount > 12 && getQuestionIndex() == questionCount / 2) {
							listener.showFragment(PersonalityBreakFragment.newInstance(getQuestionIndex() + 1));
						} else {
							listener.showFragment(PersonalityQuestionFragment.newInstance(getQuestionIndex() + 1));
						}
					}
				} else {
					// With nothing checked, no answer is recorded and the user stays on this
					// question.
					SidekickUtils.showErrorDialog(getActivity(),
							getString(R.string.error_select_option), null);
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves -1 when nothing is checked, which restores to no selection.
		outState.putInt("saved_state.answer", optionGroup.getCheckedRadioButtonId());
	}

	final boolean isLastQuestion() {
		// An index at or past the final position counts as last; for example, index 9 of 10
		// questions.
		return getQuestionIndex() >= (test.getQuestions().size() - 1);
	}
}
