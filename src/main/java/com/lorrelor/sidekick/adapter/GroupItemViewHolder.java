/*
 * Holds the views of one group row. GroupAdapter shows placeText and scoreText only when ranking
 * by score, membersText only when neither scoring nor selecting, and checkBox only in selectable
 * mode; image and nameText are always filled.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GroupItemViewHolder extends GroupViewHolder {

    TextView placeText;
    TextView scoreText;
    TextView membersText;
    TextView nameText;

    CheckBox checkBox;

    RoundedImageView image;

    public GroupItemViewHolder(View itemView) {
        super(itemView);

        placeText = (TextView) itemView.findViewById(R.id.textview_group_place);
        scoreText = (TextView) itemView.findViewById(R.id.textview_group_score);
        membersText = (TextView) itemView.findViewById(R.id.textview_group_members);
        nameText = (TextView) itemView.findViewById(R.id.textview_group_item);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_group);
        image = (RoundedImageView) itemView.findViewById(R.id.imageview_group_item);
    }
}
