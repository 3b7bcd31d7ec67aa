package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

/**
 * Looks up the same title id as UserPickerHeaderViewHolder, but under GenericViewHolder.
 */
public class CommonHeaderViewHolder extends GenericViewHolder {
    TextView titleView;

    public CommonHeaderViewHolder(View v) {
        super(v);
        titleView = (TextView)v.findViewById(R.id.textview_header_common);
    }
}
