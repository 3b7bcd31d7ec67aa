/*
 * Shows a happy hour mission or playlist as a dashboard bubble. The happy hour travels as a JSON
 * string argument and is parsed back in onCreate. In onViewCreated it decides the bubble's text,
 * image and bubble type, and that type picks the background and is also handed to
 * HappyHourClickListener as the animation type. The parsed happy hour and the animation listener
 * set through setListener stay package-visible because the click and animation-end listeners read
 * them from this fragment.
 */
package com.lorrelor.sidekick.dashboard;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.callbacks.OnAnimateViewListener;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.HappyHourMission;
import is.sidekick.app.sidekickendpoint.model.Mission;

/**
 * Dashboard bubble for a happy hour mission or playlist.
 */
public class HappyHourFragment extends ThemedFragment {

    HappyHourMission happyHourMission;
    OnAnimateViewListener listener2;
    private LinearLayout container;

    public static HappyHourFragment newInstance(HappyHourMission mission) {
        HappyHourFragment f = new HappyHourFragment();
        Bundle args = new Bundle();
        // Stored as a JSON string. Since String is Serializable, putSerializable accepts it and
        // onCreate can read it back with getString.
        args.putSerializable("bundle.happyhour", SidekickUtils.toJson(mission));
        f.setArguments(args);
        return f;
    }

    public void setListener(OnAnimateViewListener listener) {
        this.listener2 = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        happyHourMission = SidekickUtils.fromJson(getArguments().getString("bundle.happyhour"),
                HappyHourMission.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_happyhour, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container = (LinearLayout) view.findViewById(R.id.linearlayout_happyhour);
        ImageView happyImage = (ImageView) view.findViewById(R.id.imageview_happyhour);
        TextView missionText = (TextView) view.findViewById(R.id.textview_happyhour_mission);
        TextView multiplier = (TextView) view.findViewById(R.id.textview_happyhour_multiplier);

        // These defaults stay in place for a playlist (workout image, null mission) and for a
        // combo (workout image).
        String text = "";
        int res = R.drawable.mission_workouts;
        int bubbleType = 0;
        Mission mission = null;
        if (happyHourMission.getPlaylist() == null) {
            // Only the first mission id is loaded, so its category decides the bubble type even
            // when several ids make a combo.
            mission = MissionDao.getById(happyHourMission.getMissionIds().get(0));
            bubbleType = mission.getCategoryId();
            if (happyHourMission.getMissionIds().size() > 1) {
                text = getString(R.string.combo);
            } else {
                text = mission.getName();
                // Prefers the "_recommended" variant of the mission image and falls back to the
                // plain name when that lookup gives 0. For example, image name run tries
                // run_recommended first, then run.
                res = SidekickUtils.getDrawableId(getActivity(), String.format("%s_recommended", mission.getImageName()));
                if (res == 0) {
                    res = SidekickUtils.getDrawableId(getActivity(), mission.getImageName());
                }
            }
        } else {
            text = happyHourMission.getPlaylist().getName();
            // Playlists always use the fixed bubble type 102, whatever missions they contain.
            bubbleType = 102;
        }

        Drawable background =
                ContextCompat.getDrawable(getContext(), AppUtils.getDashboardBubble(bubbleType));

        applyBackground(background);

        happyImage.setImageResource(res);
        missionText.setText(text);
        multiplier.setText(getString(R.string.bonus_kicks).toLowerCase());

        // The mission passed here is null for playlists and combos, so AnimationEndListener relies
        // on the happy hour's playlist or mission ids instead.
        container.setOnClickListener(new HappyHourClickListener(this, mission, bubbleType));
    }
    /**
     * Same ripple-or-plain background logic as in DashboardChallengeFragment, applied to the
     * container found in onViewCreated.
     */
    private void applyBackground(Drawable background) {
        if (Build.VERSION.SDK_INT >= 21) {
            TypedValue value = new TypedValue();
            this.getActivity().getTheme().resolveAttribute(android.R.attr.colorControlHighlight, value, true);
            int color = value.data;
            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(color), background, null);
            container.setBackground(rippleDrawable);
        } else {
            container.setBackgroundDrawable(background);
        }
    }
}
