/*
 * Shows one tab of challenges in a swipe-to-refresh list, built from a response that the parent
 * ChallengeParentFragment shares between both tabs. The fragment has to be a child of that parent:
 * onAttach stores the parent, onViewCreated registers with it as a ChallengeListener, and
 * onDestroyView unregisters. Data arrives only through onChallengesLoaded, which filters a copy of
 * the items, records the kept ids and pushes the list to the adapter. Pulling to refresh asks the
 * parent to reload, and a tap removes the item's id from the parent's set and opens a detail
 * screen.
 */
package com.lorrelor.sidekick.challenge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.adapter.ChallengeClickListener;
import com.lorrelor.sidekick.adapter.ChallengeListAdapter;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ChallengeListFragment extends ThemedFragment implements ChallengeListener {

    /**
     * True for the "my challenges" tab and false for open challenges; it is read from the
     * arguments in onCreate and drives the empty-view text, the adapter mode and the filtering.
     */
    private boolean myChallenges;

    SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyView;

    ChallengeParentFragment parentFragment;
    private ChallengeListAdapter adapter;
    /**
     * The filtered list on screen; it stays null until the first onChallengesLoaded, and the
     * refresh spinner check depends on that.
     */
    ArrayList<ChallengeOutput> challenges;
    /**
     * Ids of the challenges kept by the latest filter pass, which are the ones displayed; the
     * parent reads them through getHiddenIds, and the field is null until data first arrives.
     */
    private HashSet<Long> hiddenIds;

    /**
     * The tab mode goes into the arguments so that it survives the framework recreating the
     * fragment.
     */
    public static ChallengeListFragment newInstance(boolean myChallenges) {
        ChallengeListFragment fragment = new ChallengeListFragment();
        Bundle args = new Bundle();
        args.putBoolean("bundle.my_challenges", myChallenges);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless this fragment is hosted as a child of a
        // ChallengeParentFragment.
        parentFragment = (ChallengeParentFragment) getParentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myChallenges = getArguments().getBoolean("bundle.my_challenges");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v;
        v = createThemedInflater(1).inflate(R.layout.fragment_challenge_list, container, false);
        return v;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyView = (LinearLayout) view.findViewById(R.id.linearlayout_challenge_list_empty);

        // The open tab hides the empty-state title and puts its own description in its place.
        if (!myChallenges) {
            View titleView = view.findViewById(R.id.textview_challenge_list_no_title);
            titleView.setVisibility(View.GONE);

            TextView descriptionTextView = (TextView) view.findViewById(R.id.textview_challenge_list_no_description);
            descriptionTextView.setText(R.string.no_open_challenge);
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_challenge_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_challenge_list);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.sprint_primary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                parentFragment.loadChallenges(true);
            }
        });
        // Posted so it runs after onViewCreated returns: addListener below may deliver cached data
        // at once, in which case challenges is non-null and no spinner appears; only a tab still
        // waiting for the network shows it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (challenges == null) {
                    refreshLayout.setRefreshing(true);
                }
            }
        });

        // The adapter outlives the view, so a recreated view reuses the existing adapter and the
        // data it holds.
        if (adapter == null) {
            adapter = new ChallengeListAdapter(getActivity(), myChallenges);
        }
        recyclerView.setAdapter(adapter);

        adapter.setListener(new ChallengeClickListener() {
            @Override
            public void onChallengeClicked(ChallengeOutput item) {
                // Removes the tapped id from the parent's set, which is the set that addListener
                // passes to lists as seenIds.
                parentFragment.removeHiddenId(item.getChallengeId());
                // Type 1 opens ChallengeFragment; any other type opens CompetitionFragment.
                if (item.getType() == 1) {
                    listener.showFragment(ChallengeFragment.newInstance(item));
                } else {
                    listener.showFragment(CompetitionFragment.newInstance(item));
                }
            }
        });

        // Registered last because the parent may call onChallengesLoaded at once, and that method
        // needs refreshLayout, emptyView and adapter already assigned.
        parentFragment.addListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are torn down, so no later load result reaches a destroyed
        // view.
        parentFragment.removeListener(this);
        super.onDestroyView();
    }

    /**
     * Needs challenges to be non-null; the empty view shows only when the filtered list has no
     * items.
     */
    private void updateView() {
        adapter.setChallenges(challenges);
        emptyView.setVisibility(challenges.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChallengesLoaded(CollectionResponseChallengeOutput challengeResponse, HashSet<Long> seenIds) {
        // Stops the spinner whether or not the response carries items.
        refreshLayout.setRefreshing(false);

        if (challengeResponse != null && challengeResponse.getItems() != null) {
            adapter.setNewIds(seenIds);

            // Copied because the response is shared with the other tab, and removing items from it
            // directly would strip them from both lists.
            challenges = new ArrayList<>(challengeResponse.getItems());

            boolean myChallenge;

            // The "my" tab drops type 1 challenges unless their status is 2; the other tab keeps only type 1.
            Iterator<ChallengeOutput> iterator = challenges.iterator();
            // Rebuilt on each load and filled with the ids of the challenges that stay in the
            // list. For example, items A (type 1, status 2), B (type 1, status null) and C (type
            // 2) leave A and C on the my tab, and A and B on the open tab.
            hiddenIds = new HashSet<>();
            while (iterator.hasNext()) {
                ChallengeOutput challengeOutput = iterator.next();

                if (myChallenges) {
                    myChallenge = false;

                    if (challengeOutput.getType() == 1 && (
                            challengeOutput.getMyStatus() == null || challengeOutput.getMyStatus() != 2)) {
                        iterator.remove();
                        myChallenge = true;
                    }

                    if (!myChallenge) {
                        hiddenIds.add(challengeOutput.getChallengeId());
                    }
                } else {
                    if (challengeOutput.getType() != 1) {
                        iterator.remove();
                    } else {
                        hiddenIds.add(challengeOutput.getChallengeId());
                    }
                }
            }
        } else {
            // A null response or null items give an empty list, so updateView shows the empty
            // state.
            challenges = new ArrayList<>();
        }

        updateView();
    }

    public HashSet<Long> getHiddenIds() {
        return hiddenIds;
    }
}
