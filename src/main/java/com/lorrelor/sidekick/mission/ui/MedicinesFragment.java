/*
 * Shows the stored medicines sorted case-insensitively, with a field to add one, a tap to edit and
 * a long press to select rows for deletion. Loader 0 queries the content provider's medicines
 * path, and its cursor is swapped into a SimpleCursorAdapter. Each change is made through
 * MedicineDao in the listener classes and is followed by restarting loader 0, which is what
 * refreshes the list. selectedIds is shared with those listeners: ItemLongClickListener fills it,
 * and ActionModeCallback deletes from it and replaces it on dismiss.
 */
package com.lorrelor.sidekick.mission.ui;

import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import java.util.ArrayList;

public class MedicinesFragment extends ThemedFragment implements LoaderManager.LoaderCallbacks<Cursor> {
	private SimpleCursorAdapter adapter;
	/**
	 * Created in onCreate, so it exists before any row listener can touch it.
	 */
	ArrayList<Long> selectedIds;

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		setCursor(loader, data);
	}

	public static MedicinesFragment newInstance() {
		return new MedicinesFragment();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each time the fragment resumes, posts the screen title and the medical colour as a
		// ColorLabel on the default EventBus.
		de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(getString(R.string.medicine_list), getResources().getColor(R.color.medical_primary)));
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_medications));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedIds = new ArrayList<>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mission_medicines, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ImageButton addButton = (ImageButton) view.findViewById(R.id.button_medicines_add);
		EditText editText = (EditText) view.findViewById(R.id.edittext_medicines);

		// mutate gives this field its own drawable state, so the colour filter does not tint other
		// views that share the same background.
		Drawable drawable = editText.getBackground().mutate();
		drawable.setColorFilter(getResources().getColor(R.color.medical_primary), PorterDuff.Mode.SRC_ATOP);
		addButton.setOnClickListener(new AddClickListener(this, editText));

		// The adapter starts with no cursor; once the loader delivers data, the medicine column is
		// bound to the row's text view.
		adapter = new SimpleCursorAdapter(getActivity(), R.layout.item_medicine, null, new String[]{"medicine"}, new int[]{R.id.textview_medicine}, 0);

		ListView listView = (ListView) view.findViewById(R.id.listview_medicines);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(this));

		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		final Uri baseUri = Uri.withAppendedPath(SidekickContentProvider.CONTENT_URI, "medicines/");
		// COLLATE NOCASE orders names alphabetically regardless of case.
		return new CursorLoader(getActivity(), baseUri, null, null, null, "medicine COLLATE NOCASE");
	}
	public void setCursor(Loader<Cursor> loader, Cursor data) {
		adapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.swapCursor(null);
	}

}
