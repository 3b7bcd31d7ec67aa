/*
 * Shows the workout screen: a grid of exercise tiles loaded from the content provider, and a
 * sectioned list of playlists fetched from the API. The cursor loader started in onViewCreated
 * feeds showExercises, which builds the tiles and records them in exerciseTiles, while the API
 * callback fills the shared adapter. Tapping a playlist sets selectedPlaylist, and
 * updateTileStates then lights the tiles of the missions in that playlist and shows the continue
 * menu item. Pressing a tile works the other way, asking the adapter to highlight the playlists
 * that contain its mission.
 */
package com.lorrelor.sidekick.mission.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorrelor.sidekick.adapter.PlaylistAdapter;
import com.lorrelor.sidekick.adapter.PlaylistSelectListener;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.feed2.PlaylistRanker;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;
import com.lorrelor.sidekick.events.ColorLabel;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePlaylist;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Playlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class WorkoutListFragment extends ThemedFragment implements LoaderManager.LoaderCallbacks {

	public static WorkoutListFragment newInstance() {
		return new WorkoutListFragment();
	}

	/**
	 * Kept across view recreation, so the playlist request runs only the first time a view is
	 * created for this instance.
	 */
	PlaylistAdapter adapter;

	/**
	 * Playlist currently chosen in the list, or null; it drives both the tile highlighting and
	 * whether continue is shown.
	 */
	Playlist selectedPlaylist;

	private LinearLayout exerciseContainer;

	/**
	 * Tile images from the current cursor, each tagged with its Mission; rebuilt on every load and
	 * on loader reset.
	 */
	private ArrayList<ImageView> exerciseTiles;

	/**
	 * Null until the options menu is created, which is why updateTileStates checks it before use.
	 */
	private MenuItem continueItem;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Posts the screen title and a themed primary color on the default EventBus each time the
		// fragment resumes.
		de.greenrobot.event.EventBus.getDefault()
				.post(new ColorLabel(getString(R.string.workouts), AppUtils.getPrimaryColor(getActivity(), 102)));
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		SidekickUtils.trackScreen(getActivity(),
				getString(R.string.ga_mission_workout_list));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.fragment_mission_exercises, menu);
		continueItem = menu.findItem(R.id.menu_continue);
		// Visibility mirrors the selection when the menu is inflated; later changes go through
		// updateTileStates.
		continueItem.setVisible(selectedPlaylist != null);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean itemSelected = false;
		// Only continue is handled here, and only when a playlist is selected; anything else falls
		// through to the superclass.
		if (item.getItemId() == R.id.menu_continue) {
			if (selectedPlaylist != null) {
				listener.showFragment(
						PlaylistFragment.newInstance(selectedPlaylist, -1L));
				itemSelected = true;
			}
		}
		return itemSelected || super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflater passed in is replaced with a themed one before the layout is inflated.
		inflater = createThemedInflater(102);
		return inflater.inflate(R.layout.fragment_mission_workout_list,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Uses restartLoader rather than initLoader, so each new view gets a fresh query and
		// onLoadFinished rebuilds the tiles into this view's container.
		getLoaderManager().restartLoader(0, null, this);

		exerciseContainer = (LinearLayout) view
				.findViewById(R.id.linearlayout_workouts_exercises);

		final RecyclerView recyclerView = (RecyclerView) view
				.findViewById(R.id.recyclerview_workouts);
		recyclerView.setHasFixedSize(true);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
		recyclerView.setLayoutManager(
				new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));

		final ProgressBar bar = (ProgressBar) view.findViewById(R.id.progressbar_workout_list);
		// On first creation the playlists are requested; when the adapter already exists its
		// sections are reused and the spinner is simply hidden.
		if (adapter == null) {
			adapter = new PlaylistAdapter();
			SidekickApi.getInstance()
					.listPlaylists(SessionManager.getInstance().getCurrentUserId(), SidekickApi.PRIORITY_HIGH,
							new ResultCallback<CollectionResponsePlaylist>() {
								@Override
								public void onResult(ApiResult<CollectionResponsePlaylist> result) {
									// The callback can arrive after the fragment is detached, so
									// nothing is touched unless isAdded. On an error or missing
									// items only the spinner is hidden and the list stays empty.
									if (isAdded()) {
										bar.setVisibility(View.GONE);
										if (result.getError() != null || result.getData() == null || result.getData().getItems() == null) {
											return;
										}
										List<Playlist> playlists = result.getData().getItems();
										// Sorting before the split keeps each section in score
										// order, because the loop appends in sorted order.
										Collections.sort(playlists, PlaylistRanker.SCORE_ORDER);
										ArrayList<Playlist> myPlaylists = new ArrayList<Playlist>();
										ArrayList<Playlist> brief = new ArrayList<Playlist>();
										ArrayList<Playlist> full = new ArrayList<Playlist>();
										for (Playlist p : playlists) {
											// A playlist created by the current user goes to my
											// workouts whatever its score. Other playlists are
											// split by score: for example, 300 goes to full and
											// 299 to brief.
											if (p.getCreatorId() != null && p.getCreatorId().longValue() == SessionManager.getInstance().getCurrentUserId()) {
												myPlaylists.add(p);
											} else if (PlaylistRanker.getScore(p) >= 300) {
												full.add(p);
											} else {
												brief.add(p);
											}
										}
										// LinkedHashMap keeps insertion order, so sections appear
										// as my workouts, brief, full, and empty groups are left
										// out.
										LinkedHashMap<String, ArrayList<Playlist>> sections = new LinkedHashMap<String, ArrayList<Playlist>>();
										if (myPlaylists.size() > 0) {
											sections.put(getString(R.string.my_workouts), myPlaylists);
										}
										if (brief.size() > 0) {
											sections.put(getString(R.string.brief), brief);
										}
										if (full.size() > 0) {
											sections.put(getString(R.string.full), full);
										}
										adapter.setSections(sections);
									}
								}
							});
		} else {
			bar.setVisibility(View.GONE);
		}
		// Set on every view creation so that, even when the adapter is reused, selections update
		// this fragment's state and tiles.
		adapter.setSelectListener(new PlaylistSelectListener() {
			@Override
			public void onPlaylistSelected(Playlist playlist) {
				// Choosing the already selected playlist again (the same instance) clears the
				// selection.
				selectedPlaylist = (selectedPlaylist == playlist) ? null : playlist;
				updateTileStates();
			}
		});
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Brings the continue item and every tile in line with selectedPlaylist. Tiles whose mission
	 * id is in the playlist's mission ids get the colored small drawable at full opacity; all
	 * others get the gray drawable at 0.15 alpha. With no selection every tile is gray.
	 */
	final void updateTileStates() {
		if (continueItem != null) {
			continueItem.setVisible(selectedPlaylist != null);
		}
		Playlist playlist = selectedPlaylist;
		for (ImageView i : exerciseTiles) {
			Mission m = (Mission) i.getTag();
			if (playlist != null && playlist.getMissionIds().contains(m.getId())) {
				i.setImageResource(SidekickUtils.getDrawableId(getActivity(),
						String.format("%s_small", m.getImageName())));
				i.setAlpha(1f);
			} else {
				i.setImageResource(SidekickUtils.getDrawableId(getActivity(),
						String.format("%s_small_gray", m.getImageName())));
				i.setAlpha(0.15f);
			}
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Queries the provider's missions path for one fixed category id and type id, ordered by
		// the sort column ascending.
		Uri workoutsUri = Uri
				.withAppendedPath(SidekickContentProvider.CONTENT_URI, "missions/");
		String selection = "categoryId = ? AND typeId = ?";
		String[] selectionArgs = new String[]{
				String.valueOf(102),
				String.valueOf(201)
		};
		return new CursorLoader(getActivity(), workoutsUri, null, selection,
				selectionArgs, "sort asc");
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		showExercises((Loader<Cursor>) loader, (Cursor) data);
	}

	/**
	 * Rebuilds the tile grid from the cursor. An empty cursor leaves the container empty, since
	 * isAfterLast is already true after moveToFirst.
	 */
	public void showExercises(Loader<Cursor> loader, Cursor data) {

		exerciseTiles = new ArrayList<ImageView>();

		exerciseContainer.removeAllViews();
		data.moveToFirst();
		int i = 0;
		LayoutInflater inflater = LayoutInflater
				.from(getActivity());
		LinearLayout currentLayout = null;
		while (!data.isAfterLast()) {

			// six exercise tiles per row
			if (i % 6 == 0) {
				// For example, 14 missions start rows at i = 0, 6 and 12, and the last row holds
				// two tiles.
				currentLayout = new LinearLayout(getActivity());
				exerciseContainer.addView(currentLayout);
			}

			final Mission mission = MissionDao.fromCursor(data);

			View v = inflater
					.inflate(R.layout.item_exercise, currentLayout, false);

			View exerciseNumber = v.findViewById(R.id.textview_exercise_number);
			exerciseNumber.setVisibility(View.GONE);

			final ImageView exerciseImage = (ImageView) v.findViewById(R.id.imageview_exercise);
			exerciseImage.setImageResource(SidekickUtils.getDrawableId(getActivity(),
					String.format("%s_small_gray", mission.getImageName())));
			// The tag lets updateTileStates find the mission behind each tile.
			exerciseImage.setTag(mission);
			exerciseImage.setAlpha(0.15f);
			// A pressed tile stays colored only while the finger is down, unless the selected
			// playlist includes its mission.
			exerciseImage.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean handled = false;
					// On press the tile is lit and the adapter highlights the playlists containing
					// this mission.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						exerciseImage.setImageResource(SidekickUtils.getDrawableId(getActivity(),
								String.format("%s_small", mission.getImageName())));
						exerciseImage.setAlpha(1f);
						adapter.selectPlaylistsById(mission.getId());
						handled = true;
					} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
						updateTileStates();
						adapter.selectPlaylistsById(null);
						handled = true;
					}
					return handled;
				}
			});

			exerciseTiles.add(exerciseImage);

			// Zero width with weight 1 makes the items in a row share its width equally, so a
			// short last row gets wider items.
			LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
			v.setLayoutParams(l);

			assert currentLayout != null;
			currentLayout.addView(v);

			data.moveToNext();
			i++;
		}
		// Applies any existing selection to the fresh tiles, for example when the view is
		// recreated while a playlist is still selected.
		updateTileStates();
	}

	@Override
	public void onLoaderReset(Loader loader) {
		// Drops the old tiles so updateTileStates no longer touches views from the reset cursor.
		exerciseContainer.removeAllViews();
		exerciseTiles = new ArrayList<ImageView>();
	}

}
