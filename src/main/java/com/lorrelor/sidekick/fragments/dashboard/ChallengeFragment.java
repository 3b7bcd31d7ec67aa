/*
 * Shows one dashboard challenge as a tappable bubble. newInstance packs the challenge into the
 * arguments, onCreate unpacks it, and onViewCreated fills in the name, picture and background.
 * When the challenge lists mission ids, one of them is picked at random and loaded through
 * MissionDao, so a recreated view may show a different mission. Otherwise a fixed bubble style and
 * image are used. A tap runs the click listener's animation, and when it ends opens either the
 * challenge's about page or the picked mission.
 */
package com.lorrelor.sidekick.fragments.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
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

import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.challenge.ChallengeAboutFragment;
import com.lorrelor.sidekick.callbacks.OnAnimateViewListener;
import com.lorrelor.sidekick.models.dashboard.DashboardChallenge;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.MissionNavigator;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.Random;

/**
 * Displays a challenge on the dashboard
 * Challenges can either be missions or just information
 * If it's a mission, clicking on it will navigate to that mission
 */
public class ChallengeFragment extends ThemedFragment {

    /**
     * Read from the arguments in onCreate, so it is set before onViewCreated reads its output.
     */
    private com.lorrelor.sidekick.models.dashboard.DashboardChallenge challenge;

    private LinearLayout challengeLayout;
    /**
     * Optional; while it is null, taps on the bubble do nothing. It is not kept in the arguments,
     * so it must be set again on any new instance.
     */
    OnAnimateViewListener clickListener;

    public static ChallengeFragment newInstance(com.lorrelor.sidekick.models.dashboard.DashboardChallenge challenge) {
        ChallengeFragment fragment = new ChallengeFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putParcelable("bundle.dashboard_item", challenge);
        fragment.setArguments(args);
        return fragment;
    }

    public void setClickListener(OnAnimateViewListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; otherwise getArguments returns null
        // here.
        challenge = getArguments().getParcelable("bundle.dashboard_item");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_dashboard_challenge, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textViewName = (TextView) view.findViewById(R.id.textview_bubble_challenge_name);
        ImageView imageViewPicture = (ImageView) view.findViewById(R.id.imageview_bubble_challenge);
        challengeLayout = (LinearLayout) view.findViewById(R.id.linearlayout_challenge);

        final ChallengeOutput output = challenge.getOutput();

        final int position;
        final Mission mission;

        // A null or empty id list marks an information-only challenge: bubble style 1, a fixed
        // image and the challenge's own name.
        if ((output.getMissionIds() == null) || (output.getMissionIds().size() == 0)) {
            setChallengeBackground(ContextCompat.getDrawable(getContext(),
                    AppUtils.getDashboardBubble(1)));

            imageViewPicture.setImageResource(R.drawable.sidekick_bond);
            textViewName.setText(output.getName());

            mission = null;
            // An information-only challenge passes -1 to animateView as its position.
            position = -1;
        } else if (output.getMissionIds().size() > 0) {
            // Get a random mission
            Random random = new Random();
            // nextInt returns 0 up to size minus one; with three ids the index is 0, 1 or 2,
            // picked anew each time the view is created.
            int randomPosition = random.nextInt(output.getMissionIds().size());
            // The lookup result is used right away for its image, category and name.
            mission = MissionDao.getById(output.getMissionIds().get(randomPosition));

            imageViewPicture.setImageResource(SidekickUtils.getDrawableId(getActivity(), mission.getImageName()));
            setChallengeBackground(ContextCompat.getDrawable(getContext(),
                    AppUtils.getDashboardBubble(mission.getCategoryId())));
            textViewName.setText(mission.getName());
            // The mission's category id picks both the bubble style and the position passed to
            // animateView.
            position = mission.getCategoryId();
        } else {
            mission = null;
            position = -1;
        }

        // mission, position and output are final so this anonymous listener can capture them.
        challengeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.animateView(v, position, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // A page taken away while it flew (the pager was rebuilt) opens nothing
                            if (!isAdded()) return;
                            if (mission == null) {
                                // With no mission, the about page is built from the challenge
                                // output alone.
                                listener.showFragment(ChallengeAboutFragment.newInstance(output, null));
                            } else {
                                MissionNavigator.openMission(getActivity(),
                                        null,
                                        mission, listener, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the background for a challenge and ripple effect (only API 21+)
     */
    private void setChallengeBackground(Drawable drawable) {
        // RippleDrawable only exists from API 21, so older devices get the plain bubble.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            TypedValue outValue = new TypedValue();
            // Resolving the theme's highlight colour makes the ripple match the current theme.
            getActivity().getTheme().resolveAttribute(android.R.attr.colorControlHighlight, outValue, true);
            int rippleColor = outValue.data;

            // With a null mask, the ripple is clipped to the bubble drawable's content.
            RippleDrawable bubbleDrawable = new RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, null);
            challengeLayout.setBackground(bubbleDrawable);
        } else {
            // Below API 21 the bubble is shown without any touch feedback.
            challengeLayout.setBackgroundDrawable(drawable);
        }
    }
}
