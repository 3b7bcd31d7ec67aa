/*
 * Flattens a NotificationsOutput into a sectioned list: setNotifications builds an ordered map
 * from section title to item list, adding only non-empty lists in the order friend requests, group
 * invites, challenge invites, activity. getItemCount, getItem and getItemViewType walk that map
 * the same way, so each position resolves to either a header title or an item with its view type.
 * Request rows get accept or join buttons that call SidekickApi and then make the owning
 * NotificationsFragment reload, while activity rows open the related feed. All rows are inflated
 * under a themed context.
 */
package com.lorrelor.sidekick.profile;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.activities.FeedActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.challenge.ChallengeFragment;
import com.lorrelor.sidekick.feed2.BadgeImages;
import com.lorrelor.sidekick.feed2.FeedUtils;
import com.lorrelor.sidekick.feed2.NotificationHelper;
import com.lorrelor.sidekick.group.detail.GroupDetailFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.BadgeOutput;
import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutputFull;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.NotificationOutput;
import is.sidekick.app.sidekickendpoint.model.NotificationsOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is declared raw, so holders arrive as plain ViewHolders and are cast to
 * BaseViewHolder before binding.
 */
class NotificationsAdapter extends RecyclerView.Adapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GENERIC = 1;
    /**
     * TYPE_ACTIVITY is given only to rows of the section whose title equals the activity string;
     * rows of every other section get TYPE_GENERIC.
     */
    private static final int TYPE_ACTIVITY = 2;

    /**
     * Used for strings, navigation through its listener, its refreshLayout and loadNotifications,
     * and its isAdded state in async callbacks.
     */
    final NotificationsFragment fragment;
    private final Context context;
    /**
     * Insertion order is display order; each key is a localized section title shown as the header
     * row.
     */
    private LinkedHashMap<String, List> sections;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public NotificationsAdapter(NotificationsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        sections = new LinkedHashMap<>();
    }

    public void setNotifications(NotificationsOutput notifications) {
        // A fresh map replaces the old one, so a section missing from the new output disappears
        // rather than lingering.
        sections = new LinkedHashMap<>();

        // An empty category gets no entry at all, so it also gets no header row.
        if (!SidekickUtils.isEmpty(notifications.getPendingFriends()))
            sections.put(context.getString(R.string.friend_request), notifications.getPendingFriends());
        if (!SidekickUtils.isEmpty(notifications.getPendingGroups()))
            sections.put(context.getString(R.string.group_invites), notifications.getPendingGroups());
        if (!SidekickUtils.isEmpty(notifications.getPendingChallenges()))
            sections.put(context.getString(R.string.challenge_invites), notifications.getPendingChallenges());
        if (!SidekickUtils.isEmpty(notifications.getNotifications()))
            sections.put(context.getString(R.string.activity), notifications.getNotifications());

        // Every position may shift when sections change, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;

        // Cloning the inflater into this wrapper makes each layout inflate under the theme that
        // AppUtils.getThemeStyle returns for 2.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, AppUtils.getThemeStyle(2));

        switch (viewType) {
            case TYPE_HEADER: {
                View view = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper).inflate(R.layout.header_common, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            }

            case TYPE_GENERIC: {
                View view = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper).inflate(R.layout.item_notification_request, parent, false);
                holder = new NotificationViewHolder(view);
                break;
            }
            case TYPE_ACTIVITY:
                View view = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper).inflate(R.layout.item_notification_activity, parent, false);
                holder = new ActivityViewHolder(view);
                break;
        }
        // getItemViewType yields only 0, 1 or 2, because its fallback is the base class's 0, which
        // equals TYPE_HEADER; one case always matches.
        return holder;
    }

    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        // Resolves the flat position to either a section title or a list element, using the same
        // walk as getItemViewType.
        final Object row = getItem(position);
        assert row != null;

        // Each getItemViewType call walks the sections again; a header row's object is its section
        // title string.
        if (getItemViewType(position) == TYPE_HEADER) {
            ((HeaderViewHolder) viewHolder).header.setText((String) row);
        } else if (getItemViewType(position) == TYPE_GENERIC) {
            final NotificationViewHolder holder = (NotificationViewHolder) viewHolder;

            // The section lists are raw, so a generic row's kind is found by its runtime class.
            if (row instanceof UserMiniOutput) {
                final UserMiniOutput output = (UserMiniOutput) row;
                holder.text.setText(output.getDisplayName());
                holder.detail.setText(output.getFullName());
                ImageLoader.getInstance().displayImage(output.getImageHref(), holder.image);

                // Holders are recycled, so button and spinner are reset on every bind; otherwise a
                // reused row could keep the spinner from an earlier tap.
                holder.button.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.GONE);
                holder.button.setText(fragment.getString(R.string.accept));
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Swapping the button for the spinner stops repeat taps until the request
                        // answers.
                        holder.button.setVisibility(View.GONE);
                        holder.progress.setVisibility(View.VISIBLE);

                        SidekickApi.getInstance().addFriend(output.getUserId(), null, null, new ResultCallback<UserMiniOutput>() {
                            @Override
                            public void onResult(ApiResult<UserMiniOutput> result) {
                                // The reply can arrive after the fragment has left its activity;
                                // returning here avoids touching its views or getActivity.
                                if (!fragment.isAdded()) return;

                                holder.button.setVisibility(View.VISIBLE);
                                holder.progress.setVisibility(View.GONE);

                                // The list reloads at default priority whether the request worked
                                // or not, and an error adds a toast on top.
                                fragment.refreshLayout.setRefreshing(true);
                                fragment.loadNotifications(true);

                                if (result.getError() != null) {
                                    Toast.makeText(fragment.getActivity(), R.string.error_friend_request, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the row body, outside the button, opens the sender's profile
                        // through the fragment's listener.
                        fragment.listener.showFragment(ProfileFragment.newInstance(output));
                    }
                });
            } else if (row instanceof GroupMiniOutput) {
                final GroupMiniOutput output = (GroupMiniOutput) row;
                holder.text.setText(output.getName());
                holder.detail.setText(output.getDescription());

                holder.button.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.GONE);
                holder.button.setText(fragment.getString(R.string.accept));
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.button.setVisibility(View.GONE);
                        holder.progress.setVisibility(View.VISIBLE);

                        // Accepting a group invite adds the current user to the group by id; the
                        // reply handling matches the friend case.
                        SidekickApi.getInstance().addUserToGroup(output.getGroupId(), new ResultCallback<GroupMiniOutput>() {
                            @Override
                            public void onResult(ApiResult<GroupMiniOutput> result) {
                                if (!fragment.isAdded()) return;

                                holder.button.setVisibility(View.VISIBLE);
                                holder.progress.setVisibility(View.GONE);

                                fragment.refreshLayout.setRefreshing(true);
                                fragment.loadNotifications(true);

                                if (result.getError() != null) {
                                    Toast.makeText(fragment.getActivity(), R.string.error_join_group, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                });
                // The group image loads here, after the handlers are set; the order of these calls
                // does not change the result.
                ImageLoader.getInstance().displayImage(output.getImageHref(), holder.image);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.listener.showFragment(GroupDetailFragment.newInstance(output));
                    }
                });
            } else if (row instanceof ChallengeOutput) {
                final ChallengeOutput output = (ChallengeOutput) row;
                // The heading names the inviter, so getMyInviter must be present for every pending
                // challenge.
                holder.text.setText(fragment.getString(R.string.challenge_invite, output.getMyInviter().getDisplayName()));
                // The challenge name is wrapped in quotes, so a name Run shows as "Run".
                holder.detail.setText(String.format("\"%s\"", output.getName()));
                holder.button.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.GONE);
                holder.button.setText(fragment.getString(R.string.join));
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.button.setVisibility(View.GONE);
                        holder.progress.setVisibility(View.VISIBLE);

                        // Joining needs only the challenge id; on reply the row resets and the
                        // list reloads as in the other request cases.
                        SidekickApi.getInstance().updateChallengeUser(output.getChallengeId(), new ResultCallback<CollectionResponseChallengeUserOutput>() {
                            @Override
                            public void onResult(ApiResult<CollectionResponseChallengeUserOutput> result) {
                                if (!fragment.isAdded()) return;

                                holder.button.setVisibility(View.VISIBLE);
                                holder.progress.setVisibility(View.GONE);

                                fragment.refreshLayout.setRefreshing(true);
                                fragment.loadNotifications(true);

                                if (result.getError() != null) {
                                    Toast.makeText(fragment.getActivity(), R.string.error_join_challenge, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.listener.showFragment(ChallengeFragment.newInstance(output));
                    }
                });
                ImageLoader.getInstance().displayImage(output.getMyInviter().getImageHref(), holder.image);
            } else if (row instanceof BadgeOutput) {
                final BadgeOutput output = (BadgeOutput) row;
                holder.text.setText(output.getTitle());
                holder.detail.setText(output.getDetail());
                // Badges load with BadgeImages.options instead of the loader's default display
                // options.
                ImageLoader.getInstance().displayImage(output.getImageUrl(), holder.image, BadgeImages.options);
            }
        } else if (getItemViewType(position) == TYPE_ACTIVITY) {
            ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
            final NotificationOutput output = (NotificationOutput) row;

            // Unseen notifications are marked selected, so the row's selected state styles unread
            // items.
            holder.itemView.setSelected(!output.getIsSeen());

            // The date is shown relative to AppUtils.getServerTimeOffset(context) at minute
            // resolution, so a date 90 seconds before that reference reads as one minute ago.
            holder.dateView.setText(DateUtils.getRelativeTimeSpanString(output.getDate().getValue(), AppUtils.getServerTimeOffset(context), DateUtils.MINUTE_IN_MILLIS));
            holder.activityView.setText(NotificationHelper.buildLikeText(fragment.getContext(), output));

            // The else branch clears text left over from a recycled holder; a comment Nice shows
            // as "Nice".
            if (!TextUtils.isEmpty(output.getText())) {
                holder.commentView.setText(String.format("\"%s\"", output.getText()));
            } else {
                holder.commentView.setText("");
            }

            // NotificationHelper.getIconRes picks the drawable for this notification's kind.
            holder.typeIcon.setImageResource(NotificationHelper.getIconRes(output));

            // The avatar is the first trigger user's image, so the trigger list must hold at least
            // one user.
            ImageLoader.getInstance().displayImage(output.getTriggerUsers().get(0).getImageHref(), holder.avatar);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only subject types 1 and 2 open a feed; a tap on any other type does
                    // nothing.
                    if (output.getSubjectType() == 1 || output.getSubjectType() == 2) {
                        // A loading dialog covers the screen while the feed is fetched by subject
                        // id.
                        final Dialog dialog = SidekickUtils.showLoadingDialog(fragment.getActivity());
                        SidekickApi.getInstance().getFeed(output.getSubjectId(), new ResultCallback<FeedOutputFull>() {
                            @Override
                            public void onResult(ApiResult<FeedOutputFull> result) {
                                if (!fragment.isAdded()) return;

                                dialog.dismiss();

                                // On error the dialog is already gone and nothing opens.
                                if (result.getError() != null) return;

                                // The full feed is converted to the shorter FeedOutput that
                                // FeedActivity.createIntent takes.
                                FeedOutput feed = FeedUtils.toFeedOutput(result.getData());

                                fragment.listener.startActivityIntent(FeedActivity.createIntent(fragment.getActivity(), feed));
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Each section adds one header plus its items: 2 friend requests and 3 activities give 3 +
        // 4 = 7 rows.
        int count = 0;
        for (Map.Entry<String, List> entry : sections.entrySet()) {
            count += 1 + entry.getValue().size();
        }
        return count;
    }

    // Each section takes one header row followed by its items
    private Object getItem(int i) {
        // With friend requests of 2 and activities of 3: position 0 is the friend title, 1 gives
        // item 1 - (3 - 2) = 0, 3 is the activity title, and 5 gives item 5 - (7 - 3) = 1.
        int count = 0;
        for (Map.Entry<String, List> entry : sections.entrySet()) {
            if (i == count) {
                return entry.getKey();
            }
            count++;

            count += entry.getValue().size();
            if (i < count) {
                return entry.getValue().get(i - (count - entry.getValue().size()));
            }
        }
        // A position at or past getItemCount matches no section.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Must walk the sections exactly like getItem, or a row's view type and its object would
        // belong to different positions.
        int count = 0;
        for (Map.Entry<String, List> entry : sections.entrySet()) {
            if (position == count) {
                return TYPE_HEADER;
            }
            count++;

            count += entry.getValue().size();
            if (position < count) {
                // The activity section is recognized by comparing its title with the current
                // activity string, so both must come from the same resource.
                if (entry.getKey().equals(context.getString(R.string.activity)))
                    return TYPE_ACTIVITY;
                return TYPE_GENERIC;
            }
        }
        // Only reached for positions past the end; the base class answers 0.
        return super.getItemViewType(position);
    }
}
