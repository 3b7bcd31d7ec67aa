/*
 * Lists users with an optional place and score column, an optional action button and optional
 * section headers. setUsers stores the list and runs applyFilter, which fills filteredUsers. Every
 * position-based method reads filteredUsers, so positions refer to the filtered list. getView
 * reuses rows through a UserViewHolder kept in each view's tag, and shows or hides columns
 * according to showStats and mode. Button taps pass the row's user to listener.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorrelor.sidekick.feed2.ActionLabels;
import com.lorrelor.sidekick.feed2.ChallengeUtils;
import com.lorrelor.sidekick.smartfren.R;
import com.makeramen.roundedimageview.RoundedImageView;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;

public class UserAdapter extends BaseAdapter {
    /**
     * While null, button taps do nothing.
     */
    UserSelectListener listener;
    private ArrayList<UserMiniOutput> users = new ArrayList<>();
    /**
     * The same object as users when there is no filter text, otherwise a new list holding only the
     * matches.
     */
    private ArrayList<UserMiniOutput> filteredUsers = new ArrayList<>();
    private LayoutInflater inflater;
    private boolean showStats;
    /**
     * 0 hides the action button and any positive value shows it; 2 also disables it for users who
     * are already friends.
     */
    private int mode;
    private Context context;
    private final String unit;
    private String filterText;
    /**
     * Maps a position to a header title; a row shows a header only when its position has an entry.
     */
    private SparseArray<String> sectionHeaders;

    public UserAdapter(Context context, boolean showStats, int mode, String unit) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showStats = showStats;
        this.mode = mode;
        this.context = context;
        this.unit = unit;
    }

    public void setUsers(ArrayList<UserMiniOutput> users) {
        this.users = users;
        applyFilter();
        notifyDataSetChanged();
    }

    private void applyFilter() {
        // Null or empty filter text keeps every user.
        if (TextUtils.isEmpty(filterText)) {
            filteredUsers = users;
        } else {
            filteredUsers = new ArrayList<>();
            // A user matches when any space-separated word of the full name or display name starts
            // with the filter text, ignoring case, so "jo" matches "Mary Jones".
            for (UserMiniOutput user : users) {
                boolean include = false;
                String name = user.getFullName();
                if (name != null) {
                    String[] nameParts = name.split(" ");
                    for (String part : nameParts) {
                        if (part.toLowerCase().startsWith(filterText.toLowerCase())) {
                            include = true;
                        }
                    }
                }
                String nick = user.getDisplayName();
                if (nick != null) {
                    String[] nickParts = nick.split(" ");
                    for (String part : nickParts) {
                        if (part.toLowerCase().startsWith(filterText.toLowerCase())) {
                            include = true;
                        }
                    }
                }
                if (include) {
                    filteredUsers.add(user);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return filteredUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    public UserMiniOutput getUser(int position) {
        return filteredUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Users without an id fall back to their position as id.
        return getUser(position).getUserId() == null ? position : getUser(position).getUserId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final UserMiniOutput output = getUser(position);
        UserViewHolder holder;

        if (view == null) {
            // The section layout is needed whenever sectionHeaders is set, because its header view
            // is looked up further down.
            int layout = sectionHeaders == null ? R.layout.item_user : R.layout.item_user_section;
            view = inflater.inflate(layout, parent, false);

            holder = new UserViewHolder();

            holder.nameView = (TextView) view.findViewById(R.id.textview_user_name);
            holder.nickView = (TextView) view.findViewById(R.id.textview_user_nick);
            holder.placeView = (TextView) view.findViewById(R.id.textview_user_place);
            holder.scoreView = (TextView) view.findViewById(R.id.textview_user_score);
            holder.buttonView = (TextView) view.findViewById(R.id.textview_user_button);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox_user);

            view.setTag(holder);
        } else {
            holder = (UserViewHolder) view.getTag();
        }

        // Looked up on every bind rather than cached in the holder.
        RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.imageview_user);

        if (sectionHeaders != null) {
            TextView sectionHeader = (TextView) view.findViewById(R.id.textview_section_header);
            String headerTitle = sectionHeaders.get(position);
            sectionHeader.setVisibility(headerTitle != null ?
                    View.VISIBLE : View.GONE);
            sectionHeader.setText(headerTitle);
        }

        if (showStats) {
            // Place is the 1-based position in the filtered list.
            holder.placeView.setText(String.valueOf(position + 1));
            // The score is unboxed to an int. It is formatted by ChallengeUtils when a unit is set
            // and shown as a bare number otherwise.
            int score = output.getScore();
            String value = String.valueOf(score);
            if (unit != null) {
                value = ChallengeUtils.formatQuantity(context, unit, score);
            }
            holder.scoreView.setText(value);
        }

        if (mode > 0) {
            String buttonText = ActionLabels.getActionLabel(context, output.getFriendStatus());
            boolean buttonEnabled = true;
            // In mode 2, friend status 1 turns the button into a disabled label showing the
            // friends string.
            if (mode == 2 &&
                    output.getFriendStatus() != null && output.getFriendStatus() == 1) {
                buttonEnabled = false;
                buttonText = context.getString(R.string.friends);
            }

            holder.buttonView.setText(buttonText);
            holder.buttonView.setEnabled(buttonEnabled);
            if (buttonEnabled) {
                // Only enabled buttons get a new listener, and the click sends output, the user
                // bound in this call.
                holder.buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onUserSelected(output);
                        }
                    }
                });
            }
        }

        // The check box is always hidden; the other columns follow showStats and mode on every
        // bind.
        holder.checkBox.setVisibility(View.GONE);
        holder.placeView.setVisibility(showStats ? View.VISIBLE : View.GONE);
        holder.scoreView.setVisibility(showStats ? View.VISIBLE : View.GONE);
        holder.buttonView.setVisibility(mode > 0 ? View.VISIBLE : View.GONE);

        String imageUrl = output.getImageHref();
        // Loaded into the round image view through Universal Image Loader's shared instance.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, roundedImageView);

        holder.nameView.setText(output.getFullName());
        holder.nickView.setText(output.getDisplayName());

        return view;
    }
}
