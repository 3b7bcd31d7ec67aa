/*
 * Shows one challenge as a tappable dashboard bubble. The challenge arrives as a parcelable
 * argument through newInstance and is read back in onCreate. onViewCreated then fills in the image
 * and name, gives the bubble its background and attaches a ChallengeClickListener that opens the
 * challenge. The container field is set in onViewCreated before applyBackground uses it, so that
 * order must be kept.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.models.dashboard.DashboardChallenge;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.feed2.ChallengeUtils;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;

public class DashboardChallengeFragment extends ThemedFragment {
    private DashboardChallenge challenge;
    private LinearLayout container;

    /**
     * Use this factory rather than the constructor: onCreate reads the challenge only from the
     * arguments under this key, and fragment arguments are kept when the fragment is recreated.
     */
    public static DashboardChallengeFragment newInstance(DashboardChallenge challenge) {
        DashboardChallengeFragment f = new DashboardChallengeFragment();
        Bundle args = new Bundle();
        args.putParcelable("bundle.dashboard_challenge", challenge);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        challenge = getArguments().getParcelable("bundle.dashboard_challenge");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_new_challenge, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView nameText = (TextView) view.findViewById(R.id.textview_bubble_challenge_name);
        ImageView challengeImage = (ImageView) view.findViewById(R.id.imageview_bubble_challenge);
        container = (LinearLayout) view.findViewById(R.id.linearlayout_challenge);

        // The bubble drawable is chosen by the fixed type 1, not by anything in the challenge.
        Drawable background =
                ContextCompat.getDrawable(getContext(), AppUtils.getDashboardBubble(1));
        applyBackground(background);

        ChallengeOutput output = challenge.getOutput();
        ImageLoader.getInstance().displayImage(output.getImageHref(), challengeImage, ChallengeUtils.options);
        nameText.setText(output.getName());

        container.setOnClickListener(new ChallengeClickListener(this, output));
    }

    /**
     * On API 21 and later the drawable is wrapped in a RippleDrawable tinted with the theme's
     * colorControlHighlight, so taps show a ripple. Older versions get the plain drawable through
     * the pre-21 setter.
     */
    private void applyBackground(Drawable background) {
        if (Build.VERSION.SDK_INT >= 21) {
            TypedValue value = new TypedValue();
            // Passing true resolves references, so value.data holds the final color rather than a
            // reference to it.
            this.getActivity().getTheme().resolveAttribute(android.R.attr.colorControlHighlight, value, true);
            int color = value.data;
            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(color), background, null);
            container.setBackground(rippleDrawable);
        } else {
            container.setBackgroundDrawable(background);
        }
    }
}
