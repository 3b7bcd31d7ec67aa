/*
 * Shows a list of missions read from the app's content provider and opens the logging screen for a
 * tapped one. onViewCreated wires the shared list layout: it creates a ScoreCursorAdapter,
 * attaches it, starts loader 0 and sets a MissionListItemClickListener. The loader callbacks then
 * feed the adapter: onCreateLoader builds the query, onLoadFinished swaps the resulting cursor in
 * and onLoaderReset swaps it out. onResume posts the toolbar title and color each time the
 * fragment becomes visible.
 */
package com.lorrelor.sidekick.mission.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import de.greenrobot.event.EventBus;

/**
 * Blood test mission list
 */
public class BloodTestListFragment extends ThemedFragment implements LoaderManager.LoaderCallbacks {

    /**
     * Created in onViewCreated; the loader callbacks call swapCursor on it and assume it is
     * already set.
     */
    private ScoreCursorAdapter adapter;

    public static BloodTestListFragment newInstance() {
        return new BloodTestListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Post the toolbar title and color
        EventBus.getDefault().post(new ColorLabel(getString(R.string.blood_tests), getResources().getColor(R.color.medical_primary)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_blood_tests));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView listView = (ListView)view.findViewById(R.id.listview_generic);

        // Disable pull to refresh
        view.findViewById(R.id.swiperefreshlayout_generic).setEnabled(false);

        // Prepare the loader. Either re-connect with an existing one, or start a new one.
        adapter = new ScoreCursorAdapter(this, getActivity());
        listView.setAdapter(adapter);
        // Runs only after the adapter exists, because a loader that already holds data can report
        // it at once, and onLoadFinished then calls swapCursor on the adapter.
        getLoaderManager().initLoader(0, null, this);

        listView.setOnItemClickListener(new MissionListItemClickListener(this));
    }

    // --------------------------------------------------------------------------------------------
    // LoaderManager.LoaderCallbacks Callbacks
    // --------------------------------------------------------------------------------------------

    /**
     * Loads the missions with category 104 and type 205.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int loaderID, Bundle args) {
        Uri uri = Uri.withAppendedPath(SidekickContentProvider.CONTENT_URI, "missions/");
        String selection = "categoryId = ? AND typeId = ?";
        String[] args2 = new String[] { String.valueOf(104), String.valueOf(205) };
        // Queries every column (null projection) of the rows matching both ids, ordered by the
        // sort column ascending; the ids go in as bound arguments for the two placeholders.
        return new CursorLoader(getActivity(), uri, null, selection, args2, "sort asc");
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        setCursor(loader, (Cursor)data);
    }

    /**
     * Hands the cursor to the adapter; the loader argument is not used.
     */
    public void setCursor(Loader<Cursor> loader, Cursor cursor) {
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the adapter's reference to the cursor before the loader closes it, so the list
        // never reads a closed cursor.
        adapter.swapCursor(null);
    }
}
