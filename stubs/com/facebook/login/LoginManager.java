// Stand-in for the Facebook SDK's com.facebook.login.LoginManager: a login answers on the main looper, without
// an activity round trip. The user grants every permission asked, and gets a token only if a run or test
// supplied one with setUserToken (test hook); without one the login ends in onError.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static String userToken;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() { return INSTANCE; }

    /** Test hook: the token Facebook gives the user who logs in on this device; null when there is no such user. */
    public static void setUserToken(String token) { userToken = token; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) { logIn(); }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) { logIn(); }

    public void logOut() { AccessToken.setCurrentAccessToken(null); }

    private void logIn() {
        final FacebookCallback<LoginResult> target = callback;
        final String token = userToken;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    if (target != null)
                        target.onError(new FacebookException("No Facebook user on this device"));
                    return;
                }
                AccessToken accessToken = new AccessToken(token);
                AccessToken.setCurrentAccessToken(accessToken);
                if (target != null)
                    target.onSuccess(new LoginResult(accessToken));
            }
        });
    }
}
