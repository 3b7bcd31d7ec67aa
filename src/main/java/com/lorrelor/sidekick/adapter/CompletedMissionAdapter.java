/*
 * Lists completed scores in a RecyclerView, one row per score described through its first mission,
 * with optional multi-select driven by long presses. Selection is kept as a set of score ids apart
 * from the score list, so getSelectedScores rebuilds Score objects by matching ids and
 * removeScores drops scores without touching the ids. Map taps and long presses go to the optional
 * CompletedMissionListener.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Score;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CompletedMissionAdapter extends RecyclerView.Adapter<CompletedViewHolder> {

    private ArrayList<Score> scores;
    /**
     * Ids of selected scores; each bind reads it to set the row's selected state.
     */
    private Set<Long> selectedIds;
    CompletedMissionListener listener;
    private final Context context;
    private final DateFormat dateFormat;
    final boolean multiSelect;

    public void setListener(CompletedMissionListener listener) {
        this.listener = listener;
    }

    public CompletedMissionAdapter(Context context, boolean multiSelect) {
        this.context = context;
        this.multiSelect = multiSelect;
        this.scores = new ArrayList<>();
        this.selectedIds = new HashSet<>();
        this.dateFormat = DateFormat.getDateTimeInstance();
    }

    public void setScores(ArrayList<Score> scores) {
        // The list is stored as given, not copied, so removeScores later changes the caller's list
        // too.
        this.scores = scores;
        notifyDataSetChanged();
    }


    @Override
    public CompletedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_completed, parent, false);
        return new CompletedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompletedViewHolder holder, int position) {
        final Score score = scores.get(position);
        // Icon, map visibility and color come from the first mission only; with more than one
        // mission id the name becomes the workout string.
        Mission mission = score.getMissions().get(0);

        holder.iconImage.setImageResource(AppUtils.getButtonIcon(mission.getCategoryId(), true));
        holder.dateText.setText(dateFormat.format(new Date(score.getDate().getValue())));

        String missionName = mission.getName();
        missionName = score.getMissionIds().size() > 1 ? context.getString(R.string.workout) : missionName;

        holder.mapImage.setVisibility(mission.getCategoryId() == 102
                && mission.getTypeId() == 202
                ? View.VISIBLE : View.GONE);

        holder.mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(score);
                }
            }
        });

        holder.itemView.setSelected(selectedIds.contains(score.getId()));

        // The color's hex string loses its first two digits, the alpha, to become an HTML color:
        // an opaque 0xFF3366CC gives ff3366cc and then #3366cc, which replaces [COLOR] in the
        // description before Html.fromHtml renders it.
        String color = Integer.toHexString(AppUtils.getPrimaryColor(context, mission.getCategoryId())).substring(2);
        color = "#" + color;

        String description = context.getString(
                R.string.completed_description,
                missionName,
                score.getKicks()
        ).replace(
                "[COLOR]",
                color
        );

        holder.descriptionText.setText(Html.fromHtml(description));

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Without a listener the long press is not consumed and selection is unchanged;
                // with multiSelect the selection toggles before the listener runs, so it sees the
                // updated set.
                if (listener != null) {
                    if (multiSelect) {
                        toggleSelection(score.getId());
                    }
                    listener.onItemLongClick(score);
                    return true;
                }
                return false;
            }
        });
    }

    private void toggleSelection(long id) {
        // remove returns false when the id was absent, in which case it is added; the full refresh
        // redraws every row's selected state.
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedIds = new HashSet<>();
        notifyDataSetChanged();
    }

    public ArrayList<Score> getSelectedScores() {
        ArrayList<Score> selectedScores = new ArrayList<>();
        // The result follows the order of scores, and selected ids with no matching score add
        // nothing.
        for (Score score : scores) {
            for (Long id : selectedIds) {
                if (score.getId().equals(id)) {
                    selectedScores.add(score);
                }
            }
        }
        return selectedScores;
    }

    public int removeScores(ArrayList<Score> deletedScores) {
        scores.removeAll(deletedScores);
        notifyDataSetChanged();

        // Returns how many scores remain after removal by Score equality; selected ids are left as
        // they are.
        return scores.size();
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }
}
