/*
 * Shows one mission, loaded from the database by the id in its arguments, and configures its
 * controls from the mission's fields. The start button is handed to MissionStartClickListener. The
 * view is inflated with a theme chosen by the mission's category. The image, info button, one or
 * two steppers, the unlimited checkbox and the start button label are then set up from the
 * mission's selection lists, units, and type and category values. The mission, the steppers, the
 * checkbox and the happy-hour id are package fields that the listener classes read when the user
 * acts.
 */
package com.lorrelor.sidekick.mission.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.widgets.Stepper;

import is.sidekick.app.sidekickendpoint.model.Mission;

public class MissionDetailFragment extends ThemedFragment {

    Mission mission;

    Stepper detailStepper;

    Stepper extraStepper;

    CheckBox unlimitedCheckBox;

    /**
     * Happy-hour mission id from the arguments, -1 when the fragment is created without one. The
     * start listener attaches it to a score only when it is above 0.
     */
    long happyHourId;

    private View.OnClickListener startClickListener = new MissionStartClickListener(this);

    /**
     * Matched in onRequestPermissionsResult against the location request made by the start
     * listener.
     */
    static final int LOCATION_PERMISSION_REQUEST_CODE = 123;

    public static MissionDetailFragment newInstance(long missionId) {
        return newInstance(missionId, -1);
    }

