/*
 * Hosts the two challenge lists in a tabbed pager and owns the challenge data they share. onCreate
 * builds both list fragments, and onViewCreated wires the pager and tab strip and starts a
 * high-priority load. Results reach the lists through the ChallengeListener interface, and
 * addListener replays the cached response to any list that registers after the data has arrived.
 * updateBadges counts unseen challenges per tab, and clearTabSeen marks the ids a tab displays as
 * seen.
 */
package com.lorrelor.sidekick.challenge;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.feed2.ChallengeUtils;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SlidingTabLayout;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;

import java.util.HashSet;
import java.util.Set;

public class ChallengeParentFragment extends ThemedFragment {

    ChallengeListFragment myChallengesFragment;
    ChallengeListFragment openChallengesFragment;
    /**
     * Created on the first addListener; as a HashSet it keeps a single entry if the same list
     * registers twice.
     */
    Set<ChallengeListener> listeners;
    /**
     * The last loaded response, shared by both lists; it is null until a load result is stored.
     */
    CollectionResponseChallengeOutput challenges;
    /**
     * Passed to the lists as seenIds; removeHiddenId deletes ids from it when a challenge is
     * opened.
     */
    HashSet<Long> hiddenChallengeIds;
    ViewPager viewPager;

    private SlidingTabLayout tabLayout;

    public static ChallengeParentFragment newInstance() {
        return new ChallengeParentFragment();
    }

    public void addListener(ChallengeListener listener) {
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        listeners.add(listener);

        // Replays cached data so that a list whose view is recreated fills at once, without a new
        // request.
        if (challenges != null) {
            listener.onChallengesLoaded(challenges, hiddenChallengeIds);
        }
    }

    public void removeListener(ChallengeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_sprint));
    }

    @Override
    public void onResume() {
        super.onResume();

        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(getString(R.string.challenges),
                ContextCompat.getColor(getContext(), R.color.sprint_primary)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Built once per parent instance so that the pager adapter, clearTabSeen and getHiddenIds
        // all work with the same two lists.
        myChallengesFragment = ChallengeListFragment.newInstance(true);
        openChallengesFragment = ChallengeListFragment.newInstance(false);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = createThemedInflater(1).inflate(R.layout.fragment_challenge_parent, container, false);
        return v;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager_challenge);
        // The child fragment manager makes the lists children of this fragment, which the cast in
        // their onAttach depends on.
        viewPager.setAdapter(new ChallengePagerAdapter(this, getChildFragmentManager()));

        tabLayout = (SlidingTabLayout) view.findViewById(R.id.slidingtablayout_challenge);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setTabTextColor(Color.WHITE);
        tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.white));
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ChallengePageChangeListener(this));

        ViewCompat.setElevation(tabLayout, SidekickUtils.dpToPx(4.0F, getActivity()));
        // Set to zero here and restored in onDestroyView to the same 4dp used for the tab
        // elevation.
        listener.setScale(0.0F);

        // This is the first load, not a refresh, so it is sent at high priority.
        loadChallenges(false);
    }

    /**
     * Counts challenges whose ids are not in the seen set, adding type 1 to the open tab and every
     * other type to the first tab. For example, three unseen items of types 1, 2 and 3 give the
     * badges {2, 1}. Does nothing before data is loaded.
     */
    public void updateBadges() {
        if (challenges != null && challenges.getItems() != null) {
            HashSet<Long> seenIds = ChallengeUtils.getSeenChallengeIds(getContext());
            int baseCount = 0;
            int openCount = 0;

            for (ChallengeOutput challenge : challenges.getItems()) {
                if (!seenIds.contains(challenge.getChallengeId())) {
                    if (challenge.getType() == 1) {
                        openCount += 1;
                    } else {
                        baseCount += 1;
                    }
                }
            }

            // The array order matches tab positions 0 and 1.
            tabLayout.setBadges(new int[]{baseCount, openCount});
        }
    }

    /**
     * Adds the ids the given tab currently displays to the seen set; a position other than 0 or 1,
     * or a tab that has not loaded yet, changes nothing.
     */
    void clearTabSeen(int position) {
        HashSet<Long> hiddenIds = null;
        if (position == 0) {
            hiddenIds = myChallengesFragment.getHiddenIds();
        } else if (position == 1) {
            hiddenIds = openChallengesFragment.getHiddenIds();
        }

        if (hiddenIds != null) {
            ChallengeUtils.addSeenChallenges(getContext(), hiddenIds);
        }
    }

    public void loadChallenges(boolean refresh) {
        // A user refresh uses default priority and the first load uses high priority; the callback
        // receives this fragment and the refresh flag.
        SidekickApi.getInstance().getChallenges(refresh ? SidekickApi.PRIORITY_DEFAULT : SidekickApi.PRIORITY_HIGH,
                new ChallengeLoadCallback(this, refresh));
    }

    void removeHiddenId(Long id) {
        if (hiddenChallengeIds != null) {
            hiddenChallengeIds.remove(id);
        }
    }

    @Override
    public void onDestroyView() {
        listener.setScale(SidekickUtils.dpToPx(4.0F, getActivity()));
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_challenge_parent, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // viewPager is null before the view is created, and then the add item keeps its inflated
        // visibility; after that it shows only on the first tab.
        if (viewPager != null) {
            menu.findItem(R.id.menu_sprint_add).setVisible(viewPager.getCurrentItem() == 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        if (item.getItemId() == R.id.menu_sprint_add) {
            listener.showFragment(NewChallengeFragment.newInstance());
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
