/*
 * Copies the values of a fixed key list between a parameter map and the default shared
 * preferences, where each key is stored with a "refer_" prefix; saveReferral writes them and
 * loadReferral reads back whichever are present.
 */
package com.lorrelor.sidekick.feed2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

public class ReferralStore {
    public static final String[] REFERRAL_KEYS = {"pin", "invite_token", "challenge_id", "test"};

    /**
     * Returns true if any listed key had a value; keys absent from params keep whatever was stored
     * before.
     */
    public static boolean saveReferral(Context context, Map<String, String> params) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        boolean hasInvite = false;

        for (String key : REFERRAL_KEYS) {
            String value = params.get(key);
            if (value != null) {
                hasInvite = true;
                edit.putString("refer_" + key, value);
            }
        }
        edit.apply();
        return hasInvite;
    }

    /**
     * Keys with no stored value are omitted.
     */
    public static Map<String, String> loadReferral(Context context) {
        Map<String, String> params = new HashMap<>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        for (String key : REFERRAL_KEYS) {
            String value = prefs.getString("refer_" + key, null);
            if (value != null) {
                params.put(key, value);
            }
        }
        return params;
    }
}
