// Stand-in for the Branch SDK's io.branch.referral.Branch: a session hands back, on the main looper, the query
// parameters of the link that opened the app (empty when none did).
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static final Branch INSTANCE = new Branch();

    public static Branch getInstance() { return INSTANCE; }

    public boolean initSession(final BranchReferralInitListener callback, Uri data, Activity activity) {
        final JSONObject params = new JSONObject();
        try {
            if (data != null)
                for (String name : data.getQueryParameterNames())
                    params.put(name, data.getQueryParameter(name));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() { callback.onInitFinished(params, null); }
        });
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
