/*
 * Backs a list of missions for WorkoutListFragment. Each row shows the mission's image, found by
 * name as a drawable id, and its name, and row ids are the mission ids. Rows are inflated only
 * when the list passes no view to recycle.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;
import java.util.List;

class WorkoutAdapter extends BaseAdapter {
    final WorkoutListFragment owner;

    @Override
    public Object getItem(int i) {
        return getMission(i);
    }

    public WorkoutAdapter(WorkoutListFragment owner) {
        this.owner = owner;
    }

    private List<Mission> missions = new ArrayList<>();

    /**
     * Keeps the given list itself and notifies observers so the list redraws with it.
     */
    public void setMissions(List<Mission> missions) {
        this.missions = missions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return missions.size();
    }

    public Mission getMission(int pos) {
        return missions.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Row ids are mission ids, so an id follows its mission rather than its position.
        return getMission(pos).getId();
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        Mission mission = getMission(pos);

        // Recycled rows are reused as they are; both child views are set on every call, so no old
        // content survives.
        if (view == null) {
            view = owner.getLayoutInflater(null).inflate(R.layout.item_workout, parent, false);
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview_workout_mission);
        TextView textView = (TextView) view.findViewById(R.id.textview_workout_mission);

        imageView.setImageResource(SidekickUtils.getDrawableId(owner.getActivity(), mission.getImageName()));
        textView.setText(mission.getName());

        return view;
    }
}
