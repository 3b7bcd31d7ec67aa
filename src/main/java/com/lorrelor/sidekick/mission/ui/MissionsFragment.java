/*
 * Lists the missions stored in the local content provider for one category and type, with up to
 * three favourites on top. A CursorLoader started in onViewCreated runs the query. onLoadFinished
 * turns each cursor row into a Mission, ranks those found in the favourite counts from AppUtils,
 * and hands the adapter an ordered map of section titles to missions. Selecting a mission opens it
 * through MissionNavigator, and a loader reset empties the list. Pull-to-refresh is switched off,
 * leaving the loader as the only source of updates.
 */
package com.lorrelor.sidekick.mission.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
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

import com.lorrelor.sidekick.adapter.MissionListAdapter;
import com.lorrelor.sidekick.adapter.MissionSelectListener;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.MissionNavigator;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MissionsFragment extends ThemedFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private MissionListAdapter adapter;

    public MissionsFragment() {
        super();
    }

    public static MissionsFragment newInstance() {
        MissionsFragment fragment = new MissionsFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(getString(R.string.activities), ContextCompat.getColor(getContext(), R.color.move_primary)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_activities));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the theme selected by 102, the same value used as the categoryId filter in
        // onCreateLoader.
        LayoutInflater themedInflater = createThemedInflater(102);
        return themedInflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_generic);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        adapter = new MissionListAdapter();
        adapter.setListener(new MissionSelectListener() {
            @Override
            public void onMissionSelected(Mission mission) {
                MissionNavigator.openMission(getActivity(), null, mission, listener, null);
            }
        });

        recyclerView.setAdapter(adapter);

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_generic);
        swipeRefreshLayout.setEnabled(false);

        // Loader id 0 with no args; initLoader reuses an existing loader for that id across view
        // recreation and redelivers its last cursor to onLoadFinished.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = Uri.withAppendedPath(SidekickContentProvider.CONTENT_URI, "missions/");
        String[] selectionArgs = new String[]{String.valueOf(102), String.valueOf(204)};
        // Selects rows whose categoryId is 102 and whose typeId is 204, sorted by name ascending;
        // the null projection returns all columns.
        CursorLoader loader = new CursorLoader(getActivity(), uri, null, "categoryId = ? AND typeId = ?", selectionArgs, "name asc");
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        showMissions(loader, data);
    }

    /**
     * Builds the sections from the cursor. A mission whose id is missing from the favourites JSON
     * makes getInt throw, so it is skipped, and counts of 0 or less are skipped too. Every row
     * goes to the full list, so favourites appear in both sections. Example: counts A 5, B 2, C 5,
     * D 1 sort to C, A, B, D, and the first three become favourites.
     */
    public void showMissions(Loader<Cursor> loader, Cursor data) {
        ArrayList<Mission> favorites = new ArrayList<>();
        JSONObject favMap = AppUtils.getFavorites(getActivity());
        ArrayList<RankedMission> sortedFavorites = new ArrayList<>();
        ArrayList<Mission> allMissions = new ArrayList<>();
        // An empty cursor leaves isAfterLast true after moveToFirst, so the loop adds nothing and
        // only an empty activities section is shown.
        for (data.moveToFirst(); !data.isAfterLast(); data.moveToNext()) {
            Mission mission = MissionDao.fromCursor(data);
            allMissions.add(mission);
            try {
                int favCount = favMap.getInt(String.valueOf(mission.getId()));
                if (favCount > 0) {
                    sortedFavorites.add(new RankedMission(mission, favCount));
                }
            } catch (JSONException e) {
                //Mission is not in map
            }
        }

        // Uses the RankedMission ordering: highest count first, with ties ordered by name in
        // reverse.
        Collections.sort(sortedFavorites);

        int count = 0;
        //Copy (up to) the three highest ranking missions to favorites
        for (RankedMission rankedMission : sortedFavorites) {
            favorites.add(rankedMission.getMission());
            count++;
            if (count >= 3) {
                break;
            }
        }
        // LinkedHashMap keeps insertion order, so the favourites section, when present, comes
        // before the full list.
        LinkedHashMap<String, ArrayList<Mission>> sections = new LinkedHashMap<>();
        if (favorites.size() > 0) {
            sections.put(getString(R.string.favorites), favorites);
        }
        sections.put(getString(R.string.activities), allMissions);
        adapter.setSections(sections);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clears the adapter once the loader's data is released, leaving no sections.
        adapter.setSections(new LinkedHashMap<String, ArrayList<Mission>>());
    }
}
