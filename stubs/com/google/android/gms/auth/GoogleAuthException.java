// Stand-in for Google Play services' com.google.android.gms.auth.GoogleAuthException (the stand-in's
// GoogleAuthUtil never throws it).
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
}
