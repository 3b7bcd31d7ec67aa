/*
 * Shows a sorted list of users: either the users who liked one feed item or the friends of one
 * user, depending on which factory built the fragment. onCreate reads the arguments, and a
 * non-null feed selects likes mode everywhere else. onViewCreated wires the views and the shared
 * adapter, and calls loadData on first display; pull-to-refresh calls it again. Each row's button
 * sends an add or reject request and patches that row in place instead of reloading the list.
 */
package com.lorrelor.sidekick.friends;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.adapter.UserPickerAdapter;
import com.lorrelor.sidekick.adapter.UserPickerListener;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.model.FeedLikeOutputFull;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutputFull;
import is.sidekick.app.sidekickendpoint.model.FriendsOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendListFragment extends ThemedFragment {
    /**
     * Argument keys. The feed model is stored as a JSON string so it can travel in a Bundle.
     */
    private static final String BUNDLE_FEED = "bundle.feed";
    private static final String BUNDLE_USER_ID = "bundle.user_id";
    private static final String BUNDLE_FRIEND_NAME = "bundle.friend_name";

    /**
     * Non-null only when built by newForFeed. It decides the title, the tracked screen name, the
     * empty text, the adapter mode and which request loadData makes.
     */
    private FeedOutput feed;
    private String friendName;
    private long userId;

    /**
     * Stays null until a load returns at least one user. onViewCreated uses this to skip reloading
     * when only the view is recreated. An empty or failed load leaves it null, so that case
     * reloads next time.
     */
    ArrayList<UserMiniOutput> friends;

    UserPickerAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;

    /**
     * Friends mode. friendName only goes into the title; userId is both the request target and the
     * value isOwnProfile compares against.
     */
    public static FriendListFragment newForFriend(String friendName, long userId) {
        FriendListFragment fragment = new FriendListFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_FRIEND_NAME, friendName);
        args.putLong(BUNDLE_USER_ID, userId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Likes mode. The feed is serialized here and parsed back in onCreate.
     */
    public static FriendListFragment newForFeed(FeedOutput feed) {
        FriendListFragment fragment = new FriendListFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_FEED, SidekickUtils.toJson(feed));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The string is null for fragments built by newForFriend, so feed stays null.
        String bundleFeed = getArguments().getString(BUNDLE_FEED);
        if (bundleFeed != null) {
            feed = SidekickUtils.fromJson(bundleFeed, FeedOutput.class);
        }
        // The long defaults to 0 and the name to null in likes mode.
        userId = getArguments().getLong(BUNDLE_USER_ID);
        friendName = getArguments().getString(BUNDLE_FRIEND_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the title and color on every resume. In friends mode the name is formatted into
        // the friends_of_user string.
        EventBus.getDefault().post(new ColorLabel(feed != null ? getString(R.string.likes) : getString(R.string.friends_of_user, friendName),
                ContextCompat.getColor(getContext(), R.color.other_primary)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, parent, false);
    }

    /**
     * In likes mode userId is 0, but this is only consulted when feed is null.
     */
    private boolean isOwnProfile() {
        return SessionManager.getInstance().getCurrentUserId() == userId;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), feed != null ? getString(R.string.ga_likes) : getString(R.string.ga_friends_of_friends));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_generic);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_generic);
        emptyText = (TextView) view.findViewById(R.id.textview_empty_text);

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.other_primary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        emptyText.setText(feed != null ? getString(R.string.no_likes) : getString(R.string.no_friends));

        // The adapter is kept across view recreation so loaded items survive. Its last argument is
        // 0 in likes mode or when viewing one's own friends, and 2 otherwise.
        if (adapter == null) {
            adapter = new UserPickerAdapter(getActivity(), false, false, feed != null || isOwnProfile() ?
                    0 : 2);
        }

        // The listener is set again on every view creation, including when the adapter is reused.
        adapter.setListener(new UserPickerListener() {
            @Override
            public void onUserItemClick(UserMiniOutput item) {
                // listener is inherited from ThemedFragment.
                listener.showFragment(ProfileFragment.newInstance(item));
            }

            @Override
            public void onUserButtonClick(final UserMiniOutput friend) {
                // The loading dialog is dismissed in the callback, but only if the fragment is
                // still added.
                final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());

                // without a status, or with status 3 or 4, the user is added; otherwise the other call is made
                if (friend.getFriendStatus() == null || friend.getFriendStatus() == 4
                        || friend.getFriendStatus() == 3) {
                    SidekickApi.getInstance().addFriend(friend.getUserId(), null, null, new ResultCallback<UserMiniOutput>() {
                        @Override
                        public void onResult(ApiResult<UserMiniOutput> result) {
                            // Skips all view work if the fragment was detached before the response
                            // arrived.
                            if (isAdded()) {
                                dialog.dismiss();
                                if (result.getError() == null) {
                                    // Finds the clicked row by reference and swaps in the user the
                                    // server returned, so its new status is drawn. If the row is
                                    // gone, nothing is replaced, but the items are still reset.
                                    ArrayList<UserMiniOutput> data = adapter.getAllItems();
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i) == friend) {
                                            data.set(i, result.getData());
                                            break;
                                        }
                                    }
                                    adapter.setItems(data);
                                }
                            }
                        }
                    });
                } else {
                    SidekickApi.getInstance().rejectFriend(friend.getUserId(), new ResultCallback<Void>() {
                        @Override
                        public void onResult(ApiResult<Void> result) {
                            if (isAdded()) {
                                dialog.dismiss();
                                if (result.getError() == null) {
                                    // On success the status is changed on the existing object and
                                    // the rows are redrawn; no reload happens.
                                    friend.setFriendStatus(Integer.valueOf(4));
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }

            }
        });
        recyclerView.setAdapter(adapter);

        // First display. The spinner is posted so it is set after the layout is attached, while
        // the request starts immediately.
        if (friends == null) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
            loadData();
        }
    }

    /**
     * Requests likes for the feed or friends of userId. An error, a missing body or an empty list
     * hides the list and shows the empty text. In that case the adapter items and friends keep
     * their previous values.
     */
    final void loadData() {
        if (feed != null) { // load likes
            SidekickApi.getInstance().getFeed(feed.getFeedId().longValue(), new ResultCallback<FeedOutputFull>() {
                @Override
                public void onResult(ApiResult<FeedOutputFull> result) {
                    if (isAdded()) {
                        // Stops the spinner for failures as well as successes.
                        refreshLayout.setRefreshing(false);
                        if (result.getError() != null || result.getData() == null || result.getData().getLikes() == null || result.getData().getLikes().size() <= 0) {
                            setEmptyState(true);
                            return;
                        }

                        setEmptyState(false);
                        List<FeedLikeOutputFull> likes = result.getData().getLikes();
                        // Collects one user per like, so 3 likes give 3 users. They are sorted
                        // with userMiniComparator before being handed to the adapter.
                        friends = new ArrayList<>();
                        for (FeedLikeOutputFull like : likes) {
                            friends.add(like.getUser());
                        }
                        Collections.sort(friends, SessionManager.userMiniComparator);
                        adapter.setItems(friends);
                    }
                }
            });
        } else { // load friends
            // The 0, false and false arguments are passed through unchanged.
            SidekickApi.getInstance().getFriends(Long.valueOf(userId), 0, false, false, new ResultCallback<FriendsOutput>() {
                @Override
                public void onResult(ApiResult<FriendsOutput> result) {
                    if (isAdded()) {
                        refreshLayout.setRefreshing(false);
                        if (result.getError() != null || result.getData() == null || result.getData().getFriends() == null || result.getData().getFriends().size() <= 0) {
                            setEmptyState(true);
                            return;
                        }

                        setEmptyState(false);
                        // Copies the result into a new ArrayList, so the sort and the adapter work
                        // on the fragment's own list.
                        friends = new ArrayList<UserMiniOutput>(result.getData().getFriends());
                        Collections.sort(friends, SessionManager.userMiniComparator);
                        adapter.setItems(friends);
                    }
                }
            });
        }
    }

    /**
     * true shows the empty text and hides the list; false does the reverse.
     */
    private void setEmptyState(boolean state) {
        recyclerView.setVisibility(state ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(state ? View.VISIBLE : View.GONE);
    }
}
