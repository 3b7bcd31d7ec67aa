/*
 * Dialog that loads the current user's friends into a selectable list and, on the invite button,
 * passes the checked ones to a FriendsSelectedListener in displayed order. Theme and maximum
 * selection come from the arguments. Preselected ids and the listener are set on plain fields
 * through setters, and onCreateDialog reads selectedIds once while building the adapter. The list
 * stays hidden behind a progress bar until the friends request answers.
 */
package com.lorrelor.sidekick.friends;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lorrelor.sidekick.adapter.UserPickerAdapter;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;

import is.sidekick.app.sidekickendpoint.model.FriendsOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class InviteFriendsDialog extends DialogFragment {
    public static final String TAG = InviteFriendsDialog.class.getSimpleName();
    private static final String BUNDLE_THEME = "bundle.theme";
    private static final String BUNDLE_MAX = "bundle.max";

    private int theme;
    private long[] selectedIds;
    FriendsSelectedListener listener;
    private int maxSelection;

    public static InviteFriendsDialog newInstance(int theme) {
        // Delegates with a max of -1, which reaches the adapter unchanged.
        return newInstanceWithMax(theme, -1);
    }

    public static InviteFriendsDialog newInstanceWithMax(int theme, int max) {
        InviteFriendsDialog dialogFragment = new InviteFriendsDialog();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_THEME, theme);
        args.putInt(BUNDLE_MAX, max);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = getArguments().getInt(BUNDLE_THEME);
        maxSelection = getArguments().getInt(BUNDLE_MAX);
    }

    public void setListener(FriendsSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the dialog is created, because the ids are applied only while the
     * adapter is built.
     */
    public void setSelectedIds(long[] selectedIds) {
        this.selectedIds = selectedIds;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final UserPickerAdapter adapter;
        DialogInterface.OnClickListener positiveListener;

        // The theme is applied to the inflated content view; the AlertDialog itself is built from
        // the activity.
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), theme);
        LayoutInflater inflater = getActivity().getLayoutInflater().cloneInContext(wrapper);
        View view = inflater.inflate(R.layout.dialog_invite_friends, null);

        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar_invite_friends);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_invite_friends);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        // maxSelection from the arguments is forwarded to the adapter along with the 0 and boolean
        // flags.
        adapter = new UserPickerAdapter(inflater.getContext(), false, false, 0, true, maxSelection);
        if (selectedIds != null) {
            for (long id : selectedIds) {
                // Selection is recorded by id before any items exist, so preselected friends
                // appear checked once the list loads.
                adapter.toggleSelection(Long.valueOf(id));
            }
        }
        recyclerView.setAdapter(adapter);

        SidekickApi.getInstance().getFriends(SessionManager.getInstance().getCurrentUser().getId(), 0, false, false,
                new ResultCallback<FriendsOutput>() {
            @Override
            public void onResult(ApiResult<FriendsOutput> result) {
                if (isAdded()) {
                    // The spinner is swapped for the list on any response, so an error shows an
                    // empty list.
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (result.getError() == null && result.getData() != null && result.getData().getFriends() != null) {
                        List<UserMiniOutput> friends = result.getData().getFriends();
                        // Sorts the response's list in place, then gives the adapter a copy.
                        Collections.sort(friends, SessionManager.userMiniComparator);
                        adapter.setItems(new ArrayList<UserMiniOutput>(friends));
                    }
                }
            }
        });

        positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Walks all items instead of the set, so the output follows the sorted display
                // order. For example, items [A, B, C] with {C, A} selected give [A, C].
                HashSet<UserMiniOutput> selected = adapter.getSelectedItems();
                ArrayList<UserMiniOutput> allOfThem = adapter.getAllItems();
                ArrayList<UserMiniOutput> selectedList = new ArrayList<UserMiniOutput>();
                for (UserMiniOutput user: allOfThem) {
                    if (selected.contains(user)) {
                        selectedList.add(user);
                    }
                }
                // Without a listener, the click only closes the dialog.
                if (listener != null) {
                    listener.onFriendsSelected(selectedList);
                }
            }
        };

        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.invite, positiveListener)
                .setTitle(R.string.invite_friends)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
