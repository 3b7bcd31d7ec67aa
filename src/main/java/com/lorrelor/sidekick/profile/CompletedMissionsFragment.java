/*
 * Shows one user's completed mission scores in a list the user can swipe to refresh. When the view
 * is first created with no scores yet, it asks the API for the score list. ScoresCallback stores
 * the reply in scores and restarts loader 0, which reads the matching missions from the content
 * provider. bindScores then pairs each score with the mission of its first id and gives the list
 * to the adapter. RefreshListener, ItemListener, ScoresCallback and DeleteCallback reach into this
 * fragment and read or write its package-private adapter, refreshLayout, scores and handler
 * fields.
 */
package com.lorrelor.sidekick.profile;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.adapter.CompletedMissionAdapter;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.feed2.ScoreGraphs;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.ScoreOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompletedMissionsFragment extends ThemedFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Stores the user id under the key that onCreate reads back. If the fragment is made without
     * these arguments, getArguments returns null and onCreate fails.
     */
    public static CompletedMissionsFragment newInstance(long userId) {
        CompletedMissionsFragment fragment = new CompletedMissionsFragment();
        Bundle args = new Bundle();
        args.putLong("bundle.user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    private long userId;
    CompletedMissionAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Stays null until a ScoresCallback succeeds. Null means nothing has been fetched yet, and
     * both onViewCreated and onCreateLoader check for that.
     */
    List<ScoreOutput> scores;
    /**
     * Main-thread handler that ScoreDownloadCallback uses to move OkHttp results off the
     * background thread before touching views.
     */
    Handler handler;

    /**
     * Delete actions and the adapter's owner mode depend on this, so they are offered only when
     * the profile shown belongs to the signed-in user.
     */
    final boolean isCurrentUser() {
        return SessionManager.getInstance().getCurrentUserId() == userId;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        SidekickUtils.trackScreen(activity, getString(R.string.ga_completed_missions));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userId = getArguments().getLong("bundle.user_id");
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new ColorLabel(getString(R.string.completed),
                ContextCompat.getColor(getContext(), R.color.other_primary)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        inflater = createThemedInflater(2);
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_generic);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_generic);
        this.emptyView = (TextView) view.findViewById(R.id.textview_empty_text);
        this.refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.other_primary));
        this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_55));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                ContextCompat.getColor(getActivity(), R.color.gray_b1)));
        this.recyclerView.setFocusable(true);
        this.recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.emptyView.setText(getString(R.string.no_scores));
        // The adapter outlives view recreation. It is built once per fragment instance and
        // attached to each new RecyclerView, so rows that were already bound survive a view
        // rebuild.
        if (adapter == null)
            adapter = new CompletedMissionAdapter(getActivity(), isCurrentUser());
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ItemListener(this));
        // A fetch happens only while nothing is loaded. Posting the spinner call defers it until
        // the layout has been attached.
        if (scores == null) {
            refreshLayout.post(new RefreshRunnable(this));
            loadScores();
        }
    }

    /**
     * Runs on first display and on each swipe. The reply goes to ScoresCallback, which stops the
     * spinner and restarts the loader.
     */
    final void loadScores() {
        SidekickApi.getInstance().listScores(userId, null, new ScoresCallback(this));
    }

    void showEmptyState(boolean isEmpty) {
        this.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        this.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection always excludes category 104. Before scores arrive, it is just "categoryId
        // != ?" with args ["104"]. Example: scores whose mission ids are [7] and [9, 7] give
        // "categoryId != ? AND _id IN (?, ?)" with args ["104", "7", "9"], in the HashSet's
        // iteration order.
        Uri uri = Uri.withAppendedPath(SidekickContentProvider.CONTENT_URI, "missions/");
        StringBuilder query = new StringBuilder();
        String missionText = "";
        // Category 104 is always excluded; once scores are loaded, only their missions are queried
        String[] args2 = new String[]{ String.valueOf(104) };
        if (scores != null) {
            // The set removes mission ids that several scores share, so each id gets one
            // placeholder.
            Set<Long> missions = new HashSet<>();
            for (ScoreOutput score : scores)
                missions.addAll(score.getMissionIds());
            args2 = new String[missions.size() + 1];
            args2[0] = String.valueOf(104);
            int i = 0;
            for (Long id2 : missions) {
                if (i != 0)
                    query.append(", ");
                query.append("?");
                // Slot 0 holds the category argument, so each mission id moves up one place to
                // line up with its placeholder.
                args2[i + 1] = String.valueOf(id2);
                ++i;
            }
            missionText = String.format(" AND _id IN (%s)", query.toString());
        }
        return new CursorLoader(getActivity(), uri, null, String.format("categoryId != ?%s",
                missionText), args2, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        bindScores(loader, data);
    }

    /**
     * Scores keep their order. Each score gets only the mission that matches its first mission id,
     * and a score with no matching row is dropped. Example: scores A [5] and B [8] with only
     * mission 5 in the cursor give a list holding just A.
     */
    public void bindScores(Loader<Cursor> loader, Cursor cursor) {
        // On an empty cursor, isAfterLast is true right away, so the loop reads no rows.
        cursor.moveToFirst();
        List<Mission> missions = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            missions.add(MissionDao.fromCursor(cursor));
            cursor.moveToNext();
        }
        ArrayList<Score> scores2 = new ArrayList<>();
        if (scores != null) {
            for (ScoreOutput score : scores) {
                Score score2 = ScoreGraphs.toScore(score);
                for (Mission mission : missions) {
                    if (score.getMissionIds().get(0).equals(mission.getId())) {
                        score2.setMissions(Collections.singletonList(mission));
                        scores2.add(score2);
                        break;
                    }
                }
            }
        }
        // The empty view shows when no score matched a mission row, even if the API returned
        // scores.
        showEmptyState(scores2.size() == 0);
        adapter.setScores(scores2);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The cursor is gone, so the list is cleared and the empty view shown.
        adapter.setScores(new ArrayList<Score>());
        showEmptyState(true);
    }

}
