/*
 * Holds the views of one user row, looked up once when the holder is created so that binding can
 * reuse the references without searching again.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of one user row. The adapter shows or hides rank, score, button and checkbox per row from
 * its settings.
 */
public class UserPickerItemViewHolder extends UserPickerViewHolder {
    TextView nameView;
    TextView nickView;
    TextView placeView;
    TextView scoreView;
    TextView buttonView;
    CheckBox checkBox;
    RoundedImageView avatarView;

    public UserPickerItemViewHolder(View v) {
        super(v);
        nameView = (TextView) v.findViewById(R.id.textview_user_name);
        nickView = (TextView) v.findViewById(R.id.textview_user_nick);
        placeView = (TextView) v.findViewById(R.id.textview_user_place);
        scoreView = (TextView) v.findViewById(R.id.textview_user_score);
        buttonView = (TextView) v.findViewById(R.id.textview_user_button);
        // findViewById returns null when the inflated layout has no view with that id, so any of
        // these fields can be null for a layout that leaves that view out.
        checkBox = (CheckBox) v.findViewById(R.id.checkbox_user);
        avatarView = (RoundedImageView) v.findViewById(R.id.imageview_user);
    }
}
