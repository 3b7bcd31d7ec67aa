// Stand-in for Google Play services' com.google.android.gms.auth.GoogleAuthUtil: the user grants what is asked,
// so a token is handed back at once; the token is the name of the account it was asked for.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        return accountName;
    }

    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
    }
}
