/*
 * Lists groups in a RecyclerView, with title rows placed at the adapter positions that are keys of
 * headerTitles. A group's index is found by subtracting the headers that come before its position.
 * Rows show rank and score when showScores is set, a checkbox when selectable, and a member count
 * when neither is set. Checkbox changes go into selectedIds, which getSelectedGroups turns back
 * into group objects. Row taps also reach an optional GroupActionListener.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

import java.util.ArrayList;
import java.util.HashSet;

public class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    /**
     * Maps an adapter position to a header title; a position with an entry is a header row, and
     * every other position is a group.
     */
    private SparseArray<String> headerTitles = new SparseArray<>();
    private Context context;
    private ArrayList<GroupMiniOutput> groups;
    /**
     * Ids of checked groups; created only for a selectable adapter.
     */
    private HashSet<Long> selectedIds;
    private boolean showScores;
    private final DisplayImageOptions displayOptions;

    boolean selectable;

    GroupActionListener listener;

    public void setListener(GroupActionListener listener){
        this.listener = listener;
    }

    public GroupAdapter(Context context, boolean showScores, boolean selectable) {
        this.context = context;
        this.groups = new ArrayList<>();
        this.headerTitles = new SparseArray<>();
        this.showScores = showScores;
        this.selectable = selectable;

        if(selectable) {
            selectedIds = new HashSet<>();
        }

        displayOptions = new Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.placeholder_group)
                .showImageForEmptyUri(R.drawable.placeholder_group)
                .showImageOnFail(R.drawable.placeholder_group)
                .build();
    }

    /**
     * headerTitles keys must be final adapter positions counting both headers and groups. Example:
     * groups A, B, C with a header before A and one before C use keys 0 and 3.
     */
    public void setGroups(ArrayList<GroupMiniOutput> groups, SparseArray<String> headerTitles){
        this.headerTitles = headerTitles;
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Adds the id if absent and removes it if present; the checkbox listener calls it.
     */
    public void toggleSelection(Long groupId){
        if(selectedIds.contains(groupId)){
            selectedIds.remove(groupId);
        } else {
            selectedIds.add(groupId);
        }
    }

    /**
     * Maps checked ids back to groups by scanning the current list; ids whose group is no longer
     * in the list are left out of the result.
     */
    public HashSet<GroupMiniOutput> getSelectedGroups(){
        HashSet<GroupMiniOutput> selectedGroups = new HashSet<>();
        for(Long id : selectedIds){
            for(GroupMiniOutput group : groups){
                if(group.getGroupId().equals(id)){
                    selectedGroups.add(group);
                    break;
                }
            }
        }

        return selectedGroups;
    }

    private GroupMiniOutput getGroupAt(int position){

        // Counts the headers at positions before this one. Example: with headers at 0 and 3,
        // position 4 subtracts 2 and returns groups[2], and position 1 subtracts 1 and returns
        // groups[0].
        int headerOffset = 0;
        for(int i = 0; i < headerTitles.size(); ++i){
            if(headerTitles.keyAt(i) < position){
                headerOffset += 1;
            }
        }

        return groups.get(position - headerOffset);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating through a cloned inflater on a themed context applies R.style.OtherTheme to
        // these rows.
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.OtherTheme);
        LayoutInflater localInflater = LayoutInflater.from(context).cloneInContext(ctw);

        boolean isHeader = viewType == 0;

        final View view = localInflater.inflate(isHeader ? R.layout.header_common : R.layout.item_group, parent, false);
        GroupViewHolder holder = isHeader ? new GroupHeaderViewHolder(view) : new GroupItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        if(isHeaderPosition(position)){
            GroupHeaderViewHolder headerHolder = (GroupHeaderViewHolder)holder;
            headerHolder.headerText.setText(headerTitles.get(position));
        } else {
            final GroupMiniOutput output = getGroupAt(position);
            final GroupItemViewHolder itemHolder = (GroupItemViewHolder)holder;

            if(showScores){
                // Place is the group's index in the list plus one, with headers not counted.
                itemHolder.placeText.setText(String.valueOf(groups.indexOf(output) + 1));
                itemHolder.scoreText.setText(String.valueOf(output.getScore()));
            } else if (!selectable) {
                int memberCount = output.getMemberCount() != null ? output.getMemberCount() : 0;
                itemHolder.membersText.setText(context.getResources().getQuantityString(R.plurals.members, memberCount, memberCount));
            }

            itemHolder.placeText.setVisibility(showScores ? View.VISIBLE : View.GONE);
            itemHolder.scoreText.setVisibility(showScores ? View.VISIBLE : View.GONE);
            itemHolder.membersText.setVisibility(!showScores && !selectable ? View.VISIBLE : View.GONE);
            itemHolder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);

            ImageLoader.getInstance().displayImage(output.getImageHref(), itemHolder.image, displayOptions);

            itemHolder.nameText.setText(output.getName());

            if(selectable) {
                // The old listener is removed first, so setting the checked state of a recycled
                // row does not toggle the previous group's id.
                itemHolder.checkBox.setOnCheckedChangeListener(null);
                itemHolder.checkBox.setChecked(selectedIds.contains(output.getGroupId()));
                itemHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        toggleSelection(output.getGroupId());
                    }
                });
            }

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // performClick flips the checkbox, which fires onCheckedChanged and so
                    // toggleSelection.
                    if(selectable){
                        itemHolder.checkBox.performClick();
                    }

                    if(listener != null){
                        listener.onGroupClick(output);
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return getGroupAt(position).getGroupId();
    }

    @Override
    public int getItemCount() {
        // Each header adds one row: 3 groups and 2 headers give 5 rows.
        return groups.size() + headerTitles.size();
    }

    @Override
    public int getItemViewType(int position){
        // 0 is a header row and 1 a group row, matching onCreateViewHolder.
        return isHeaderPosition(position) ? 0 : 1;
    }

    private boolean isHeaderPosition(int position){
        return headerTitles.get(position) != null;
    }
}
