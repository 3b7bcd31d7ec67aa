/*
 * Reads its mode from the arguments on demand and builds one UserPickerAdapter per fragment
 * instance. It fills the adapter through loadFriends when the view is created, on pull to refresh
 * and after each answered friend request. loadFriends asks the API for the current user's friends
 * and sorts them with SessionManager.userMiniComparator. It gives them to the adapter as titled
 * sections in browsing and highscore mode, or as a flat list in selection mode. Answering a
 * request shows a loading dialog, calls addFriend or rejectFriend and reloads through reloadAfter.
 * Callbacks that arrive after the fragment is detached are ignored.
 */
package com.lorrelor.sidekick.friends;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.adapter.UserPickerAdapter;
import com.lorrelor.sidekick.adapter.UserPickerListener;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.callbacks.ViewMarker;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.model.FriendsOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists the user's friends in one of three modes set by the arguments, like GroupsFragment:
 * selection mode when an id list was passed (check boxes, read back with getSelectedFriends),
 * highscore mode when the flag is set (the user and the friends ranked by this week's score), and
 * browsing otherwise (friend requests with their accept/cancel button above the friends, and a menu
 * item that opens FriendsAddFragment).
 */
public class FriendsFragment extends ThemedFragment implements ViewMarker {
    /**
     * Argument keys written by createArguments and read by the mode checks and onViewCreated.
     */
    static final String BUNDLE_SELECTED = "bundle.selected_friends_ids";
    static final String BUNDLE_HIGHSCORE = "bundle.highscore";
    static final String BUNDLE_THEME = "bundle.theme";

    UserPickerAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    TextView emptyText;
    /**
     * Cached from the arguments by getSelectedFriendIds; null means the fragment is not in
     * selection mode.
     */
    private ArrayList<Long> selectedFriendIds;

    public static FriendsFragment newInstance(ArrayList<Long> selectedIds, boolean highscore) {
        FriendsFragment fragment = new FriendsFragment();
        // Uses the 104 row theme.
        fragment.setArguments(createArguments(selectedIds, highscore, 104));
        return fragment;
    }

    /**
     * 104 is UserPickerAdapter's own default row theme.
     */
    protected static Bundle createArguments(ArrayList<Long> selectedIds, boolean highscore, int theme) {
        // A null id list keeps the fragment out of selection mode. An empty list, as
        // NativeFriendsFragment passes, still selects that mode with nothing checked.
        Bundle arguments = new Bundle();
        arguments.putSerializable(BUNDLE_SELECTED, selectedIds);
        arguments.putBoolean(BUNDLE_HIGHSCORE, highscore);
        arguments.putInt(BUNDLE_THEME, theme);
        return arguments;
    }

    private ArrayList<Long> getSelectedFriendIds() {
        // The arguments are read only while the cache is null, so a null argument is looked up
        // again on each call and keeps returning null.
        if (selectedFriendIds == null) {
            Serializable input = getArguments().getSerializable(BUNDLE_SELECTED);
            if (input != null) {
                selectedFriendIds = (ArrayList<Long>) input;
            }
        }
        return selectedFriendIds;
    }

    final boolean hasSelectedFriends() {
        return getSelectedFriendIds() != null;
    }

    final boolean isHighscore() {
        // An absent flag reads as false.
        return getArguments().getBoolean(BUNDLE_HIGHSCORE);
    }

    final boolean isBrowsing() {
        // Browsing applies only when no id list was passed and the highscore flag is off.
        return !hasSelectedFriends() && !isHighscore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBrowsing()) {
            // Only browsing gets the menu with the add item.
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isBrowsing()) {
            // Only browsing sets the toolbar label; the other modes post none.
            EventBus.getDefault().post(new ColorLabel(getString(R.string.friends), ContextCompat.getColor(getContext(), R.color.other_primary)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyText = (TextView) view.findViewById(R.id.textview_empty_text);
        // Shown or hidden by each loadFriends result.
        emptyText.setText(R.string.no_friends);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_generic);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        // Built once, so the selection survives view recreation.
        if (adapter == null) {
            // The mode flags, a status flag (STATUS_ON only while browsing) and the theme are
            // fixed when the adapter is built. The theme falls back to 104 when the argument is
            // missing.
            adapter = new UserPickerAdapter(getActivity(), !hasSelectedFriends(), isHighscore(),
                    isBrowsing() ? UserPickerAdapter.STATUS_ON : 0, hasSelectedFriends(), -1,
                    getArguments().getInt(BUNDLE_THEME, 104));
            // Each passed id is toggled once, which checks the friends picked before.
            if (hasSelectedFriends()) {
                for (Long id : getSelectedFriendIds()) {
                    adapter.toggleSelection(id);
                }
            }
        }
        recyclerView.setAdapter(adapter);

        // The listener is set on every view creation, including on a reused adapter.
        adapter.setListener(new UserPickerListener() {
            @Override
            public void onUserItemClick(UserMiniOutput user) {
                // In selection mode, a row tap opens no profile.
                if (!hasSelectedFriends()) {
                    listener.showFragment(ProfileFragment.newInstance(user));
                }
            }

            @Override
            public void onUserButtonClick(UserMiniOutput friend) {
                answerRequest(friend);
            }
        });

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_generic);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.other_primary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFriends();
            }
        });
        // Posted so the spinner is switched on after this call, once the layout is attached; each
        // loadFriends callback switches it off.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        // Every view creation loads the list again, even when the adapter already holds rows.
        loadFriends();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_friends, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            listener.showFragment(FriendsAddFragment.newInstance());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Status 3 (request received) accepts by adding the friend back; status 2 (request sent)
     * withdraws it. The list is reloaded after either.
     */
    final void answerRequest(UserMiniOutput friend) {
        // Shown before the request and dismissed in the reloadAfter callback.
        final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());
        // A null status and status 4 also go to addFriend; every other status, not only 2, goes to
        // rejectFriend.
        if (friend.getFriendStatus() == null || friend.getFriendStatus() == 3 || friend.getFriendStatus() == 4) {
            SidekickApi.getInstance().addFriend(friend.getUserId(), null, null, this.<UserMiniOutput>reloadAfter(dialog));
        } else {
            SidekickApi.getInstance().rejectFriend(friend.getUserId(), this.<Void>reloadAfter(dialog));
        }
    }

    /**
     * One callback shape serves both requests, typed by the result each call returns.
     */
    private <T> ResultCallback<T> reloadAfter(final Dialog dialog) {
        return new ResultCallback<T>() {
            @Override
            public void onResult(ApiResult<T> result) {
                if (isAdded()) {
                    dialog.dismiss();
                    // The list is reloaded even after an error, so it shows the server's current
                    // state.
                    if (result.getError() != null) {
                        SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_friend_request), null);
                    }
                    loadFriends();
                }
            }
        };
    }

    /**
     * Highscore mode includes the user in the ranking; browsing also fetches the pending requests
     * (getFriends takes the pending flag before the self flag).
     */
    final void loadFriends() {
        // Browsing asks for pending requests and highscore asks for the user's own entry;
        // selection mode asks for neither.
        SidekickApi.getInstance().getFriends(SessionManager.getInstance().getCurrentUserId(), 0, isBrowsing(), isHighscore(),
                new ResultCallback<FriendsOutput>() {
                    @Override
                    public void onResult(ApiResult<FriendsOutput> result) {
                        if (!isAdded()) return;
                        refreshLayout.setRefreshing(false);
                        // Starts true, so an error or a missing body shows the empty text and
                        // leaves the adapter's previous rows in place.
                        boolean showEmptyText = true;
                        if (result.getError() == null && result.getData() != null) {
                            // Copied before sorting, so the response's own list stays unsorted and
                            // a null list becomes empty.
                            ArrayList<UserMiniOutput> friends = copy(result.getData().getFriends());
                            Collections.sort(friends, SessionManager.userMiniComparator);
                            if (isBrowsing()) {
                                // Incoming requests come first, then outgoing ones, in server
                                // order and unsorted.
                                ArrayList<UserMiniOutput> requests = copy(result.getData().getPendingFriendsIncoming());
                                requests.addAll(copy(result.getData().getPendingFriendsOutgoing()));
                                LinkedHashMap<String, ArrayList<UserMiniOutput>> sections = new LinkedHashMap<>();
                                // The LinkedHashMap keeps insertion order, so requests sit above
                                // friends, and an empty group gets no header. Example: two
                                // incoming, one outgoing and no friends give one section of three
                                // rows and hide the empty text.
                                if (requests.size() > 0) {
                                    sections.put(getString(R.string.friend_request), requests);
                                }
                                if (friends.size() > 0) {
                                    sections.put(getString(R.string.friends), friends);
                                }
                                adapter.setSections(sections);
                                showEmptyText = sections.isEmpty();
                            } else if (isHighscore()) {
                                // One headed section, so the adapter's rank (its raw position)
                                // starts at 1 below the header.
                                LinkedHashMap<String, ArrayList<UserMiniOutput>> sections = new LinkedHashMap<>();
                                if (friends.size() > 0) {
                                    sections.put(getString(R.string.high_score_week), friends);
                                }
                                adapter.setSections(sections);
                                showEmptyText = friends.isEmpty();
                            } else {
                                // Selection mode shows the sorted friends without a header.
                                adapter.setItems(friends);
                                showEmptyText = friends.isEmpty();
                            }
                        }
                        emptyText.setVisibility(showEmptyText ? View.VISIBLE : View.GONE);
                    }
                });
    }

    static ArrayList<UserMiniOutput> copy(List<UserMiniOutput> users) {
        // Always returns a new list, so callers can sort or extend it without touching the
        // response.
        return users == null ? new ArrayList<UserMiniOutput>() : new ArrayList<>(users);
    }

    /**
     * The selected friends in list order; empty before the list was shown.
     */
    public ArrayList<UserMiniOutput> getSelectedFriends() {
        ArrayList<UserMiniOutput> selected = new ArrayList<>();
        // Walks all items rather than the selected set, which keeps list order and leaves out
        // selected items that are no longer listed.
        if (adapter != null) {
            HashSet<UserMiniOutput> picked = adapter.getSelectedItems();
            for (UserMiniOutput user : adapter.getAllItems()) {
                if (picked.contains(user)) {
                    selected.add(user);
                }
            }
        }
        return selected;
    }
}
