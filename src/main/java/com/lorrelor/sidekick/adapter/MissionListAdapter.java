/*
 * RecyclerView adapter that flattens sectioned missions into one list, where each section gives a
 * header item followed by one item per mission. getItemCount, getItemViewType and getItemAt walk
 * the sections in insertion order with the same counting. bindViewHolder fills a header title or a
 * mission name and forwards item taps to MissionSelectListener.
 */
package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MissionListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so counting works before setSections is called.
     */
    private LinkedHashMap<String, ArrayList<Mission>> sections = new LinkedHashMap<>();

    /**
     * May be null; taps are ignored until a listener is set.
     */
    MissionSelectListener listener;

    public MissionListAdapter() {}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GenericViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setListener(MissionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given map as is. Unlike the grid adapter, it keeps empty sections, which show
     * only their header.
     */
    public void setSections(LinkedHashMap<String, ArrayList<Mission>> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /**
     * View type 1 gets the common header layout; any other type gets the activity row layout.
     */
    public GenericViewHolder createHolder(ViewGroup parent, int viewType) {
        GenericViewHolder holder;

        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_common, parent, false);
            holder = new CommonHeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false);
            holder = new ActivityViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? 1 : 0;
    }

    public void bindViewHolder(GenericViewHolder holder, final int position) {

        Object item = getItemAt(position);

        if (isHeaderPosition(position)) {
            CommonHeaderViewHolder headerHolder = (CommonHeaderViewHolder) holder;
            headerHolder.titleView.setText((String) item);
        } else {
            ActivityViewHolder activityHolder = (ActivityViewHolder) holder;
            final Mission mission = (Mission) item;

            activityHolder.activitiesView.setText(mission.getName());
            activityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMissionSelected(mission);
                    }
                }
            });

        }

    }

    /**
     * Returns the section title at a header position, the mission at a row position, or null past
     * the end. For example, with sections A of 2 and B of 1 missions, positions 0 to 4 give title
     * A, A[0], A[1], title B, B[0].
     */
    public Object getItemAt(int pos) {
        int i = 0;
        for (Map.Entry<String, ArrayList<Mission>> kv : sections.entrySet()) {
            if (pos == i) return kv.getKey();

            i++;
            //there is a case when the section has no items.
            if (kv.getValue().size() + i > pos) return kv.getValue().get(pos - i);

            // For an empty section the test 0 + i > pos fails, so the walk moves on to the next
            // header.
            i += kv.getValue().size();
        }

        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Map.Entry<String, ArrayList<Mission>> kv : sections.entrySet()) {
            count++;
            count += kv.getValue().size();
        }
        return count;
    }

    /**
     * Same walk as getItemAt, returning true only where a section title sits.
     */
    private boolean isHeaderPosition(int pos) {
        int i = 0;
        for (Map.Entry<String, ArrayList<Mission>> kv : sections.entrySet()) {
            if (pos == i) return true;
            i++;
            i += kv.getValue().size();
        }
        return false;
    }

}
