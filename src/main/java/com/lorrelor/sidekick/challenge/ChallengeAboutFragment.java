/*
 * Shows a read-only summary of one challenge: its name, goal, start and end times, description,
 * prize, how-to text and extra information. newInstance turns the challenge into a JSON string and
 * stores it with the how-to text in the arguments Bundle. onCreate parses both back into fields,
 * and onViewCreated reads those fields to fill the views, so onCreate must run before
 * onViewCreated. On each resume the fragment posts a ColorLabel event with the screen title and
 * color on the default EventBus.
 */
package com.lorrelor.sidekick.challenge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.ChallengeStatus;
import com.lorrelor.sidekick.feed2.ChallengeUtils;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;

import java.text.DateFormat;
import java.util.Date;

public class ChallengeAboutFragment extends ThemedFragment {

	private ChallengeOutput challenge;
	private String howTo;
	
	/**
	 * The two argument keys written here must match the keys onCreate reads back, or the fields
	 * come back empty.
	 */
	public static ChallengeAboutFragment newInstance(ChallengeOutput output, String howTo) {
		ChallengeAboutFragment fragment = new ChallengeAboutFragment();
		Bundle args = new Bundle();
		args.putString("bundle.output", SidekickUtils.toJson(output));
		args.putString("bundle.how_to", howTo);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, not only the first, so subscribers get the label again each
		// time the fragment returns to the foreground.
		de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(getString(R.string.about_challenge), ContextCompat.getColor(getContext(), R.color.sprint_primary)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Rebuilds the challenge from the JSON that newInstance wrote; a fragment not created
		// through newInstance has no arguments to read here.
		challenge = SidekickUtils.fromJson(getArguments().getString("bundle.output"), ChallengeOutput.class);
		howTo = getArguments().getString("bundle.how_to");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LayoutInflater newInflater = createThemedInflater(1);
		return newInflater.inflate(R.layout.fragment_challenge_about, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		TextView nameText = (TextView) view.findViewById(R.id.textview_challenge_about_name);
		TextView goalHeaderText = (TextView) view.findViewById(R.id.textview_challenge_about_goal_header);
		TextView goalText = (TextView) view.findViewById(R.id.textview_challenge_about_goal);
		TextView startText = (TextView) view.findViewById(R.id.textview_challenge_about_start);
		TextView endText = (TextView) view.findViewById(R.id.textview_challenge_about_end);
		TextView descriptionHeaderText = (TextView) view.findViewById(R.id.textview_challenge_about_description_header);
		TextView descriptionText = (TextView) view.findViewById(R.id.textview_challenge_about_description);
		TextView prizeText = (TextView) view.findViewById(R.id.textview_challenge_about_prize);
		TextView howToHeaderText = (TextView) view.findViewById(R.id.textview_challenge_about_how_to_header);
		TextView howToText = (TextView) view.findViewById(R.id.textview_challenge_about_how_to);
		TextView moreHeaderText = (TextView) view.findViewById(R.id.textview_challenge_about_more_header);
		TextView moreText = (TextView) view.findViewById(R.id.textview_challenge_about_more);
		
		// Medium date with short time in the default locale, used for both the start and the end.
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
		
		nameText.setText(challenge.getName());
		goalText.setText(challenge.getQuantityDescription());
		descriptionText.setText(challenge.getShortDescription());
		
		// The status and the remaining time come from the same start and end epoch milliseconds,
		// and the remaining text is added to at most one of the two dates.
		ChallengeStatus status = ChallengeUtils.challengeStatus(challenge.getStartDate().getValue(), challenge.getEndDate().getValue());
		String remaining = ChallengeUtils.formatTimeRemaining(getContext(), challenge.getStartDate().getValue(), challenge.getEndDate().getValue());
		
		String startTime = df.format(new Date(challenge.getStartDate().getValue()));
		// Example: an UPCOMING challenge shows the start as "<date> (<remaining>)" and a plain
		// end, an ONGOING one puts that suffix on the end instead, and any other status shows both
		// dates without it.
		if (status == ChallengeStatus.UPCOMING)
			startTime = String.format("%s (%s)", startTime, remaining);
		startText.setText(startTime);
		
		String endTime = df.format(new Date(challenge.getEndDate().getValue()));
		if (status == ChallengeStatus.ONGOING)
			endTime = String.format("%s (%s)", endTime, remaining);
		endText.setText(endTime);
		
		// A missing prize falls back to a fixed string, so the prize row is never hidden.
		if (challenge.getPrizeDescription() != null) {
			prizeText.setText(challenge.getPrizeDescription());
		} else {
			prizeText.setText(getString(R.string.prize_not_available));
		}
		
		howToText.setText(howTo);
		
		// Unlike the prize, missing information hides both its header and its text instead of
		// showing a placeholder.
		if (challenge.getInformation() != null) {
			moreText.setText(challenge.getInformation());
		} else {
			moreHeaderText.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
		}
		
		// Type 1 hides the how-to section, any other type hides description and goal
		if (challenge.getType() == 1) {
			howToHeaderText.setVisibility(View.GONE);
			howToText.setVisibility(View.GONE);
			
		} else {
			descriptionHeaderText.setVisibility(View.GONE);
			descriptionText.setVisibility(View.GONE);
			
			goalHeaderText.setVisibility(View.GONE);
			goalText.setVisibility(View.GONE);
		}
	}
	
}
