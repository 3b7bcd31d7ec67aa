/*
 * Runs the side menu: it shows the current user's name and picture from SessionManager, requests
 * the kick score through SidekickApi, and hosts a vertical MenuAdapter list whose clicks go to
 * MenuItemClickListener. While started it listens on the default EventBus, reloading the score on
 * SyncEvent and refreshing name and picture on ResumeEvent. loadMenu asks for the menu status, and
 * updateMenuCounts hands the three package-visible count fields to the adapter, keyed by menu item
 * type.
 */
package com.lorrelor.sidekick.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.adapter.MenuAdapter;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ResumeEvent;
import com.lorrelor.sidekick.events.SyncEvent;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import de.greenrobot.event.EventBus;
import is.sidekick.app.sidekickendpoint.model.MenuStatusOutput;
import is.sidekick.app.sidekickendpoint.model.UserOutput;
import is.sidekick.app.sidekickendpoint.model.UserScoreOutput;

public class MenuFragment extends ThemedFragment {
    private TextView nameView;
    TextView kicksView;
    private MenuAdapter menuAdapter;
    private ImageView profileImage;
    int groupInviteCount;
    int friendInviteCount;
    int unseenChallengeCount;

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the inherited flag is already false when onCreateView and
        // onViewCreated run.
        shouldAnimate = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the EventBus call in onStop. Keep the two in matching lifecycle callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once unregistered, SyncEvent and ResumeEvent are no longer delivered to a stopped
        // fragment whose views may be gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        profileImage = (ImageView) view.findViewById(R.id.imageview_menu_profile);
        // profileImage must be assigned before loadProfileImage runs, since the image loader draws
        // into that field.
        loadProfileImage();

        view.findViewById(R.id.linearlayout_profile).setOnClickListener(new MenuClickListener(this));

        nameView = (TextView) view.findViewById(R.id.textview_menu_name);
        kicksView = (TextView) view.findViewById(R.id.textview_menu_kicks);

        // The session must already hold a current user; getDisplayName is called on it directly.
        UserOutput user = SessionManager.getInstance().getCurrentUser();
        nameView.setText(user.getDisplayName());

        // First load passes false, which loadKicks maps to PRIORITY_HIGH.
        loadKicks(false);

        RecyclerView menuView = (RecyclerView) view.findViewById(R.id.recyclerview_menu);
        menuView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        menuView.setLayoutManager(layoutManager);

        // menuAdapter exists only after this point, so updateMenuCounts must not run before
        // onViewCreated.
        menuAdapter = new MenuAdapter();
        menuAdapter.setListener(new MenuItemClickListener(this));
        menuView.setAdapter(menuAdapter);
    }

    private void loadProfileImage() {
        UserOutput user = SessionManager.getInstance().getCurrentUser();
        ImageLoader.getInstance().displayImage(user.getImageHref(), profileImage);
    }

    /**
     * greenrobot EventBus finds this handler by its onEvent name and SyncEvent parameter; a sync
     * reloads the score at default priority.
     */
    public void onEvent(SyncEvent event) {
        loadKicks(true);
    }

    /**
     * Reads the user from SessionManager again, so a changed name or image shows up when a
     * ResumeEvent arrives.
     */
    public void onEvent(ResumeEvent event) {
        UserOutput user = SessionManager.getInstance().getCurrentUser();
        nameView.setText(user.getDisplayName());

        loadProfileImage();
    }

    /**
     * sync true maps to PRIORITY_DEFAULT and false to PRIORITY_HIGH, so the first load on screen
     * outranks background reloads.
     */
    private void loadKicks(boolean sync) {
        SidekickApi.getInstance().getUserScore(sync ? SidekickApi.PRIORITY_DEFAULT : SidekickApi.PRIORITY_HIGH, SessionManager.getInstance().getCurrentUserId(), new KicksTodayCallback(this));
    }

    /**
     * Fetches the unseen challenge and pending invite counts and pushes them to the menu adapter.
     */
    public void loadMenu() {
        SidekickApi.getInstance().getMenuStatus(new MenuStatusCallback(this));
    }

    final void updateMenuCounts() {
        // Keys are the menu item types that show a count
        SparseIntArray counts = new SparseIntArray();
        // A new array on each call replaces the adapter's counts; for example unseenChallengeCount
        // 5 puts 5 under key 2.
        counts.put(2, unseenChallengeCount);
        counts.put(3, friendInviteCount);
        counts.put(4, groupInviteCount);

        menuAdapter.setCounts(counts);
    }
}
