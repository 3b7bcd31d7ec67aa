/*
 * Hosts a tabbed pager of friend-finding screens, records a screen view, and on each resume posts
 * a ColorLabel event carrying a title and color. It also forwards every activity result to its
 * child fragments, which is how the Facebook login result reaches FacebookFriendsFragment, since
 * that child starts login through this parent.
 */
package com.lorrelor.sidekick.friends;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SlidingTabLayout;

import java.util.List;

import de.greenrobot.event.EventBus;

public class FriendsAddFragment extends ThemedFragment {


    public static FriendsAddFragment newInstance() {
        FriendsAddFragment fragment = new FriendsAddFragment();
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // tracking
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_friends_add));

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // send notification to update the color label
        ColorLabel notif = new ColorLabel(getString(R.string.friends_find), ContextCompat.getColor(getContext(), R.color.other_primary));
        // Posted on every resume, so returning to this screen sends the title and color again.
        EventBus.getDefault().post(notif);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends_add, container, false);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager_friends_add);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.slidingtablayout_friends_add);

        // Using the child fragment manager makes the tab pages children of this fragment, so their
        // getParentFragment() is this fragment and their activity results arrive here first.
        FriendsAddPagerAdapter friendsAddPageAdapter = new FriendsAddPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(friendsAddPageAdapter);

        // paint the tabs


        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setTabTextColor(Color.WHITE);
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.gray_cc));
        slidingTabLayout.setTabViewIds(R.layout.tab_friends_add, R.id.textview_tab_friends);
        slidingTabLayout.setViewPager(viewPager);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // getFragments may return null. Each child gets every result whatever its requestCode and
        // must ignore the ones it did not start.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


}
