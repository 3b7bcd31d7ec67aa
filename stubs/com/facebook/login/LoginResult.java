// Stand-in for the Facebook SDK's com.facebook.login.LoginResult: the stand-in's user grants every permission
// asked, so none is recently denied.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Collections;
import java.util.Set;

public final class LoginResult {
    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) { this.accessToken = accessToken; }

    public AccessToken getAccessToken() { return accessToken; }

    public Set<String> getRecentlyDeniedPermissions() { return Collections.emptySet(); }
}
