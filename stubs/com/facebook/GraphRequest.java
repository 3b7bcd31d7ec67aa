// Stand-in for the Facebook SDK's com.facebook.GraphRequest: only the "my friends" request, answered on the main
// looper with all of them. The user has no Facebook friends unless a run or test supplies them with setFriends
// (test hook). Without an access token the request fails.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

public final class GraphRequest {
    private static JSONArray friends = new JSONArray();
    private final AccessToken accessToken;
    private final GraphJSONArrayCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** Test hook: the Facebook friends of the user, as Graph objects with "id" and "name"; null for none. */
    public static void setFriends(JSONArray userFriends) { friends = userFriends != null ? userFriends : new JSONArray(); }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null)
                    callback.onCompleted(null, new GraphResponse(new FacebookRequestError()));
                else
                    callback.onCompleted(friends, new GraphResponse(null));
            }
        });
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }
}
