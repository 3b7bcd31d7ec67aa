/*
 * Holds the views of one activity notification row, finding each by id once in the constructor so
 * NotificationsAdapter can bind date, text, comment, avatar and type icon without repeated
 * lookups.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;
import com.makeramen.roundedimageview.RoundedImageView;

class ActivityViewHolder extends BaseViewHolder {
    TextView dateView;
    TextView activityView;
    TextView commentView;
    RoundedImageView avatar;
    ImageView typeIcon;

    /**
     * The inflated layout must contain all five ids; findViewById returns null for any id it
     * lacks.
     */
    public ActivityViewHolder(View itemView) {
        super(itemView);

        dateView = (TextView) itemView.findViewById(R.id.textview_activity_date);
        activityView = (TextView) itemView.findViewById(R.id.textview_activity);
        commentView = (TextView) itemView.findViewById(R.id.textview_activity_comment);
        avatar = (RoundedImageView) itemView.findViewById(R.id.imageview_activity);
        typeIcon = (ImageView) itemView.findViewById(R.id.imageview_activity_type);
    }
}
