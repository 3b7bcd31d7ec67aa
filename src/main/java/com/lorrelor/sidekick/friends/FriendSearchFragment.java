/*
 * Searches users as the text changes. Each keystroke cancels the outstanding findUsers requests
 * and starts a new one, or clears the results when the field is empty. A response is applied only
 * if its query still equals the field's text. Results go into a one-section adapter keyed by the
 * search-result title. Row buttons send add or reject requests and rebuild that section in place.
 */
package com.lorrelor.sidekick.friends;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lorrelor.sidekick.adapter.UserPickerAdapter;
import com.lorrelor.sidekick.adapter.UserPickerListener;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.RequestTask;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.util.SimpleTextWatcher;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class FriendSearchFragment extends ThemedFragment {
    EditText searchEditText;
    ProgressBar progressBar;

    UserPickerAdapter adapter;
    /**
     * Search requests started and not yet cancelled. Every call to search cancels and removes all
     * of them before possibly adding a new one.
     */
    private ArrayList<RequestTask<CollectionResponseUserMiniOutput>> searchRequests = new ArrayList<>();

    public static FriendSearchFragment newInstance() {
        return new FriendSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflates through the inherited themed inflater with the value 2.
        return createThemedInflater(2).inflate(R.layout.fragment_friends, parent, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchEditText = (EditText) view.findViewById(R.id.edittext_friends_search);
        searchEditText.setHint(R.string.hint_search);
        // Fires search on every text change, with no delay between keystrokes.
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }
        });

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_search);

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_generic);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        // The adapter is created once and starts with the single empty section. It is reused if
        // the view is recreated.
        if (adapter == null) {
            adapter = new UserPickerAdapter(getActivity(), true, false, 2);
            adapter.setSections(buildResultsMap());
        }

        adapter.setListener(new UserPickerListener() {
            @Override
            public void onUserItemClick(UserMiniOutput item) {
                // listener is inherited from ThemedFragment.
                listener.showFragment(ProfileFragment.newInstance(item));
            }

            @Override
            public void onUserButtonClick(final UserMiniOutput friend) {
                final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());

                // without a status, or with status 3 or 4, the user is added; otherwise the other call is made
                if (friend.getFriendStatus() == null || friend.getFriendStatus() == 4
                        || friend.getFriendStatus() == 3) {
                    SidekickApi.getInstance().addFriend(friend.getUserId(), null, null, new ResultCallback<UserMiniOutput>() {
                        @Override
                        public void onResult(ApiResult<UserMiniOutput> result) {
                            if (isAdded()) {
                                dialog.dismiss();
                                if (result.getError() == null) {
                                    // Replaces the clicked user by reference with the returned
                                    // one. The section map is rebuilt with this list because the
                                    // adapter is fed whole section maps.
                                    ArrayList<UserMiniOutput> data = adapter.getAllItems();
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i) == friend) {
                                            data.set(i, result.getData());
                                            break;
                                        }
                                    }
                                    final LinkedHashMap<String, ArrayList<UserMiniOutput>> sections = buildResultsMap();
                                    // The put replaces the empty list under the same title, so the
                                    // map still has one entry.
                                    sections.put(getSearchResultTitle(), data);
                                    adapter.setSections(sections);
                                }
                            }
                        }
                    });
                } else {
                    SidekickApi.getInstance().rejectFriend(friend.getUserId(), new ResultCallback<Void>() {
                        @Override
                        public void onResult(ApiResult<Void> result) {
                            if (isAdded()) {
                                dialog.dismiss();
                                if (result.getError() == null) {
                                    // On success the status is changed on the existing object and
                                    // the rows are redrawn without a new search.
                                    friend.setFriendStatus(Integer.valueOf(4));
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // disable pull to refresh
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_generic);
        // The shared layout contains a SwipeRefreshLayout, but this screen has nothing to refresh.
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * The title doubles as the section key. Callbacks rely on getting the same string so that put
     * overwrites the entry instead of adding a second section.
     */
    final String getSearchResultTitle() {
        return getString(R.string.search_result);
    }

    /**
     * LinkedHashMap keeps the sections in insertion order. The map starts with one empty section
     * under the result title.
     */
    final LinkedHashMap<String, ArrayList<UserMiniOutput>> buildResultsMap() {
        LinkedHashMap<String, ArrayList<UserMiniOutput>> sections = new LinkedHashMap<>();
        sections.put(getSearchResultTitle(), new ArrayList<UserMiniOutput>());
        return sections;
    }

    public void search(final String query) {
        // cancel any pending requests
        for (Iterator<RequestTask<CollectionResponseUserMiniOutput>> it = searchRequests.iterator(); it.hasNext(); ) {
            RequestTask<CollectionResponseUserMiniOutput> request = it.next();
            SidekickApi.getInstance().cancelRequest(request);
            it.remove();
        }

        // TextUtils.isEmpty covers both null and "", for example after deleting the last
        // character. The results reset without any request.
        if (TextUtils.isEmpty(query)) {
            adapter.setSections(buildResultsMap());
        } else {
            // The progress bar is hidden by the callback of the request whose query still matches
            // the field.
            progressBar.setVisibility(View.VISIBLE);
            RequestTask<CollectionResponseUserMiniOutput> searchRequest = SidekickApi.getInstance()
                    .findUsers(query, new ResultCallback<CollectionResponseUserMiniOutput>() {

                @Override
                public void onResult(ApiResult<CollectionResponseUserMiniOutput> result) {
                    if (isAdded()) {
                        // The query captured by this callback is compared with the field's current
                        // text. For example, typing "an" then "ann" starts two searches; if "an"
                        // answers late, it sees "ann", is dropped, and the progress bar stays up
                        // for "ann".
                        String latestQuery = searchEditText.getText().toString();
                        if (!query.equals(latestQuery)) {
                            if (TextUtils.isEmpty(latestQuery)) { // search is cancelled. hide progress
                                progressBar.setVisibility(View.GONE);
                            }
                            return;
                        }

                        progressBar.setVisibility(View.GONE);

                        // On error the progress bar is already hidden and the previous results
                        // stay on screen.
                        if (result.getError() != null) {
                            return;
                        }

                        // With no item list, the single empty section is shown.
                        List<UserMiniOutput> users = result.getData().getItems();
                        LinkedHashMap<String, ArrayList<UserMiniOutput>> sections = buildResultsMap();

                        if (users == null) {
                            adapter.setSections(sections);
                        } else {
                            // Copies into an ArrayList because the section map holds ArrayList
                            // values.
                            sections.put(getSearchResultTitle(), new ArrayList<UserMiniOutput>(users));
                            adapter.setSections(sections);
                        }
                    }
                }
            });
            // Kept so the next search call can cancel it.
            searchRequests.add(searchRequest);
        }
    }
}
