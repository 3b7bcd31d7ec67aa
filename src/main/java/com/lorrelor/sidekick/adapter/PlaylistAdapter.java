/*
 * Shows playlists grouped under section titles as one flat RecyclerView list, with each title
 * followed by its playlists. getItemCount, getItemViewType, getItemAt and isHeader each walk the
 * sections map in insertion order to turn a position into a header or a playlist. createHolder and
 * bindHolder then build and fill the matching holder. Selection is kept either as one selectedId,
 * set by tapping a row, or as the selectedIds list built by selectPlaylistsById. Whenever that
 * list is non-null, it alone decides which rows are drawn selected.
 */
package com.lorrelor.sidekick.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.feed2.PlaylistRanker;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.Playlist;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PlaylistAdapter extends RecyclerView.Adapter {
    /**
     * Maps each section title to its playlists; the LinkedHashMap keeps the order that every
     * position calculation depends on.
     */
    private LinkedHashMap<String, ArrayList<Playlist>> sections = new LinkedHashMap<>();
    private Long selectedId;
    private ArrayList<Long> selectedIds;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setSelectListener(PlaylistSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    PlaylistSelectListener selectListener;

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View v;
        // View type 1, returned by getItemViewType for headers, gets the header layout; any other
        // type gets a playlist row.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_common,
                    parent, false);
            holder = new HeaderViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_list,
                    parent, false);
            holder = new WorkoutViewHolder(v);
        }
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        Object item = getItemAt(position);
        if (isHeader(position)) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            String title = (String) item;
            headerViewHolder.titleView.setText(title);
        } else {
            WorkoutViewHolder workoutViewHolder = (WorkoutViewHolder) holder;
            final Playlist playlist = (Playlist) item;
            workoutViewHolder.nameView.setText(playlist.getName());

            // The ranker score is shown as seconds, so 125 becomes "02:05".
            int totalSeconds = PlaylistRanker.getScore(playlist);
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            String time = String.format("%02d:%02d", minutes, seconds);
            workoutViewHolder.timeView.setText(workoutViewHolder
                    .itemView
                    .getContext()
                    .getString(R.string.time_workout, time));
            workoutViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggled state is read right after to set or clear selectedId.
                    // notifyDataSetChanged rebinds every row, so any earlier selection disappears
                    // from view. The listener is told on both select and deselect.
                    view.setSelected(!view.isSelected());
                    notifyDataSetChanged();
                    if (view.isSelected()) {
                        selectedId = playlist.getId();
                    } else {
                        selectedId = null;
                    }
                    if (selectListener != null) {
                        selectListener.onPlaylistSelected(playlist);
                    }
                }
            });
            // Selected state is reset on each bind because holders are reused for other playlists.
            if (selectedIds != null) {
                workoutViewHolder.itemView.setSelected(selectedIds.contains(playlist.getId()));
            } else {
                workoutViewHolder.itemView.setSelected(selectedId != null && selectedId.equals(playlist.getId()));
            }
        }
    }

    /**
     * Collects the ids of all playlists whose mission ids include the given id. Passing null drops
     * the list and returns to single selection through selectedId.
     */
    public void selectPlaylistsById(Long ids) {
        if (ids != null) {
            selectedIds = new ArrayList<>();
            if (sections != null) {
                for (String key : sections.keySet()) {
                    for (Playlist pl : sections.get(key)) {
                        if (pl.getMissionIds().contains(ids)) {
                            selectedIds.add(pl.getId());
                        }
                    }
                }
            }
        } else {
            selectedIds = null;
        }
        notifyDataSetChanged();
    }

    public void setSections(LinkedHashMap<String, ArrayList<Playlist>> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 1 : 0;
    }

    /**
     * Example: section A with two playlists and section B with one give positions 0 A, 1 and 2 A's
     * playlists, 3 B, and 4 B's playlist. For position 4, counter leaves A at 3, B's header takes
     * 3, and 4 - 4 = 0 picks B's first playlist. Positions past the end give null.
     */
    public Object getItemAt(int position) {
        int counter = 0;
        for (Map.Entry<String, ArrayList<Playlist>> entry : sections.entrySet()) {
            if (position == counter) {
                return entry.getKey();
            }
            counter++;
            if (counter + entry.getValue().size() > position) {
                return entry.getValue().get(position - counter);
            }
            counter = counter + entry.getValue().size();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Each section adds one for its header plus its playlist count, so the example above gives
        // 5.
        int count = 0;
        for (Map.Entry<String, ArrayList<Playlist>> entry : sections.entrySet()) {
            count++;
            count = count + entry.getValue().size();
        }
        return count;
    }

    /**
     * True only when the position equals a section's starting offset.
     */
    private boolean isHeader(int position) {
        boolean bool = false;
        int counter = 0;
        for (Map.Entry<String, ArrayList<Playlist>> entry : sections.entrySet()) {
            if (position == counter) {
                bool = true;
                break;
            }
            counter++;
            counter = counter + entry.getValue().size();
        }
        return bool;
    }
}
