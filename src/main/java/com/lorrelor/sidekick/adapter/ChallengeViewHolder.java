/*
 * Caches every view of a challenge list item, each looked up once by id when the holder is
 * created, so ChallengeListAdapter can rebind recycled rows without repeated findViewById calls.
 * The adapter sets visibility, text and images on these fields on each bind, including the banner,
 * progress ring and completed overlay that only some challenges use.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.ProgressCircle;

public class ChallengeViewHolder extends ChallengeListViewHolder {

    public ImageView challengeImage;
    public TextView nameText;
    public TextView descriptionText;
    public TextView timeText;
    public TextView participantsText;
    public LinearLayout itemLayout;
    public TextView youAreInText;
    /**
     * A ProgressCircle widget whose width and inset the adapter sets on each bind and zeroes for
     * rows without a ring.
     */
    public ProgressCircle progressCircle;
    public RelativeLayout completedLayout;
    public TextView bannerText;

    public ChallengeViewHolder(View itemView) {
        super(itemView);
        challengeImage = (ImageView) itemView.findViewById(R.id.imageview_challenge_list);
        nameText = (TextView) itemView.findViewById(R.id.textview_challenge_name);
        descriptionText = (TextView) itemView.findViewById(R.id.textview_challenge_description);
        timeText = (TextView) itemView.findViewById(R.id.textview_challenge_time);
        participantsText = (TextView) itemView.findViewById(R.id.textview_challenge_participants);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.linearlayout_challenge_item);
        youAreInText = (TextView) itemView.findViewById(R.id.textview_challenge_you_are_in);
        progressCircle = (ProgressCircle) itemView.findViewById(R.id.progresscircle_challenge_list);
        completedLayout = (RelativeLayout) itemView.findViewById(R.id.relativelayout_completed);
        bannerText = (TextView) itemView.findViewById(R.id.textview_challenge_banner);
    }
}
