/*
 * Row holder for notification items. It looks up the text, detail, button, image and progress
 * views once, so binding code can set them directly.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;
import com.makeramen.roundedimageview.RoundedImageView;

class NotificationViewHolder extends BaseViewHolder {

    TextView text;
    TextView detail;
    TextView button;
    RoundedImageView image;
    ProgressBar progress;

    /**
     * Each view comes from the inflated row. If the layout lacks one of these ids, that field is
     * left null.
     */
    public NotificationViewHolder(View itemView) {
        super(itemView);
        this.text = (TextView) itemView.findViewById(R.id.textview_notification_text);
        this.detail = (TextView) itemView.findViewById(R.id.textview_notification_detail);
        this.button = (TextView) itemView.findViewById(R.id.textview_notification_button);
        this.image = (RoundedImageView) itemView.findViewById(R.id.imageview_notification);
        this.progress = (ProgressBar) itemView.findViewById(R.id.progressbar_notification);
    }

}
