/*
 * Row holder for section headers. It finds the header text view once, at construction, so binding
 * needs no further lookups.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

class HeaderViewHolder extends BaseViewHolder {

    TextView header;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.header = (TextView) itemView.findViewById(R.id.textview_header_common);
    }

}
