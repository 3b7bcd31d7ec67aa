/*
 * Shows users in a RecyclerView, optionally under section headers, with prefix filtering, optional
 * checkbox selection up to a cap, rank and score columns, and a status action button. sections
 * holds the full data, and applyFilter derives visibleSections from it. isHeaderPosition,
 * getItemAt and getItemCount all walk visibleSections the same way: in grouped mode each section
 * takes one header row followed by its users. Every data or filter setter reruns the filter and
 * then notifies the view. Selection is kept as ids and resolved back to users across all sections,
 * including ones the filter hides.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.feed2.ActionLabels;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class UserPickerAdapter extends RecyclerView.Adapter {
    /**
     * statusMode value that also shows users with friend status 1 as friends, with a disabled
     * button; a statusMode of 0 or less hides the button.
     */
    public static final int STATUS_ON = 2;

    private static final int HEADER = 0;
    private static final int ITEM = 1;

    Context context;
    boolean selectable;
    private boolean grouped;
    /**
     * Full data keyed by section title, and insertion order is display order; setSections stores
     * the caller's map itself.
     */
    private LinkedHashMap<String, ArrayList<UserMiniOutput>> sections = new LinkedHashMap<>();
    /**
     * Same instance as sections when no filter is set, otherwise a filtered copy without empty
     * sections.
     */
    private LinkedHashMap<String, ArrayList<UserMiniOutput>> visibleSections = new LinkedHashMap<>();
    private final boolean showRank;
    private int statusMode;
    /**
     * Only created when selectable, so toggleSelection and getSelectedItems need a selectable
     * adapter; ids come from getUserId.
     */
    private HashSet<Long> selectedIds;
    UserPickerListener listener;
    private String filterText;
    private final int themeId;
    /**
     * Zero or less means no cap.
     */
    private final int maxSelection;

    public void setListener(UserPickerListener listener) {
        this.listener = listener;
    }

    public UserPickerAdapter(Context context, boolean grouped, boolean showRank, int statusMode) {
        this(context, grouped, showRank, statusMode, false);
    }

    public UserPickerAdapter(Context context, boolean grouped, boolean showRank, int statusMode, boolean selectable) {
        this(context, grouped, showRank, statusMode, selectable, -1);
    }

    public UserPickerAdapter(Context context, boolean grouped, boolean showRank, int statusMode, boolean selectable, int maxSelection) {
        // Defaults in this chain are: not selectable, maxSelection -1 (no cap), and theme id 104
        // passed to AppUtils.getThemeStyle.
        this(context, grouped, showRank, statusMode, selectable, maxSelection, 104);
    }

    public UserPickerAdapter(Context context, boolean grouped, boolean showRank, int statusMode, boolean selectable, int maxSelection, int themeId) {
        this.showRank = showRank;
        this.statusMode = statusMode;
        this.context = context;
        this.selectable = selectable;
        if (this.selectable) {
            this.selectedIds = new HashSet<>();
        }
        this.grouped = grouped;
        this.maxSelection = maxSelection;
        this.themeId = themeId;
    }

    /**
     * Wraps the list as one section with an empty title and turns grouping off; nothing else sets
     * grouped back to true.
     */
    public void setItems(ArrayList<UserMiniOutput> users) {
        LinkedHashMap<String, ArrayList<UserMiniOutput>> sections = new LinkedHashMap<>();
        sections.put("", users);
        this.grouped = false;
        setSections(sections);
    }

    public void setSections(LinkedHashMap<String, ArrayList<UserMiniOutput>> sections) {
        this.sections = sections;
        applyFilter();
        notifyDataSetChanged();
    }

    public void setFilterText(String text) {
        this.filterText = text;
        applyFilter();
        notifyDataSetChanged();
    }

    /**
     * A user is kept when any space-separated token of full name plus display name starts with the
     * filter, ignoring case. For example, filter "lo" keeps "Ana Lopez" through the token "Lopez".
     * Sections with no match are dropped, and their headers go with them.
     */
    private void applyFilter() {
        if (TextUtils.isEmpty(filterText)) {
            visibleSections = sections;
        } else {
            visibleSections = new LinkedHashMap<>();
            for (String key : sections.keySet()) {
                // Each key is visited once and the map is new, so this finds nothing and a fresh
                // list is made.
                ArrayList<UserMiniOutput> items = visibleSections.get(key);
                if (items == null) {
                    items = new ArrayList<>();
                }
                for (UserMiniOutput item : sections.get(key)) {
                    String text = "";
                    // When the full name is null, the text starts with a space; split then yields
                    // an empty first token, which can't match a non-empty filter.
                    if (item.getFullName() != null) {
                        text += item.getFullName();
                    }
                    if (item.getDisplayName() != null) {
                        text += " " + item.getDisplayName();
                    }
                    for (String token : text.split(" ")) {
                        if (token.toLowerCase().startsWith(filterText.toLowerCase())) {
                            items.add(item);
                            break;
                        }
                    }
                }
                if (items.size() > 0) {
                    visibleSections.put(key, items);
                }
            }
        }
    }

    /**
     * Flattens the visible users without headers, so in ungrouped mode a position indexes this
     * list directly; it is rebuilt on every call.
     */
    private ArrayList<UserMiniOutput> getVisibleItems() {
        ArrayList<UserMiniOutput> users = new ArrayList<>();
        for (String key : visibleSections.keySet()) {
            users.addAll(visibleSections.get(key));
        }
        return users;
    }

    /**
     * Reads the unfiltered sections, so selected users hidden by the filter are still found.
     */
    public ArrayList<UserMiniOutput> getAllItems() {
        ArrayList<UserMiniOutput> users = new ArrayList<>();
        for (String key : sections.keySet()) {
            users.addAll(sections.get(key));
        }
        return users;
    }

    /**
     * Removal always succeeds; an add fails only when a cap is set and reached. For example, with
     * maxSelection 3 and 3 ids held, a fourth id returns false and the set is unchanged.
     */
    public boolean toggleSelection(Long id) {
        boolean addedSuccessfully = true;
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            if (maxSelection > 0 && selectedIds.size() >= maxSelection) {
                addedSuccessfully = false;
            } else {
                selectedIds.add(id);
            }
        }
        return addedSuccessfully;
    }

    public HashSet<UserMiniOutput> getSelectedItems() {
        HashSet<UserMiniOutput> selectedUsers = new HashSet<>();
        for (Long userId : selectedIds) {
            for (UserMiniOutput user : getAllItems()) {
                // An id matches either the user id or the external id text; the first matching
                // user wins for each id.
                if (userId.equals(user.getUserId()) || String.valueOf(userId).equals(user.getExternalId())) {
                    selectedUsers.add(user);
                    break;
                }
            }
        }
        return selectedUsers;
    }

    /**
     * Example with sections A (2 users) and B (1 user): rows are 0 header A, 1–2 users, 3 header
     * B, 4 user. For position 4, A moves index to 3, then B gives index 4, and 4 + 1 > 4 stops the
     * walk: not a header. This is always false when ungrouped.
     */
    private boolean isHeaderPosition(int position) {
        boolean isHeader = false;

        if (grouped) {
            int index = 0;
            for (String key : visibleSections.keySet()) {
                if (position == index) {
                    isHeader = true;
                    break;
                }
                index++;
                ArrayList<UserMiniOutput> items = visibleSections.get(key);
                if (index + items.size() > position) {
                    break;
                } else {
                    index += items.size();
                }
            }
        }
        return isHeader;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? HEADER : ITEM;
    }

    public UserPickerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final boolean isHeader = viewType == HEADER;

        // Theme
        int themeStyleId = AppUtils.getThemeStyle(themeId);
        // Cloning the inflater with a ContextThemeWrapper makes the inflated layouts resolve
        // attributes from the style chosen by themeId.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeStyleId);
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(themedContext);

        View v = inflater.inflate(isHeader ? R.layout.header_common : R.layout.item_user, parent, false);
        return isHeader ? new UserPickerHeaderViewHolder(v) : new UserPickerItemViewHolder(v);
    }

    /**
     * Same walk as isHeaderPosition: returns the section title for a header row, otherwise the
     * user. In grouped mode it returns null past the last row.
     */
    private Object getItemAt(int position) {
        if (grouped) {
            int index = 0;
            for (String key : visibleSections.keySet()) {
                if (position == index) {
                    return key;
                }
                index++;
                ArrayList<UserMiniOutput> items = visibleSections.get(key);
                if (index + items.size() > position) {
                    return items.get(position - index);
                } else {
                    index += items.size();
                }
            }
            return null;
        } else {
            return getVisibleItems().get(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((UserPickerViewHolder) viewHolder, position);
    }

    /**
     * Listeners and visibilities are set again on each bind because holders are reused for other
     * users.
     */
    public void bindViewHolder(UserPickerViewHolder viewHolder, int position) {
        // header?
        if (isHeaderPosition(position)) {
            UserPickerHeaderViewHolder holder = (UserPickerHeaderViewHolder) viewHolder;
            String header = (String) getItemAt(position);
            holder.titleView.setText(header);
        } else {
            final UserPickerItemViewHolder holder = (UserPickerItemViewHolder) viewHolder;
            final UserMiniOutput output = (UserMiniOutput) getItemAt(position);

            assert output != null;

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectable) {
                        // Routes a row tap through the checkbox, so selection and its cap check
                        // run in the checkbox listener before the row callback fires.
                        holder.checkBox.performClick();
                    }
                    if (listener != null) {
                        listener.onUserItemClick(output);
                    }
                }
            });

            if (showRank) {
                // The place shown is the adapter position, not a field of the user.
                holder.placeView.setText(String.valueOf(position));
                int score = output.getScore();
                holder.scoreView.setText(String.valueOf(score));
            }

            if (statusMode > 0) {
                String buttonText = ActionLabels.getActionLabel(context, output.getFriendStatus());
                boolean hasAction = true;
                // In STATUS_ON mode, friend status 1 replaces the action label with the friends
                // text and disables the button.
                if (statusMode == STATUS_ON && output.getFriendStatus() != null &&
                        output.getFriendStatus() == 1) {
                    buttonText = context.getString(R.string.friends);
                    hasAction = false;
                }
                // A null label hides the button. A listener from an earlier bind may stay
                // attached, but then the button is hidden or disabled.
                if (buttonText == null) {
                    holder.buttonView.setVisibility(View.GONE);
                    hasAction = false;
                } else {
                    holder.buttonView.setVisibility(View.VISIBLE);
                    holder.buttonView.setText(buttonText);
                    holder.buttonView.setEnabled(hasAction);
                }

                if (hasAction) {
                    holder.buttonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onUserButtonClick(output);
                            }
                        }
                    });
                }
            } else {
                holder.buttonView.setVisibility(View.GONE);
            }


            if (selectable) {
                // The old listener is cleared first so that restoring the checked state of a
                // reused box does not call toggleSelection.
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setChecked(selectedIds.contains(getUserId(output)));
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Toggling flips membership regardless of isChecked; when the cap refuses
                        // an add, the box is unchecked again and a message names the cap.
                        if (!toggleSelection(getUserId(output))) {
                            Toast.makeText(context,
                                    context.getString(R.string.error_user_picker_max, maxSelection),
                                    Toast.LENGTH_SHORT).show();
                            buttonView.setChecked(false);
                        }
                    }
                });
            }

            // These visibilities are set on every bind so reused rows drop columns this adapter
            // does not show.
            holder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
            holder.placeView.setVisibility(showRank ? View.VISIBLE : View.GONE);
            holder.scoreView.setVisibility(showRank ? View.VISIBLE : View.GONE);

            ImageLoader.getInstance().displayImage(output.getImageHref(), holder.avatarView);
            holder.nameView.setText(output.getFullName());
            holder.nickView.setText(output.getDisplayName());
        }
    }

    /**
     * For example, external id "12345" gives 12345; "abc" prints the stack trace and gives -1;
     * both ids missing gives -1.
     */
    private long getUserId(UserMiniOutput user) {
        // Falls back to the numeric external id when the user id is missing.
        if (user.getUserId() != null) {
            return user.getUserId();
        } else if (user.getExternalId() != null) {
            try {
                return Long.parseLong(user.getExternalId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return -1L;
    }

    @Override
    public long getItemId(int position) {
        // Header rows and users without a user id fall back to their position.
        if (!(getItemAt(position) instanceof UserMiniOutput)) {
            return position;
        }
        UserMiniOutput output = (UserMiniOutput) getItemAt(position);
        assert output != null;
        return output.getUserId() == null ? position : output.getUserId();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (grouped) {
            for (String key : visibleSections.keySet()) {
                count++;
                ArrayList<UserMiniOutput> items = visibleSections.get(key);
                count += items.size();
            }
        } else {
            count = getVisibleItems().size();
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
