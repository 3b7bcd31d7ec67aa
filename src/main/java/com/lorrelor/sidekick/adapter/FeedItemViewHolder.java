/*
 * Holds the views of one post row, looked up once in the constructor so FeedAdapter and
 * bindFeedItem can fill them without searching again. Fields are package-visible so the adapter
 * sets them directly. The adapter hides missionImage and divider in its compact style, and
 * bindFeedItem shows or hides likeContainer as a whole.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

class FeedItemViewHolder extends FeedViewHolder {

    TextView contentText;
    TextView dateText;
    ImageView profileImage;
    ImageView missionImage;

    ImageButton likeButton;
    TextView likesText;
    LinearLayout likeContainer;

    View divider;

    public FeedItemViewHolder(View itemView) {
        super(itemView);
        contentText = (TextView) itemView.findViewById(R.id.textview_feed);
        dateText = (TextView) itemView.findViewById(R.id.textview_feed_date);
        profileImage = (ImageView) itemView.findViewById(R.id.imageview_feed_profile);
        missionImage = (ImageView) itemView.findViewById(R.id.imageview_feed_mission);
        likeButton = (ImageButton) itemView.findViewById(R.id.imagebutton_feed_like);
        likesText = (TextView) itemView.findViewById(R.id.textview_feed_like);
        likeContainer = (LinearLayout) itemView.findViewById(R.id.linearlayout_like_container);
        divider = itemView.findViewById(R.id.view_feed_divider);
    }
}
