/*
 * Holds the header row's text view, looked up once at creation, so the challenge list adapter can
 * label each section header.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

public class ChallengeHeaderViewHolder extends ChallengeListViewHolder {

    public TextView headerText;

    public ChallengeHeaderViewHolder(View itemView) {
        super(itemView);
        headerText = (TextView) itemView.findViewById(R.id.textview_header_common);
    }
}
