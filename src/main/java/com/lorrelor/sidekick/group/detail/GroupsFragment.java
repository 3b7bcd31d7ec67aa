/*
 * Shows the user's groups in a swipe-to-refresh list, in one of three modes chosen by its
 * arguments: plain browsing, a selection mode seeded with group ids, or a view-only "highscore"
 * mode. onViewCreated builds or reuses the GroupAdapter, marks any preselected ids, and starts
 * loadGroups. loadGroups' callback splits the server result into invitations and joined groups,
 * sorts them, and hands them with section headers to the adapter. Only plain mode adds the toolbar
 * menu, posts the colour label, shows the invitation section and opens group details on click. The
 * arguments bundle must be set through newInstance, since every mode check reads it.
 */
package com.lorrelor.sidekick.group.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.adapter.GroupActionListener;
import com.lorrelor.sidekick.adapter.GroupAdapter;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.callbacks.ViewMarker;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.GroupComparators;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupsFragment extends ThemedFragment implements ViewMarker {

    /**
     * Kept in a field and reused when the view is recreated, so the loaded groups and selection
     * state outlive the view; getGroups reads the selection from it.
     */
    GroupAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    TextView emptyText;
    /**
     * Lazily cached copy of the selected-ids argument; stays null when no list was passed.
     */
    private ArrayList<Long> selectedGroupIds;

    public GroupsFragment() {
        super();
    }

    public static GroupsFragment newInstance(ArrayList<Long> selectedGroups, boolean viewOnly) {
        GroupsFragment fragment = new GroupsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("bundle.selected_groups_ids", selectedGroups);
        arguments.putBoolean("bundle.highscore", viewOnly);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns the cached ids, or reads them from the arguments on the first call. The result is
     * null when no list was passed, while an empty list still counts as a selection in
     * hasSelectedGroups.
     */
    private ArrayList<Long> getSelectedGroupIds() {
        if (selectedGroupIds != null) {
            return selectedGroupIds;
        } else {
            Serializable input = getArguments().getSerializable("bundle.selected_groups_ids");
            if (input != null) {
                selectedGroupIds = (ArrayList<Long>) input;
            }
            return selectedGroupIds;
        }
    }

    final boolean hasSelectedGroups() {
        return getSelectedGroupIds() != null;
    }

    /**
     * Reads the viewOnly flag passed to newInstance; it is false when the key is absent.
     */
    final boolean isHighscore() {
        return getArguments().getBoolean("bundle.highscore");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only plain browsing mode posts the toolbar label, so the selection and highscore screens
        // leave the host's current label untouched.
        if (!isHighscore() && !hasSelectedGroups()) {
            de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(getString(R.string.groups), ContextCompat.getColor(getContext(), R.color.other_primary)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the add-group menu only in plain mode, matching the label condition in onResume.
        if (!hasSelectedGroups() && !isHighscore()) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_groups));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyText = (TextView) view.findViewById(R.id.textview_empty_text);
        emptyText.setText(R.string.no_groups);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_generic);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        // True only on the first view creation for this instance; on later recreations the
        // existing adapter and its selection are reattached as they are.
        boolean adapterCreated = adapter == null;
        if (adapterCreated) {
            adapter = new GroupAdapter(getActivity(), isHighscore(), hasSelectedGroups());
        }

        // The preselected groups are marked once, before the new adapter is attached to the list.
        if (adapterCreated && hasSelectedGroups()) {
            for (Long id : getSelectedGroupIds()) {
                adapter.toggleSelection(id);
            }
        }

        recyclerView.setAdapter(adapter);

        adapter.setListener(new GroupActionListener() {
            @Override
            public void onGroupClick(GroupMiniOutput group) {
                // Selection mode ignores clicks here; only plain and highscore mode open the
                // detail screen.
                if (!hasSelectedGroups()) {
                    long now = System.currentTimeMillis();
                    // Show the last seven days
                    listener.showFragment(GroupDetailFragment.newInstance(group, isHighscore(),
                            now - 604800000L,
                            now,
                            null, null));
                }
            }
        });

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_generic);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.other_primary));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGroups(false);
            }
        });
        // Deferred with post so that it runs from the message queue after the current layout pass,
        // rather than during view setup.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });

        // The first load asks for fresh data at high priority, except in highscore mode. A swipe
        // refresh passes false and so uses the default priority.
        loadGroups(!isHighscore());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_friends, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.menu_add) {
            listener.showFragment(CreateGroupFragment.newInstance());
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Requests the group list and fills the adapter. Highscore mode overrides the sort to 6 and
     * the offset to 1, and forces online off, so it always uses PRIORITY_NONE. Otherwise online
     * true picks PRIORITY_HIGH and false picks PRIORITY_DEFAULT. The callback may run more than
     * once per request, as it checks isFinalResult.
     */
    private void loadGroups(boolean online) {
        int sortBy = 7;
        int offset = 0;
        if (isHighscore()) {
            sortBy = 6;
            offset = 1;
            online = false;
        }
        SidekickApi.getInstance().getGroups(
                online ? SidekickApi.PRIORITY_HIGH : isHighscore() ? SidekickApi.PRIORITY_NONE : SidekickApi.PRIORITY_DEFAULT,
                sortBy, offset, new ResultCallback<CollectionResponseGroupMiniOutput>() {
                    @Override
                    public void onResult(ApiResult<CollectionResponseGroupMiniOutput> result) {
                        // The callback can arrive after the fragment is detached; skipping it then
                        // avoids calling getString and touching views without a host.
                        if (isAdded()) {
                            boolean showEmptyText = true;
                            if (result.getError() == null) {
                                ArrayList<GroupMiniOutput> myGroups = new ArrayList<>();
                                ArrayList<GroupMiniOutput> invitations = new ArrayList<>();
                                ArrayList<GroupMiniOutput> retGroups = new ArrayList<>();

                                List<GroupMiniOutput> groups = result.getData().getItems();
                                if (groups != null) {
                                    for (GroupMiniOutput group : groups) {
                                        // A group counts as joined when its status has either bit
                                        // of mask 6 set; every other group, including one with
                                        // status 0, goes to the invitation list.
                                        if ((group.getMyMemberStatus() & 6) > 0) {
                                            myGroups.add(group);
                                        } else {
                                            invitations.add(group);
                                        }
                                    }
                                }
                                // Add a category section for member of and invited groups.
                                SparseArray<String> sectionHeaders = new SparseArray<>();
                                // Invitations and headers are used only in plain mode. In
                                // selection and highscore mode invitations are dropped, and only
                                // joined groups are shown, without headers.
                                if (!hasSelectedGroups() && !isHighscore()) {
                                    int numSections = 0;
                                    if (invitations.size() > 0) {
                                        sectionHeaders.append(numSections, getString(R.string.group_invites));
                                        Collections.sort(invitations, GroupComparators.groupComparator);
                                        // Advances the header key past the invites header and each
                                        // invitation, so with 2 invitations the headers get keys 0
                                        // and 3; with none, the my-groups header gets key 0.
                                        numSections += invitations.size() + 1;
                                    }
                                    if (myGroups.size() > 0) {
                                        sectionHeaders.append(numSections, getString(R.string.my_groups));
                                    }
                                    retGroups.addAll(invitations);
                                }
                                Collections.sort(myGroups, GroupComparators.groupComparator);
                                retGroups.addAll(myGroups);
                                // On an error this stays true, so the empty text shows while the
                                // adapter keeps its previous groups.
                                showEmptyText = retGroups.size() == 0;
                                adapter.setGroups(retGroups, sectionHeaders);
                            }
                            emptyText.setVisibility(showEmptyText ? View.VISIBLE : View.GONE);
                            if (!result.isFinalResult()) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Returns a new list copied from the adapter's selected groups, so callers can change it
     * without altering the adapter's collection.
     */
    public List<GroupMiniOutput> getGroups() {
        return new ArrayList<GroupMiniOutput>(adapter.getSelectedGroups());
    }
}
