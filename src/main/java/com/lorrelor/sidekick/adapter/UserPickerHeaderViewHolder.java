/*
 * Header row holder for the user picker; bindViewHolder sets its title to the section key.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

public class UserPickerHeaderViewHolder extends UserPickerViewHolder {
    TextView titleView;

    public UserPickerHeaderViewHolder(View v) {
        super(v);
        titleView = (TextView)v.findViewById(R.id.textview_header_common);
    }
}
