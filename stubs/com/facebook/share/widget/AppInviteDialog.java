// Stand-in for the Facebook SDK's com.facebook.share.widget.AppInviteDialog: the invite can always be shown;
// showing it hands the invite to Facebook, which the stand-in has none of, so nothing appears.
package com.facebook.share.widget;

import android.support.v4.app.Fragment;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
    public static boolean canShow() { return true; }

    public static void show(Fragment fragment, AppInviteContent content) {
    }
}