    public static MissionDetailFragment newInstance(long missionId, long happyHourMissionId) {
        MissionDetailFragment fragment = new MissionDetailFragment();
        Bundle args = new Bundle();
        args.putLong("bundle.mission", missionId);
        args.putLong("bundle.happyhour_id", happyHourMissionId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mission must be loaded here because onCreateView already needs its category for
        // theming.
        mission = MissionDao.getById(getArguments().getLong("bundle.mission"));
        happyHourId = getArguments().getLong("bundle.happyhour_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return createThemedInflater(mission.getCategoryId()).inflate(R.layout.fragment_mission_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int color = AppUtils.getPrimaryColor(getActivity(), mission.getCategoryId());

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview_mission_detail);
        // Prefers a _md variant of the image and falls back to the plain name when that lookup
        // gives 0.
        int imageId = SidekickUtils.getDrawableId(getContext(), mission.getImageName() + "_md");
        if(imageId == 0) {
            imageId = SidekickUtils.getDrawableId(getActivity(), mission.getImageName());
        }
        imageView.setImageResource(imageId);

        TextView stepperUnit = (TextView) view.findViewById(R.id.textview_stepper_unit);
        // Type 207 shows a headphones icon and replaces the unit label with the total time as
        // minutes and zero-padded seconds. For example, a desired duration of 125 renders as 2:05
        // in bold.
        if (mission.getTypeId() == 207) {
            view.findViewById(R.id.imageview_mission_detail_headphones).setVisibility(View.VISIBLE);

            String totalTime = String.format("%s <b>%d:%02d</b>",
                    getString(R.string.total_time),
                    mission.getDesiredDuration() / 60,
                    mission.getDesiredDuration() % 60);
            stepperUnit.setText(Html.fromHtml(totalTime));
            stepperUnit.setVisibility(View.VISIBLE);
        }
        boolean isInfoAvailable = mission.getDetails() != null;

        ImageButton details = (ImageButton) view.findViewById(R.id.imagebutton_mission_detail_info);
        details.setVisibility(isInfoAvailable ? View.VISIBLE : View.GONE);
        details.setOnClickListener(new MissionInfoClickListener(this, color));

        // One stepper needs both the min and the max lists. A second stepper is added only when
        // the mission also lists more than one unit.
        boolean useStepper = mission.getSelectionMin() != null && mission.getSelectionMax() != null;
        boolean useDoubleStepper = useStepper && mission.getUnit() != null && mission.getUnit().size() > 1;

        boolean showUnlimited = (mission.getCategoryId() == 102 &&
                mission.getTypeId() == 201);

        detailStepper = (Stepper) view.findViewById(R.id.stepper_details);
        extraStepper = (Stepper) view.findViewById(R.id.stepper_details_extra);
        TextView extraUnit = (TextView) view.findViewById(R.id.textview_stepper_unit_extra);
        extraStepper.setVisibility(useDoubleStepper ? View.VISIBLE : View.GONE);
        extraUnit.setVisibility(useDoubleStepper ? View.VISIBLE : View.GONE);
        // With two titles, the first labels the extra stepper and the second labels the main
        // stepper further down.
        if (mission.getUnitTitles() != null && mission.getUnitTitles().size() > 1) {
            extraUnit.setText(mission.getUnitTitles().get(0));
        }
        if (useStepper) {
            // In two-stepper mode, the main stepper reads index 1 of each selection list and the
            // extra stepper reads index 0. With one stepper, index 0 is used.
            int unit = 0;
            if (useDoubleStepper) {
                unit = 1;
            }
            if (mission.getUnitTitles() != null && mission.getUnitTitles().size() > unit) {
                stepperUnit.setVisibility(View.VISIBLE);
                stepperUnit.setText(mission.getUnitTitles().get(unit));
            }
            // Min, max, step and default are all read at index unit, so each of those lists must
            // have an entry there. For example, min 5, step 5 and default 2 give a starting value
            // of 5 + 5 times 2 = 15.
            detailStepper.setMinValue(mission.getSelectionMin().get(unit).intValue());
            detailStepper.setMaxValue(mission.getSelectionMax().get(unit).intValue());
            detailStepper.setStep(mission.getSelectionStep().get(unit).intValue());
            // The default selection is a number of steps above the minimum.
            detailStepper.setValue(detailStepper.getMinValue() +
                    (detailStepper.getStep() * (mission.getSelectionDefault().get(unit))));

            if (mission.getCategoryId() == 102 &&
                    mission.getTypeId() == 204) {
                detailStepper.setMultiplier(60);
            }

            detailStepper.setColor(color);
            // Type 1 with a time dialog title is the single-stepper setup; the blocks below may
            // override both.
            detailStepper.setType(1);
            detailStepper.setDialogTitle(getString(R.string.select_time));
        }
        if (useDoubleStepper) {
            detailStepper.setType(0);
            detailStepper.setDialogTitle(mission.getUnitTitles().get(1));
            extraStepper.setDialogTitle(mission.getUnitTitles().get(0));
            // Custom id 1211 relabels the extra stepper as down and the main stepper as up,
            // overriding the unit titles set above.
            if (mission.getCustomId() == 1211) {
                String down = getString(R.string.stairs_down);
                String up = getString(R.string.stairs_up);

                extraStepper.setDialogTitle(down);
                detailStepper.setDialogTitle(up);
                extraUnit.setText(down);
                stepperUnit.setText(up);
            }

            extraStepper.setType(0);
            extraStepper.setColor(color);
            extraStepper.setMinValue(mission.getSelectionMin().get(0).intValue());
            extraStepper.setMaxValue(mission.getSelectionMax().get(0).intValue());
            extraStepper.setStep(mission.getSelectionStep().get(0).intValue());
            extraStepper.setValue(extraStepper.getMinValue() +
                    (extraStepper.getStep() * (mission.getSelectionDefault().get(0))));
        }

        LinearLayout unlimited = (LinearLayout) view.findViewById(R.id.linearlayout_mission_detail_unlimited);

        unlimitedCheckBox = (CheckBox) view.findViewById(R.id.checkbox_mission_detail);
        // The listener is attached only when the unlimited row is shown, so otherwise the checkbox
        // changes nothing.
        if (showUnlimited) {
            unlimitedCheckBox.setOnCheckedChangeListener(new MissionCheckedListener(this, stepperUnit));
        }

        detailStepper.setVisibility(useStepper ? View.VISIBLE : View.GONE);
        unlimited.setVisibility(showUnlimited ? View.VISIBLE : View.GONE);

        // Runs after the stepper setup, so category 101 ends with type 0 and a number dialog title
        // whatever the earlier blocks chose.
        if (mission.getCategoryId().equals(101)) {
            detailStepper.setType(0);
            detailStepper.setDialogTitle(getString(R.string.select_number));
        }

        Button startButton = (Button) view.findViewById(R.id.button_mission_start);
        startButton.setBackgroundResource(AppUtils.getButtonIcon(mission.getCategoryId(), false));
        startButton.setOnClickListener(startClickListener);

        // Types 204 and 203 log a value as soon as they are started, so the button reads save.
        if (mission.getTypeId().equals(204) || mission.getTypeId().equals(203)) {
            startButton.setText(R.string.save);
        }

        ((TextView) view.findViewById(R.id.textview_mission_details)).setText(mission.getInstructions());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_detail));
    }

    @Override
    public void onResume() {
        super.onResume();
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(mission.getName(),
                AppUtils.getPrimaryColor(getActivity(), mission.getCategoryId())));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // When access is granted, tracking opens with the same mission and happy-hour id
                // the start listener would have used. An empty result, as when the request is
                // cancelled, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    listener.showFragment(MissionTrackingFragment.newInstance(mission.getId(), happyHourId));
                } else {
                    Toast.makeText(getActivity(), R.string.error_location_permission, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
