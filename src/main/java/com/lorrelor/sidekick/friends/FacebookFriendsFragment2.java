/*
 * Lets the user log in to Facebook, lists their Facebook friends with each friend's status on the
 * Sidekick service, and lets them send an app invite. onViewCreated wires the buttons and starts
 * loadFacebookFriends at once if an access token already exists. Otherwise a login result travels
 * through onActivityResult into callbackManager and then on to updateLoginViews and
 * loadFacebookFriends. Loading runs a Graph friends request and builds a UserMiniOutput for each
 * entry. It then fetches the current user's friends from SidekickApi to copy friend status onto
 * entries with matching external ids, sorts them and hands them to the adapter, whose ticked items
 * getSelectedFriends returns.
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
import com.lorrelor.sidekick.adapter.UserPickerAdapter;
import com.lorrelor.sidekick.api.ApiClient;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import is.sidekick.app.sidekickendpoint.model.FriendRequestToken;
import is.sidekick.app.sidekickendpoint.model.FriendsOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookFriendsFragment2 extends ThemedFragment {

    /**
     * Shown only after a friends load finishes, and only when the invite dialog can be shown on
     * this device.
     */
    Button inviteButton;
    ProgressBar progressBar;
    private Button loginButton;
    private LinearLayout friendsContainer;
    /**
     * Filled only by the getFriends callback inside loadFacebookFriends; read back by
     * getSelectedFriends.
     */
    UserPickerAdapter adapter;
    /**
     * Created in onCreate and fed by onActivityResult; the login callback registered in
     * loginWithFacebook fires only when results are passed through it.
     */
    private CallbackManager callbackManager;

    public static FacebookFriendsFragment2 newInstance() {
        return new FacebookFriendsFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onViewCreated first reads AccessToken.getCurrentAccessToken.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = com.facebook.CallbackManager.Factory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pick_friends_facebook, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loginButton = (Button)view.findViewById(R.id.button_friends_pick_fb_login);
        inviteButton = (Button)view.findViewById(R.id.button_friends_pick_fb_invite);
        progressBar = (ProgressBar)view.findViewById(R.id.progressbar_friends_pick_facebook);
        friendsContainer = (LinearLayout)view.findViewById(R.id.linearlayout_friends_fb_container);

        // Must follow the lookups above, since updateLoginViews dereferences loginButton and
        // friendsContainer.
        updateLoginViews();

        final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview_pick_friends_fb);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Assigned before the token check at the end of this method, because the load it starts
        // ends in adapter.setItems.
        adapter = new UserPickerAdapter(getActivity(), false, false, 0, true, -1, 1);
        recyclerView.setAdapter(adapter);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithFacebook();
            }
        });

        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the invite dialog cannot be shown, the click does nothing and no token is
                // requested.
                if (com.facebook.share.widget.AppInviteDialog.canShow()) {
                    final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());
                    SidekickApi.getInstance().createFriendRequestToken(new ResultCallback<FriendRequestToken>() {
                        @Override
                        public void onResult(ApiResult<FriendRequestToken> result) {
                            // The reply can arrive after the fragment is detached, when
                            // getActivity and getString can no longer be used, so a detached
                            // fragment drops it; the same check guards every callback below.
                            if (isAdded()) {
                                if (result.getError() != null) {
                                    dialog.dismiss();
                                    SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_friend_request_token), null);
                                } else {
                                    String token = result.getData().getToken();
                                    // The token is posted to get an invite link; the reply to this
                                    // call supplies the url used for the invite.
                                    ApiClient.postInviteToken(getActivity().getApplicationContext(), token, new Callback() {
                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            if (isAdded()) {
                                                // The loading dialog is closed before the error is
                                                // shown, so the two never overlap.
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
                                                // Closed before parsing, so the loading dialog goes
                                                // away whether the invite or an error follows.
                                                dialog.dismiss();
                                                try {
                                                    // The body is read once as a string and then closed;
                                                    // it cannot be read a second time.
                                                    String jsonBody = response.body().string();
                                                    response.body().close();
                                                    // The reply must be a JSON object with a "url" key.
                                                    // Otherwise the JSONException is logged and an
                                                    // error is shown instead of the invite.
                                                    JSONObject result = new JSONObject(jsonBody);

                                                    String shortUrl = result.getString("url");
                                                    AppInviteContent content = new com.facebook.share.model.AppInviteContent.Builder()
                                                            .setApplinkUrl(shortUrl)
                                                            .setPreviewImageUrl("http://cdn.example/invite/Facebook_invite_image.png")
                                                            .build();
                                                    // The parsed url becomes the invite's app link,
                                                    // together with a fixed preview image.
                                                    com.facebook.share.widget.AppInviteDialog.show(FacebookFriendsFragment2.this, content);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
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
                                                // When the fragment is gone the reply is discarded,
                                                // but its body is still closed to release the
                                                // connection.
                                                response.body().close();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        });

        // An existing token loads friends now; without one, loading waits for a successful login
        // through loginWithFacebook.
        if (AccessToken.getCurrentAccessToken() != null) {
            loadFacebookFriends();
        }
    }

    public ArrayList<UserMiniOutput> getSelectedFriends() {
        // Returns a new list, so the caller can change it without touching the adapter's own
        // selection.
        return new ArrayList<>(adapter.getSelectedItems());
    }

    final void loginWithFacebook() {
        // The callback is registered before login starts. Cancel and error leave the views as they
        // are, so the login button stays visible for another try.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                updateLoginViews();
                loadFacebookFriends();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
        // Opens the login flow; its result comes back through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("user_friends", "email"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, callbackManager never sees the login result and the onSuccess
        // above never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    final void loadFacebookFriends() {
        // Hidden again in each completed branch below, but only while the fragment is still added.
        progressBar.setVisibility(View.VISIBLE);

        final GraphRequest request = GraphRequest.newMyFriendsRequest(

                AccessToken.getCurrentAccessToken(),

                // Callback method.
                new com.facebook.GraphRequest.GraphJSONArrayCallback() {

                    @Override
                    public void onCompleted(JSONArray friends, GraphResponse response) {
                        // A detached fragment ignores the reply, and its progress bar is left as
                        // it was.
                        if (isAdded()) {
                            // When this check fails, only the progress bar and invite button are
                            // updated.
                            if (response.getError() == null && friends != null && friends.length() > 0) {
                                final ArrayList<UserMiniOutput> sidekickFriends = new ArrayList<>();
                                for (int i = 0; i < friends.length(); i++) {
                                    try {
                                        // An entry missing "name" or "id" throws and is skipped by
                                        // the catch below; the remaining entries are still added.
                                        JSONObject obj = friends.getJSONObject(i);
                                        UserMiniOutput friend = new UserMiniOutput();
                                        String name = obj.getString("name");
                                        friend.setFullName(name);
                                        // Only the text before the first space is kept, so a
                                        // two-word name keeps its first word and a one-word name
                                        // is kept whole.
                                        String firstname = name.split(" ")[0];
                                        friend.setDisplayName(firstname);
                                        String externalId = obj.getString("id");
                                        friend.setExternalId(externalId);
                                        friend.setExternalType(1);
                                        // The picture is requested as a square at the list row
                                        // height in pixels; for example, 96 gives width=96 and
                                        // height=96 in the query.
                                        int dimension = getResources().getDimensionPixelSize(R.dimen.item_height);
                                        String imageHref = String.format("http://graph.facebook.com/%s/picture?width=%d&height=%d", externalId, dimension, dimension);
                                        friend.setImageHref(imageHref);
                                        sidekickFriends.add(friend);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                SidekickApi.getInstance().getFriends(
                                    SessionManager.getInstance().getCurrentUserId(),
                                    0, true, false,
                                    new ResultCallback<FriendsOutput>() {
                                        @Override
                                        public void onResult(ApiResult<FriendsOutput> result) {
                                            if (isAdded()) {
                                                FriendsOutput friendsOutput = result.getData();
                                                // On an error or empty data the adapter keeps its
                                                // old items, but the progress bar and invite button
                                                // are still updated below.
                                                if (result.getError() == null && friendsOutput != null) {
                                                    ArrayList<UserMiniOutput> sidekickUsers = new ArrayList<>();
                                                    // Accepted friends, incoming requests and outgoing
                                                    // requests are merged in that order, and any list
                                                    // that is null is skipped.
                                                    if (friendsOutput.getFriends() != null) {
                                                        sidekickUsers.addAll(friendsOutput.getFriends());
                                                    }
                                                    if (friendsOutput.getPendingFriendsIncoming() != null) {
                                                        sidekickUsers.addAll(friendsOutput.getPendingFriendsIncoming());
                                                    }
                                                    if (friendsOutput.getPendingFriendsOutgoing() != null) {
                                                        sidekickUsers.addAll(friendsOutput.getPendingFriendsOutgoing());
                                                    }

                                                    // Each Facebook entry whose external id matches a
                                                    // Sidekick user takes that user's status. Because
                                                    // the merge order is friends, incoming, then
                                                    // outgoing, an id found in two lists ends with the
                                                    // status from the later one. Entries with no match
                                                    // keep their default status.
                                                    for (UserMiniOutput sidekickUser : sidekickUsers) {
                                                        for (UserMiniOutput sidekickFriend : sidekickFriends) {
                                                            // The Facebook id comes from getString and is never
                                                            // null here, so a Sidekick user with a null external
                                                            // id simply fails to match.
                                                            if (sidekickFriend.getExternalId().equals(sidekickUser.getExternalId())) {
                                                                sidekickFriend.setFriendStatus(sidekickUser.getFriendStatus());
                                                            }
                                                        }
                                                    }

                                                    // Sorting happens after the statuses are copied, so
                                                    // a comparator that reads status sees the final
                                                    // values.
                                                    Collections.sort(sidekickFriends, SessionManager.userMiniComparator);
                                                    adapter.setItems(sidekickFriends);
                                                }
                                                progressBar.setVisibility(View.GONE);
                                                inviteButton.setVisibility(com.facebook.share.widget.AppInviteDialog.canShow()? View.VISIBLE : View.GONE);
                                            }
                                        }
                                    }
                                );
                            } else {
                                progressBar.setVisibility(View.GONE);
                                inviteButton.setVisibility(com.facebook.share.widget.AppInviteDialog.canShow()? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                }
        );

        // Set request parameters
        Bundle parameters = new Bundle();
        // Asks for up to 1000 friends in a single page of the Graph response.
        parameters.putString("limit", "1000");
        request.setParameters(parameters);

        request.executeAsync();
    }

    final void updateLoginViews() {
        // A non-null token counts as logged in: the login button is hidden and the friends area is
        // shown, and the reverse when there is no token.
        boolean loggedIn = AccessToken.getCurrentAccessToken() != null;
        loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        friendsContainer.setVisibility(loggedIn? View.VISIBLE : View.GONE);
    }
}
