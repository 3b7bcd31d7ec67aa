/*
 * RecyclerView holder for one menu item. It looks up the container layout, label text and badge
 * view once at construction, so binding code can set them without repeated findViewById calls.
 */
package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.BadgeView;

public class MenuViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public TextView label;
    public BadgeView badge;

    public MenuViewHolder(View itemView) {
        super(itemView);
        container = (LinearLayout) itemView.findViewById(R.id.linearlayout_menu_item);
        label = (TextView) itemView.findViewById(R.id.textview_menu);
        badge = (BadgeView) itemView.findViewById(R.id.badgeview_menu);
    }
}
