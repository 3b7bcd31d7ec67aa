// Stand-in for Google Play services' com.google.android.gms.auth.UserRecoverableAuthException: would carry the
// intent of the screen where the user can grant access; the stand-in's user grants what is asked, so
// GoogleAuthUtil never throws it.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    public Intent getIntent() { return null; }
}
