/*
 * Shows one reflection mission: its icon, instructions, an optional details button, and a seek bar
 * whose position picks both a title with a star count and one of nine icons. The mission arrives
 * as JSON in the arguments and is parsed in onCreate. From then on onResume, the view setup and
 * this package's listeners read it, so the fragment has to be built through newInstance. The
 * mission's custom id chooses which strings and icons are used. One button calls setEnabled(false)
 * on the listener; the other builds a score from the seek bar and opens the results screen.
 */
package com.lorrelor.sidekick.mission.ui;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Mission;

public class MissionReflectionFragment extends ThemedFragment {
	/**
	 * Null until onCreate parses it; InfoClickListener, SecondButtonListener and getSeekBarTitle
	 * read it directly.
	 */
	Mission mission;

	public static MissionReflectionFragment newInstance(Mission mission) {
		MissionReflectionFragment fragment = new MissionReflectionFragment();

		Bundle args = new Bundle();
		// Storing the mission as JSON in the arguments lets it be rebuilt when the framework
		// recreates the fragment, because the arguments Bundle is kept.
		args.putString("bundle.mission", SidekickUtils.toJson(mission));
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mission = SidekickUtils.fromJson(getArguments().getString("bundle.mission"), Mission.class);
	}

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, posts the mission name and its category's primary colour
        // on the default EventBus.
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(mission.getName(), AppUtils.getPrimaryColor(getActivity(), mission.getCategoryId())));
    }

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final LayoutInflater themedInflater = createThemedInflater(103);
		return themedInflater.inflate(R.layout.fragment_mission_reflection_detail, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final int color = AppUtils.getPrimaryColor(getActivity(), mission.getCategoryId());
		final int[] icons = getReflectionIcons();

		ImageView iconView = (ImageView) view.findViewById(R.id.imageview_mission_detail);
		iconView.setImageResource(
				SidekickUtils.getDrawableId(getActivity(), mission.getImageName()));

		ImageButton infoButton = (ImageButton) view.findViewById(R.id.imagebutton_mission_detail_info);
		// The info button is hidden when the mission has no details text.
		infoButton.setVisibility(mission.getDetails() == null ? View.GONE : View.VISIBLE);
		infoButton.setOnClickListener(new InfoClickListener(this, color));

		TextView detailView = (TextView) view.findViewById(R.id.textview_mission_details);
		detailView.setText(mission.getInstructions());

		SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar_level);
		TextView seekBarTitle = (TextView) view.findViewById(R.id.textview_reflection_seekbar_title);
		TextView seekBarMin = (TextView) view.findViewById(R.id.textview_reflection_seekbar_min);
		TextView seekBarMax = (TextView) view.findViewById(R.id.textview_reflection_seekbar_max);

		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, seekBarTitle, iconView, icons));

		// The title and icon are set here for the starting progress because the listener fires
		// only on later changes. Progress indexes icons directly, so the seek bar's range must
		// stay within the nine icons, 0 to 8.
		seekBarTitle.setText(getSeekBarTitle(seekBar.getProgress()));
		iconView.setImageResource(icons[seekBar.getProgress()]);
		seekBarMin.setText(getMinLabel());
		seekBarMax.setText(getMaxLabel());

		final Button firstButton = (Button) view.findViewById(R.id.button_reflection_first);
		final Button secondButton = (Button) view.findViewById(R.id.button_reflection_second);

		// Each button background is mutated before it is tinted, so the category colour does not
		// leak into other views that share the drawable.
		Drawable buttonDrawable1 = firstButton.getBackground().mutate();
		buttonDrawable1.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		Drawable buttonDrawable2 = secondButton.getBackground().mutate();
		buttonDrawable2.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

		firstButton.setOnClickListener(new FirstButtonListener(this));

		secondButton.setOnClickListener(new SecondButtonListener(this, seekBar));
	}

	// Custom ids: 1511 stress, 1512 sleep, 1513 energy reflection
	private String getMinLabel() {
		String text = null;
		// Gives the label for the low end of the seek bar; any custom id not listed leaves it
		// null.
		switch (mission.getCustomId()) {
			case 1511:
				text = getString(R.string.reflection_stress_seekbar_min);
				break;
			case 1512:
				text = getString(R.string.reflection_sleep_seekbar_min);
				break;
			case 1513:
				text = getString(R.string.reflection_energy_seekbar_min);
				break;
		}
		return text;
	}

	/**
	 * Same as getMinLabel but for the high end of the seek bar; custom ids not listed give null.
	 */
	private String getMaxLabel() {
		String text = null;
		switch (mission.getCustomId()) {
			case 1511:
				text = getString(R.string.reflection_stress_seekbar_max);
				break;
			case 1512:
				text = getString(R.string.reflection_sleep_seekbar_max);
				break;
			case 1513:
				text = getString(R.string.reflection_energy_seekbar_max);
				break;
		}
		return text;
	}

	/**
	 * Progress is zero-based, so the count shown is progress + 1 and is formatted into the title
	 * string for the mission's id. Bold covers as many trailing characters as the count has
	 * digits, so each title string must end with the number. For example, progress 4 gives 5
	 * stars, and the last character of the text is made bold.
	 */
	final Spannable getSeekBarTitle(int progress) {
		int stars = progress + 1;
		final String starsString = String.valueOf(stars);

		String text = null;
		switch (mission.getCustomId()) {
			case 1511:
				text = getString(R.string.reflection_stress_seekbar_title, stars);
				break;
			case 1512:
				text = getString(R.string.reflection_sleep_seekbar_title, stars);
				break;
			case 1513:
				text = getString(R.string.reflection_energy_seekbar_title, stars);
				break;
		}

		assert text != null;
		Spannable spannable = new SpannableString(text);
		spannable.setSpan(new StyleSpan(Typeface.BOLD),
				text.length() - starsString.length(), text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannable;
	}

	/**
	 * Returns nine drawable ids, one for each seek-bar step from progress 0 to 8, for the
	 * mission's custom id; any other id gets an empty array.
	 */
	private int[] getReflectionIcons() {
		int[] icons;
		switch (mission.getCustomId()) {
			case 1511:
				icons = new int[] {
						R.drawable.reflection_stress_1,
						R.drawable.reflection_stress_2,
						R.drawable.reflection_stress_3,
						R.drawable.reflection_stress_4,
						R.drawable.reflection_stress_5,
						R.drawable.reflection_stress_6,
						R.drawable.reflection_stress_7,
						R.drawable.reflection_stress_8,
						R.drawable.reflection_stress_9
				};
				break;
			case 1512:
				icons = new int[] {
						R.drawable.reflection_sleep_1,
						R.drawable.reflection_sleep_2,
						R.drawable.reflection_sleep_3,
						R.drawable.reflection_sleep_4,
						R.drawable.reflection_sleep_5,
						R.drawable.reflection_sleep_6,
						R.drawable.reflection_sleep_7,
						R.drawable.reflection_sleep_8,
						R.drawable.reflection_sleep_9
				};
				break;
			case 1513:
				icons = new int[] {
						R.drawable.reflection_energy_1,
						R.drawable.reflection_energy_2,
						R.drawable.reflection_energy_3,
						R.drawable.reflection_energy_4,
						R.drawable.reflection_energy_5,
						R.drawable.reflection_energy_6,
						R.drawable.reflection_energy_7,
						R.drawable.reflection_energy_8,
						R.drawable.reflection_energy_9
				};
				break;
			default:
				icons = new int[] {};
				break;
		}
		return icons;
	}
}
