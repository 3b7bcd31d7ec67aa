// Stand-in for the Facebook SDK's com.facebook.FacebookRequestError: the error of a Graph request.
package com.facebook;

public final class FacebookRequestError {
}
