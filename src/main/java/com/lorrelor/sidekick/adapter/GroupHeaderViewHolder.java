/*
 * Holds the title text of a header row, which GroupAdapter fills from its headerTitles entry.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

public class GroupHeaderViewHolder extends GroupViewHolder {

    TextView headerText;

    public GroupHeaderViewHolder(View itemView) {
        super(itemView);

        headerText = (TextView) itemView.findViewById(R.id.textview_header_common);
    }
}
