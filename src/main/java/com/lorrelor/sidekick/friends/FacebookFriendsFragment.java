/*
 * Lets the user sign in to Facebook, lists their Facebook friends merged with their Sidekick
 * friend data, and lets them send or reject friend requests or send an app invite link. onCreate
 * prepares the SDK and the callback manager. onViewCreated wires the views, buttons and adapter,
 * and loads friends at once when an access token already exists. Otherwise loading starts from the
 * login callback, which only fires if the parent fragment forwards its activity results into
 * onActivityResult here. Every asynchronous reply checks isAdded() before touching views, because
 * the fragment can be detached before the reply arrives.
 */
package com.lorrelor.sidekick.friends;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.lorrelor.sidekick.adapter.UserPickerAdapter;
import com.lorrelor.sidekick.adapter.UserPickerListener;
import com.lorrelor.sidekick.api.ApiClient;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.util.SimpleTextWatcher;
import com.lorrelor.sidekick.widgets.DividerItemDecoration;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import is.sidekick.app.sidekickendpoint.model.ExternalUserInput;
import is.sidekick.app.sidekickendpoint.model.FriendRequestToken;
import is.sidekick.app.sidekickendpoint.model.FriendsOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookFriendsFragment extends ThemedFragment {

    /**
     * Created in onCreate; routes activity results to the login callback registered in
     * startFacebookLogin, so it must exist before either is used.
     */
    private CallbackManager callbackManager;
    private Button loginButton;
    private LinearLayout facebookContainer;
    ProgressBar progressBar;
    Button inviteButton;
    /**
     * Kept across view re-creation: it is built only while null, so a rebuilt view shows the
     * friends already loaded.
     */
    UserPickerAdapter adapter;

    public static FacebookFriendsFragment newInstance() {
        FacebookFriendsFragment fragment = new FacebookFriendsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // need this for Facebook to work
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

        // Both startFacebookLogin and onActivityResult use this without a null check, so it has to
        // be created here, before any view or click exists.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater handed in is replaced by one from ThemedFragment, so the layout is inflated
        // with that theme.
        inflater = createThemedInflater(2);
        View view = inflater.inflate(R.layout.fragment_friends_add_facebook, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set up the recycler view
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_friends_add_facebook);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        EditText editText = (EditText) view.findViewById(R.id.edittext_friends_search);
        // Each keystroke re-filters the adapter's rows; filterFriends does nothing while the
        // adapter is null.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterFriends(s.toString());
            }
        });

        loginButton = (Button) view.findViewById(R.id.button_friends_add_fb_login);
        inviteButton = (Button) view.findViewById(R.id.button_friends_add_fb_invite);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_friends_add_facebook);
        facebookContainer = (LinearLayout) view.findViewById(R.id.linearlayout_friends_fb_container);

        // Sets the first state from the stored token: the login button shows only without a token,
        // and the friends container only with one.
        updateLoginVisibility();

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFacebookLogin();
            }
        });

        // custom Facebook invite
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the invite dialog cannot be shown, the click does nothing. Otherwise the
                // chain runs: a loading dialog, a Sidekick friend-request token, a server call
                // that turns the token into a link, then the invite dialog with that link.
                if (AppInviteDialog.canShow()) {
                    final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());

                    // create a token
                    SidekickApi.getInstance().createFriendRequestToken(new ResultCallback<FriendRequestToken>() {
                        @Override
                        public void onResult(ApiResult<FriendRequestToken> result) {
                            // A token failure dismisses the loading dialog and shows an error; a
                            // success passes only the token string on.
                            if (isAdded()) {
                                if (result.getError() == null) {
                                    String text = result.getData().getToken();

                                    // get the invite link for the token
                                    ApiClient.postInviteToken(getActivity().getApplicationContext(), text, new Callback() {
                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            if (isAdded()) {
                                                dialog.dismiss();
                                                // A network thread, as in onResponse.
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (isAdded()) {
                                                            SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_invite_link), null);
                                                        }
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onResponse(Response response) throws IOException {
                                            if (isAdded()) {
                                                // The dialog is dismissed before parsing; a body
                                                // that is not JSON, or has no "url" field, logs the
                                                // exception and shows an error.
                                                dialog.dismiss();

                                                try {
                                                    // The body is read fully into a string and then
                                                    // closed, so the connection is released before the
                                                    // JSON is parsed.
                                                    String result = response.body().string();
                                                    response.body().close();

                                                    JSONObject json = new JSONObject(result);
                                                    // Throws JSONException when the reply has no "url"
                                                    // field, which leads to the error dialog below.
                                                    String appLinkUrl = json.getString("url");
                                            /* invite to Facebook*/
                                                    AppInviteContent content = new AppInviteContent.Builder()
                                                            .setApplinkUrl(appLinkUrl)
                                                            .setPreviewImageUrl("http://app.example/invite/Facebook_invite_image.png")
                                                            .build();
                                                    // Shown from the parent fragment, the same host used
                                                    // for the login flow.
                                                    AppInviteDialog.show(getParentFragment(), content);
                                                } catch (JSONException ex) {
                                                    ex.printStackTrace();
                                                    // This reply comes on a network thread; the dialog
                                                    // is shown on the main thread.
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (isAdded()) {
                                                                SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_invite_link), null);
                                                            }
                                                        }
                                                    });
                                                }

                                            } else {
                                                // When the fragment is detached the reply is
                                                // ignored, but its body is still closed so the
                                                // response is released.
                                                response.body().close();
                                            }
                                        }
                                    });
                                } else {
                                    dialog.dismiss();
                                    SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_friend_request_token), null);
                                }
                            }
                        }
                    });
                }
            }
        });

        // configure adapter
        if (adapter == null) {
            // Built only on the first view creation and seeded with one empty section under the
            // friends title, the same key every later update overwrites.
            adapter = new UserPickerAdapter(getActivity(), true, false, 2);
            adapter.setSections(newFriendsMap());
        }

        // Set on every view creation, so the callbacks always capture the fragment's current view
        // and dialogs.
        adapter.setListener(new UserPickerListener() {
            @Override
            public void onUserButtonClick(final UserMiniOutput user) {

                final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());

                // A non-null status other than 3 or 4 takes the reject path; null, 3 or 4 sends a
                // friend request. Example: status 1 leads to rejectFriend, and on success it
                // becomes 4, so the next tap on that row sends a request instead.
                if (user.getFriendStatus() != null &&
                        user.getFriendStatus().intValue() != 4 &&
                        user.getFriendStatus().intValue() != 3) {

                    // rejecting a friend request
                    SidekickApi.getInstance().rejectFriend(user.getUserId(), new ResultCallback<Void>() {
                        @Override
                        public void onResult(ApiResult<Void> result) {
                            if (isAdded()) {
                                dialog.dismiss();
                                if (result.getError() == null) {
                                    user.setFriendStatus(4);
                                    // Only the local object changes; no list is reloaded after a
                                    // reject.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                } else {
                    // friend request
                    ExternalUserInput externalUserInput = new ExternalUserInput();
                    externalUserInput.setExternalId(user.getExternalId());
                    externalUserInput.setExternalType(user.getExternalType());
                    // The request names the user by the external id and type copied from the row,
                    // which is how Facebook rows with no Sidekick data can still be added.
                    SidekickApi.getInstance().addFriend(null, externalUserInput, null, new ResultCallback<UserMiniOutput>() {
                        @Override
                        public void onResult(ApiResult<UserMiniOutput> result) {
                            if (isAdded()) {
                                dialog.dismiss();
                                if (result.getError() == null) {
                                    // update the user
                                    ArrayList<UserMiniOutput> users = adapter.getAllItems();
                                    for (int i = 0; i < users.size(); i++) {
                                        // Compares by identity, so only the exact object that was
                                        // tapped is swapped for the server's updated user.
                                        if (users.get(i) == user) {
                                            users.set(i, result.getData());
                                            break;
                                        }
                                    }
                                    // The edited list becomes the only section again, under the
                                    // same title key.
                                    LinkedHashMap<String, ArrayList<UserMiniOutput>> sectionMap = newFriendsMap();
                                    sectionMap.put(getSidekickFriendsTitle(), users);
                                    adapter.setSections(sectionMap);
                                }
                            }
                        }
                    });
                }
            }


            @Override
            public void onUserItemClick(UserMiniOutput user) {

            }
        });

        // add adapter
        RecyclerView.Adapter recyclerViewAdapter = adapter;
        mRecyclerView.setAdapter(recyclerViewAdapter);

        // With no token here, friends load later from the login success callback.
        if (AccessToken.getCurrentAccessToken() != null) {
            loadFacebookFriends();
        }
    }

    /**
     * Also the single key of the adapter's section map, so every update must use this value to
     * replace, not add, the section.
     */
    final String getSidekickFriendsTitle() {
        return getString(R.string.facebook_friends_using_sidekick);
    }

    /**
     * Putting this title again later replaces its list, and LinkedHashMap keeps the key in its
     * first position.
     */
    final LinkedHashMap<String, ArrayList<UserMiniOutput>> newFriendsMap() {
        LinkedHashMap<String, ArrayList<UserMiniOutput>> map = new LinkedHashMap<String, ArrayList<UserMiniOutput>>();
        map.put(getSidekickFriendsTitle(), new ArrayList<UserMiniOutput>());
        return map;
    }

    /**
     * Registers the callback, then asks for the friends and email permissions through the parent
     * fragment, whose activity result FriendsAddFragment passes back down to onActivityResult
     * here. Cancel and error change nothing, so the login button stays visible.
     */
    final void startFacebookLogin() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                updateLoginVisibility();
                loadFacebookFriends();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

            }
        });

        // request the permissions needed to get the user's friends
        LoginManager.getInstance().logInWithReadPermissions(getParentFragment(), Arrays.asList("user_friends", "email"));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the login callback's onSuccess never runs and friends never
        // load after signing in.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows progress, asks Graph for the user's friends, then fetches the Sidekick friend lists
     * and replaces each Facebook entry that has a matching external id with the Sidekick user. The
     * sorted result becomes the adapter's only section. An error, null or empty Graph result just
     * hides the progress.
     */
    final void loadFacebookFriends() {

        // show the progress
        progressBar.setVisibility(View.VISIBLE);

        GraphRequest request = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONArrayCallback() {
            @Override
            public void onCompleted(final JSONArray array, GraphResponse response) {
                // Conversion runs only for a non-empty, error-free result while the fragment is
                // attached.
                if (isAdded() && response.getError() == null && array != null && array.length() > 0) {

                    // convert the results from Facebook to friend objects
                    final ArrayList<UserMiniOutput> fbUsers = new ArrayList<UserMiniOutput>();
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            // A JSONException, such as a missing name or id, skips only that entry
                            // and the loop goes on.
                            JSONObject fbFriend = array.getJSONObject(i);

                            UserMiniOutput user = new UserMiniOutput();

                            String fullName = fbFriend.getString("name");
                            user.setFullName(fullName); // first last name

                            // The display name is the text before the first space, for example
                            // "Ana Maria Lopez" gives "Ana".
                            String[] names = fullName.split(" ");
                            user.setDisplayName(names[0]); // first name

                            String fbId = fbFriend.getString("id");
                            user.setExternalId(fbId);       // Facebook id
                            user.setExternalType(1);        // Facebook type

                            // the user's picture
                            int size = getResources().getDimensionPixelSize(R.dimen.item_height);
                            // A square picture sized to one list row, for example an item height
                            // of 96 px gives width=96&height=96.
                            String href = String.format("http://graph.facebook.com/%s/picture?width=%d&height=%d", fbId, size, size);
                            user.setImageHref(href);


                            // add the user to the list
                            fbUsers.add(user);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // get the user's Sidekick friends
                    long sidekickId = SessionManager.getInstance().getCurrentUserId();
                    SidekickApi.getInstance().getFriends(sidekickId, 0, true, false, new ResultCallback<FriendsOutput>() {
                        @Override
                        public void onResult(ApiResult<FriendsOutput> result) {
                            if (isAdded()) {
                                FriendsOutput friendsOutput = result.getData();
                                // On an error or null data the Facebook list is not shown, but the
                                // progress bar and invite button are still updated below.
                                if (result.getError() == null && friendsOutput != null) {

                                    // Accepted, incoming pending and outgoing pending friends are
                                    // merged; each list may be null and is then skipped.
                                    ArrayList<UserMiniOutput> users = new ArrayList<UserMiniOutput>();
                                    if (friendsOutput.getFriends() != null) {
                                        users.addAll(friendsOutput.getFriends());
                                    }
                                    if (friendsOutput.getPendingFriendsIncoming() != null) {
                                        users.addAll(friendsOutput.getPendingFriendsIncoming());
                                    }
                                    if (friendsOutput.getPendingFriendsOutgoing() != null) {
                                        users.addAll(friendsOutput.getPendingFriendsOutgoing());
                                    }

                                    // compare Sidekick friends to Facebook results if they have matching External Id's
                                    for (UserMiniOutput friend : users) {
                                        for (int i = 0; i < fbUsers.size(); i++) {
                                            // Facebook ids come from getString and are never null,
                                            // so a Sidekick user with a null external id never
                                            // matches, since equals(null) is false.
                                            if (fbUsers.get(i).getExternalId().equals(friend.getExternalId())) {
                                                fbUsers.set(i, friend);
                                            }
                                        }
                                    }

                                    // sort Facebook users
                                    Collections.sort(fbUsers, SessionManager.userMiniComparator);

                                    // set the data source
                                    LinkedHashMap<String, ArrayList<UserMiniOutput>> map = newFriendsMap();
                                    map.put(getSidekickFriendsTitle(), fbUsers);
                                    adapter.setSections(map);
                                }
                                // update the UI

                                // hide the progress
                                progressBar.setVisibility(View.GONE);
                                // show or hide the launch invite friends button
                                inviteButton.setVisibility(AppInviteDialog.canShow() ? View.VISIBLE : View.GONE);

                            }
                        }
                    });
                } else if (isAdded()) {
                    // nothing to load, hide the progress
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        Bundle parameters = new Bundle();
        // Asks Graph for up to 1000 friends in one response; only that single response is read.
        parameters.putString("limit", "1000");
        request.setParameters(parameters);
        // The parameters are set after the request is built but before it runs, which is when they
        // take effect.
        request.executeAsync();
    }

    final void updateLoginVisibility() {
        // Only the presence of a current access token decides which of the two views is visible.
        boolean isLoggedIn = AccessToken.getCurrentAccessToken() != null;
        loginButton.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        facebookContainer.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * Public and guarded for a null adapter, so it is harmless if it runs before the adapter
     * exists.
     */
    public void filterFriends(String searchTerm) {
        if (adapter != null) {
            adapter.setFilterText(searchTerm);
        }
    }
}
