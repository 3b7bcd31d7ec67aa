/*
 * Holds the title text view of a header_common row, which PlaylistAdapter fills with a section
 * name.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

class HeaderViewHolder extends BaseViewHolder {
    final TextView titleView;
    public HeaderViewHolder(View v) {
        super(v);
        titleView = (TextView) v.findViewById(R.id.textview_header_common);
    }
}
