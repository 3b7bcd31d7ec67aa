/*
 * Shows a high-score screen with two swipeable tabs, friends first and groups second. Each tab is
 * backed by a child fragment built once in onCreate and handed out by HighScorePagerAdapter.
 * onCreate must run before onViewCreated, because the adapter reads the friendsFragment and
 * groupsFragment fields directly. On each resume the fragment posts a ColorLabel on the default
 * EventBus with the weekly high-score title and a color resource. While its view exists it sets
 * the listener's scale to 0, and it restores a 4 dp scale when the view is destroyed.
 */
package com.lorrelor.sidekick.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.callbacks.ViewMarker;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.friends.FriendsFragment;
import com.lorrelor.sidekick.group.detail.GroupsFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SlidingTabLayout;

/**
 * Highscore fragment class.
 */
public class HighScoreFragment extends ThemedFragment implements ViewMarker {

    /**
     * Built in onCreate and returned by HighScorePagerAdapter for page 0; groupsFragment serves
     * page 1.
     */
    FriendsFragment friendsFragment;
    GroupsFragment groupsFragment;

    public HighScoreFragment() {
        // Required empty constructor
    }

    public static HighScoreFragment newInstance() {
        return new HighScoreFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both are built with a null first argument and true; every adapter created in
        // onViewCreated gets these same instances.
        friendsFragment = FriendsFragment.newInstance(null, true);
        groupsFragment = GroupsFragment.newInstance(null, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(getString(R.string.high_score_week),
                ContextCompat.getColor(getContext(), R.color.other_primary)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_highscore));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // listener is assigned in ThemedFragment.onAttach, which runs before onCreateView, so it
        // is set here.
        listener.setScale(0.0F);
        return inflater.inflate(R.layout.fragment_high_score, container, false);
    }

    @Override
    public void onDestroyView() {
        // Undoes the zero scale from onCreateView by restoring 4 dp, converted to pixels, before
        // the view is torn down.
        listener.setScale(SidekickUtils.dpToPx(4.0F, getContext()));
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager_highscore);
        // Uses the child fragment manager so the tab pages are nested inside this fragment.
        viewPager.setAdapter(new HighScorePagerAdapter(this, getChildFragmentManager()));

        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) view
                .findViewById(R.id.slidingtablayout_highscore);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setTabTextColor(Color.WHITE);
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getContext(),
                R.color.gray_cc));
        slidingTabLayout.setViewPager(viewPager);

        // The 4 dp elevation matches the scale restored in onDestroyView.
        ViewCompat.setElevation(slidingTabLayout, SidekickUtils.dpToPx(4.0F, getActivity()));
    }
}
