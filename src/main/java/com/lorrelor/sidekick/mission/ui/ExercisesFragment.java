/*
 * Shows a grid of missions that match fixed category and type values, and lets the user pick
 * several in order. The picks become either a single mission detail screen or a new playlist. A
 * cursor loader queries the content provider and hands the cursor to the adapter, and bindItem
 * draws each cell from it. The selectedPositions list is shared with the click listener and holds
 * cursor positions in tap order. It survives recreation through the saved-instance bundle, and it
 * drives both the cell numbering and the continue menu item.
 */
package com.lorrelor.sidekick.mission.ui;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Playlist;

import java.util.ArrayList;

public class ExercisesFragment extends ThemedFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static ExercisesFragment newInstance() {
        return new ExercisesFragment();
    }

    ExerciseAdapter adapter;

    /**
     * Cursor positions in tap order; a cell's displayed number is its index here plus one.
     */
    ArrayList<Integer> selectedPositions;

    /**
     * Stays null until the options menu is built, which is why the click listener checks it before
     * use.
     */
    MenuItem continueItem;

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume so the host can retitle and recolour itself for this screen.
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(getString(R.string.exercises),
                AppUtils.getPrimaryColor(getActivity(), 102)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_exercises));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        selectedPositions = new ArrayList<>();
        // A restored list replaces the empty one, keeping the user's picks and their order across
        // recreation.
        if(savedInstanceState != null) {
            selectedPositions = savedInstanceState.getIntegerArrayList("saved_state.selection");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putIntegerArrayList("saved_state.selection", selectedPositions);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_mission_exercises, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new ExerciseAdapter(this, getActivity());
        GridView gridView = (GridView) view.findViewById(R.id.gridview_exercises);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ExerciseClickListener(this));
        // restartLoader discards any existing loader with id 0 and starts a fresh query for the
        // new adapter.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_mission_exercises, menu);
        // Hidden at first; it is shown once at least one cell is selected.
        continueItem = menu.findItem(R.id.menu_continue).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        continueItem.setVisible(selectedPositions.size() > 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_continue) {
            if (selectedPositions.size() == 0) {
                Toast.makeText(getActivity(), R.string.select_exercises, Toast.LENGTH_SHORT).show();
                return true;
            } else if (selectedPositions.size() == 1) {
                Cursor cursor = adapter.getCursor();
                cursor.moveToPosition(selectedPositions.get(0));
                Mission mission = MissionDao.fromCursor(cursor);
                listener.showFragment(MissionDetailFragment.newInstance(mission.getId()));
            } else {
                Playlist playlist = new Playlist();

                ArrayList<Mission> missions = new ArrayList<>();
                ArrayList<Long> missionIds = new ArrayList<>();

                Cursor cursor = adapter.getCursor();
                // Iterating in tap order makes the playlist follow the numbers shown on the cells.
                // For example, selections [4, 1] put row 4 first.
                for (Integer position : selectedPositions) {
                    cursor.moveToPosition(position);
                    Mission mission = MissionDao.fromCursor(cursor);
                    missions.add(mission);
                    missionIds.add(mission.getId());
                }
                playlist.setMissionIds(missionIds);
                playlist.setMissions(missions);
                playlist.setCreatorId(SessionManager.getInstance().getCurrentUser().getId());
                // Fixed playlist defaults: work 30, rest 7, one round.
                playlist.setWorkDuration(30);
                playlist.setRestDuration(7);
                playlist.setRounds(1);
                // -1 is passed as the happy-hour id, the same value
                // MissionDetailFragment.newInstance uses when none is given.
                listener.showFragment(PlaylistFragment.newInstance(playlist, -1));
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries the missions path for rows with categoryId 102 and typeId 201, ordered by the
        // sort column ascending.
        Uri uri = Uri.withAppendedPath(SidekickContentProvider.CONTENT_URI, "missions/");
        String selection = "categoryId = ? AND typeId = ?";
        String[] selectionArgs = new String[2];
        selectionArgs[0] = String.valueOf(102);
        selectionArgs[1] = String.valueOf(201);
        String sortOrder = "sort asc";

        return new CursorLoader(getActivity(), uri, null, selection, selectionArgs, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        setCursor(loader, data);
    }

    /**
     * swapCursor hands back the old cursor without closing it, leaving its lifetime to the loader.
     */
    public void setCursor(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }

    /**
     * Called both by the adapter's bindView and directly by the click listener, which uses it to
     * redraw one cell without a full refresh. It expects the view's tag to be the holder set in
     * newView and the cursor to be positioned on the row.
     */
    void bindItem(View view, Cursor cursor) {
        ExerciseViewHolder holder = (ExerciseViewHolder) view.getTag();

        // Two drawables are looked up by the row's imageName column: one with a _small suffix for
        // the chosen look and one with _small_gray for the unchosen look.
        int imageId = SidekickUtils.getDrawableId(getActivity(), cursor.getString(
                cursor.getColumnIndex("imageName")) + "_small");
        int grayId = SidekickUtils.getDrawableId(getActivity(), cursor.getString(
                cursor.getColumnIndex("imageName")) + "_small_gray");

        StateListDrawable states = new StateListDrawable();
        Drawable active = ContextCompat.getDrawable(getContext(), imageId);
        Drawable gray = ContextCompat.getDrawable(getContext(), grayId);
        // The first matching state wins, so pressing a cell flips its look as feedback. Pressed
        // and selected shows gray, pressed and unselected shows the coloured image, and selected
        // alone shows colour. Anything else falls through to the empty state set, which shows
        // gray.
        states.addState(new int[] {android.R.attr.state_pressed,
                android.R.attr.state_selected}, gray);
        states.addState(new int[] {android.R.attr.state_pressed,
                -android.R.attr.state_selected}, active);
        states.addState(new int[] {android.R.attr.state_selected}, active);
        states.addState(new int[] {}, gray);

        holder.imageView.setImageDrawable(states);

        holder.imageView.setBackgroundResource(R.drawable.exercise_background);

        // Example: with selectedPositions [4, 1], the cell at position 1 shows 2 and the cell at
        // position 4 shows 1; unselected cells hide the number.
        if(selectedPositions.contains(cursor.getPosition())) {
            holder.numberView.setVisibility(View.VISIBLE);
            holder.numberView.setText(String.valueOf(selectedPositions.indexOf(cursor.getPosition()) + 1));
        } else {
            holder.numberView.setVisibility(View.GONE);
        }
        // Marking the image as selected switches the state list between the coloured and the gray
        // drawable.
        holder.imageView.setSelected(selectedPositions.contains(cursor.getPosition()));
    }
}
