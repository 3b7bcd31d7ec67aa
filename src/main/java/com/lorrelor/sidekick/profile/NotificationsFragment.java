/*
 * Runs the notifications screen: a swipe-to-refresh RecyclerView backed by NotificationsAdapter,
 * with an empty-state text. loadNotifications asks SidekickApi for a NotificationsOutput, removes
 * activity entries of unsupported types, keeps the result in notifications and passes it to the
 * adapter. The adapter in turn uses refreshLayout and loadNotifications to reload after accept or
 * join taps. onResume posts a ColorLabel with this screen's title and color on EventBus.
 */
package com.lorrelor.sidekick.profile;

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

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.feed2.NotificationHelper;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;

import de.greenrobot.event.EventBus;
import is.sidekick.app.sidekickendpoint.model.NotificationOutput;
import is.sidekick.app.sidekickendpoint.model.NotificationsOutput;

import java.util.ArrayList;
import java.util.Iterator;

public class NotificationsFragment extends ThemedFragment {
    /**
     * Created once and kept across view recreation, so a rebuilt view shows the last data at once.
     */
    NotificationsAdapter adapter;

    /**
     * Package-visible because the adapter turns its spinner on before reloading.
     */
    SwipeRefreshLayout refreshLayout;
    TextView emptyText;
    /**
     * The last successful result; null until one arrives, which the empty-state logic relies on.
     */
    NotificationsOutput notifications;

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so whatever listens gets this screen's title and color each time
        // it returns to front.
        EventBus.getDefault().post(new ColorLabel(getString(R.string.notifications), ContextCompat.getColor(getContext(), R.color.other_primary)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reports a screen view under the ga_notifications name once the activity exists.
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_notifications));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_generic);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.other_primary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh loads at default priority.
                loadNotifications(true);
            }
        });
        emptyText = (TextView) view.findViewById(R.id.textview_empty_text);
        emptyText.setText(R.string.no_notifications);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_generic);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        // Only the first view creation builds the adapter; later ones reattach the same instance.
        if (adapter == null)
            adapter = new NotificationsAdapter(this, getContext());

        recyclerView.setAdapter(adapter);

        // Posted to the view's message queue instead of called directly, so the spinner is set
        // after the view has been laid out.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        // The first load uses high priority.
        loadNotifications(false);
    }

    void loadNotifications(boolean sync) {
        // sync true maps to PRIORITY_DEFAULT and false to PRIORITY_HIGH, as in the adapter's
        // reload calls that pass true.
        SidekickApi.getInstance().getNotifications(sync ? SidekickApi.PRIORITY_DEFAULT : SidekickApi.PRIORITY_HIGH, new ResultCallback<NotificationsOutput>() {
            @Override
            public void onResult(ApiResult<NotificationsOutput> result) {
                // The reply may come after the fragment is detached; without this check the view
                // fields below could be used while the screen is gone.
                if (!isAdded()) return;

                if (!result.isFinalResult())
                    refreshLayout.setRefreshing(false);

                // Starts true only if nothing has loaded yet, so a failed first load shows the
                // empty text while a failed reload keeps the old list visible.
                boolean complete = notifications == null;

                if (result.getError() == null) {
                    notifications = result.getData();

                    // Drop notifications whose type is not in the supported list
                    if (notifications.getNotifications() != null) {
                        // Removal goes through the iterator, which edits the returned list in
                        // place before the adapter sees it.
                        Iterator<NotificationOutput> it = notifications.getNotifications().iterator();
                        ArrayList<Integer> types = NotificationHelper.getLikeTypeList();
                        while (it.hasNext()) {
                            NotificationOutput n = it.next();
                            if (!types.contains(n.getNotificationType())) {
                                it.remove();
                            }
                        }
                    }

                    // Computed over the filtered data, so removed types do not count toward it.
                    complete = NotificationHelper.isComplete(notifications);
                    adapter.setNotifications(notifications);
                }

                // The empty text shows exactly when complete is true and is hidden otherwise.
                emptyText.setVisibility(complete ? View.VISIBLE : View.GONE);
            }
        });
    }
}
