package com.lorrelor.sidekick.fragments.friends;

import com.lorrelor.sidekick.friends.FriendsFragment;

import java.util.ArrayList;

/**
 * The app-friends tab of FriendsActivity: FriendsFragment in selection mode with nothing
 * preselected, its rows in the given theme (as AppUtils.getThemeStyle reads it).
 */
public class NativeFriendsFragment extends FriendsFragment {

    public static NativeFriendsFragment newInstance(int theme) {
        NativeFriendsFragment fragment = new NativeFriendsFragment();
        fragment.setArguments(createArguments(new ArrayList<Long>(), false, theme));
        return fragment;
    }
}
