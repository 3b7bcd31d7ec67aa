/*
 * RecyclerView adapter for the fixed eight-row navigation menu. Each row shows the label and icon
 * at the same index of two parallel resource arrays, plus a badge with its count. setCounts
 * redraws the rows only when the counts differ, and row clicks reach the PositionClickListener
 * through ItemClickListener.
 */
package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.smartfren.R;

public class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {

    /**
     * Row 0 holds labels and row 1 icons. Both must keep the same length and order, since
     * getItemCount uses only the labels.
     */
    private static final int[][] menuResources = {
            {
                    R.string.home, R.string.saga, R.string.sprint,
                    R.string.friends, R.string.groups, R.string.high_score,
                    R.string.send_message, R.string.settings
            },
            {
                    R.drawable.menu_icon_home, R.drawable.menu_icon_chart_line, R.drawable.menu_icon_kickoffs,
                    R.drawable.menu_icon_user, R.drawable.menu_icon_group, R.drawable.menu_icon_leaderboard,
                    R.drawable.menu_icon_message, R.drawable.menu_icon_settings
            }
    };

    PositionClickListener listener;

    /**
     * Badge counts keyed by row position; a position without an entry reads as 0 and shows no
     * badge.
     */
    private SparseIntArray counts = new SparseIntArray();

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setCounts(SparseIntArray c) {
        if (!countsEqual(c, counts)) {
            counts = c;
            notifyDataSetChanged();
        }
    }

    /**
     * Equal when the sizes match and each position in c1 has the same count in c2; get returns 0
     * for a missing key.
     */
    private boolean countsEqual(SparseIntArray c1, SparseIntArray c2) {
        if (c1.size() != c2.size()) return false;
        for (int i = 0; i < c1.size(); i++) {
            int key = c1.keyAt(i);
            if (c1.get(key) != c2.get(key)) return false;
        }
        return true;
    }

    public void setListener(PositionClickListener listener) {
        this.listener = listener;
    }

    /**
     * The second argument is the view type; every row uses the same item_menu layout.
     */
    public MenuViewHolder createItem(ViewGroup vg, int pos) {
        View view = LayoutInflater.from(vg.getContext()).inflate(R.layout.item_menu, vg, false);
        return new MenuViewHolder(view);
    }

    public void bindItem(MenuViewHolder holder, int position) {
        int[] strings = menuResources[0];
        int[] drawables = menuResources[1];
        holder.label.setText(holder.label.getContext().getString(strings[position]));
        holder.label.setCompoundDrawablesWithIntrinsicBounds(drawables[position], 0, 0, 0);
        int count = counts.get(position);
        if (count > 0) {
            holder.badge.setText(String.valueOf(count));
            // show gets true only when the badge is not already visible.
            holder.badge.show(!holder.badge.isShown());
        } else {
            holder.badge.hide(false);
        }
        // A new listener on each bind keeps the position current when a holder is reused.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return menuResources[0].length;
    }
}
