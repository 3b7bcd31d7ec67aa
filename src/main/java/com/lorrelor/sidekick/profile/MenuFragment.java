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

import com.c.a.b.f_2;
import com.lorrelor.sidekick.adapter.MenuAdapter;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ResumeEvent;
import com.lorrelor.sidekick.events.SyncEvent;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import a.a.a.c_2;
import is.sidekick.app.sidekickendpoint.model.MenuStatusOutput;
import is.sidekick.app.sidekickendpoint.model.UserOutput;
import is.sidekick.app.sidekickendpoint.model.UserScoreOutput;

/**
 * Side menu screen. It shows the current user's name, image and kicks total above a list of menu
 * items, and each item click opens another fragment through listener.
 */
public class MenuFragment extends ThemedFragment {
    private TextView nameView;
    TextView kicksView;
    private MenuAdapter menuAdapter;
    private ImageView profileImage;
    int goldKicks;
    int silverKicks;
    int bronzeKicks;

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldAnimate = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the c_2 call in onStop. Keep the two in matching lifecycle callbacks.
        c_2.a().a(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        c_2.a().b(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        profileImage = (ImageView) view.findViewById(R.id.imageview_menu_profile);
        loadProfileImage();

        view.findViewById(R.id.linearlayout_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is read when the click happens, not when the view is built, so it is
                // whoever the session holds at that moment.
                UserOutput user = SessionManager.getInstance().getCurrentUser();
                listener.showFragment(ProfileFragment.newInstance(user));
            }
        });

        nameView = (TextView) view.findViewById(R.id.textview_menu_name);
        kicksView = (TextView) view.findViewById(R.id.textview_menu_kicks);

        // This needs a signed-in session. A null current user throws here.
        UserOutput user = SessionManager.getInstance().getCurrentUser();
        nameView.setText(user.getDisplayName());

        // The first load uses high priority. Later loads triggered by SyncEvent use default
        // priority.
        loadKicks(false);

        RecyclerView menuView = (RecyclerView) view.findViewById(R.id.recyclerview_menu);
        menuView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        menuView.setLayoutManager(layoutManager);

        menuAdapter = new MenuAdapter();
        menuAdapter.setListener(new MenuAdapter.MenuAdapterListener() {
            @Override
            public void onMenuItemClick(int type) {
                // Types not listed here fall through, and the click does nothing.
                switch (type) {
                    case MenuAdapter.TYPE_HOME:
                        listener.showFragment(HomeFragment.newInstance());
                        break;
                    case MenuAdapter.TYPE_ACTIVITY:
                        listener.showFragment(FeedFragment.newInstance());
                        break;
                    case MenuAdapter.TYPE_FRIENDS:
                        listener.showFragment(FriendsFragment.newInstance());
                        break;
                    case MenuAdapter.TYPE_CHALLENGES:
                        listener.showFragment(ChallengesFragment.newInstance());
                        break;
                    case MenuAdapter.TYPE_NOTIFICATIONS:
                        listener.showFragment(NotificationsFragment.newInstance());
                        break;
                    case MenuAdapter.TYPE_SEARCH:
                        listener.showFragment(SearchFragment.newInstance());
                        break;
                    case MenuAdapter.TYPE_HISTORY:
                        listener.showFragment(HistoryFragment.newInstance());
                        break;
                    case MenuAdapter.TYPE_SETTINGS:
                        listener.showFragment(SettingsFragment.newInstance());
                        break;
                    case MenuAdapter.TYPE_GROUPS:
                        listener.showFragment(GroupsFragment.newInstance());
                        break;
                    case MenuAdapter.TYPE_HELP:
                        listener.showFragment(HelpFragment.newInstance());
                        break;
                }
            }
        });
        menuView.setAdapter(menuAdapter);
    }

    /**
     * The href is read from the session on each call, so a changed image is picked up on resume.
     */
    private void loadProfileImage() {
        UserOutput user = SessionManager.getInstance().getCurrentUser();
        f_2.a().a(user.getImageHref(), profileImage);
    }

    public void onEvent(SyncEvent event) {
        loadKicks(true);
    }

    /**
     * Name and image are refreshed on resume. Kicks are refreshed only on SyncEvent.
     */
    public void onEvent(ResumeEvent event) {
        UserOutput user = SessionManager.getInstance().getCurrentUser();
        nameView.setText(user.getDisplayName());

        loadProfileImage();
    }

    private void loadKicks(boolean sync) {
        // sync=false (first load) maps to PRIORITY_HIGH, and sync=true maps to PRIORITY_DEFAULT.
        SidekickApi.getInstance().getUserScore(sync ? SidekickApi.PRIORITY_DEFAULT : SidekickApi.PRIORITY_HIGH, SessionManager.getInstance().getCurrentUserId(), new ResultCallback<UserScoreOutput>() {
            @Override
            public void onResult(ApiResult<UserScoreOutput> result) {
                // A result that arrives after the fragment is detached is dropped, because its
                // views can no longer be used.
                if (!isAdded()) return;

                // On error, the text keeps its previous value.
                if (result.getError() != null) return;

                kicksView.setText(String.valueOf(result.getData().getKicks()));
            }
        });
    }

    /**
     * Fetches the gold, silver and bronze counts and pushes them to the menu adapter.
     */
    public void loadMenu() {
        SidekickApi.getInstance().getMenuStatus(new ResultCallback<MenuStatusOutput>() {
            @Override
            public void onResult(ApiResult<MenuStatusOutput> result) {
                if (!isAdded()) return;

                if (result.getError() != null) return;

                // These are kept in fields so updateKickCounts can rebuild the badges from the
                // last result. Until the first result arrives they are 0.
                goldKicks = result.getData().getGold();
                silverKicks = result.getData().getSilver();
                bronzeKicks = result.getData().getBronze();

                updateKickCounts();
            }
        });
    }

    /**
     * Builds a new map on every call. This needs menuAdapter, which is created in onViewCreated,
     * so calling it earlier throws NullPointerException.
     */
    final void updateKickCounts() {
        // Keys are the menu item types that show a count
        SparseIntArray counts = new SparseIntArray();
        counts.put(2, bronzeKicks);
        counts.put(3, silverKicks);
        counts.put(4, goldKicks);

        menuAdapter.setCounts(counts);
    }
}
