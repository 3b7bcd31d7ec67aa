/*
 * Receives push messages and maps the "type" string through PushParser.getPushType to a numeric
 * code. Each known code is turned into a model object that is posted as a ResultEvent on the
 * EventBus. Type 1 invites are also saved, and type 2 badge ids are appended to a JSON array in
 * the default preferences before the event is posted.
 */
package com.lorrelor.sidekick.services;

import de.greenrobot.event.EventBus;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrelor.sidekick.events.ResultEvent;
import com.lorrelor.sidekick.models.notification.PushChallenge;
import com.lorrelor.sidekick.models.notification.PushChallengeInvite;
import com.lorrelor.sidekick.models.notification.PushNotification;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.PushParser;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.android.gms.gcm.GcmListenerService;

import org.json.JSONArray;
import org.json.JSONException;

public class MyGcmListenerService extends GcmListenerService {
    public static final String TAG = MyGcmListenerService.class.getSimpleName();

    @Override
    public void onMessageReceived(String from, Bundle data) {
        super.onMessageReceived(from, data);

        // A missing type is passed to getPushType as null.
        String m = data.getString("type", null);
        int m_type = PushParser.getPushType(m);
        SharedPreferences sp = SidekickUtils.getDefaultPreferences(this);
        // Types are the codes from PushParser.getPushType; any other value is ignored without an
        // event.
        switch (m_type) {
            case 1:
                PushChallengeInvite invite = new PushChallengeInvite(data);
                invite.save(getApplicationContext());
                EventBus.getDefault().post(new ResultEvent(m_type, invite));
                break;
            case 2:
                long badgeId = PushParser.parseLong(data
                        .getString("badgeId"));
                // -1 is the value treated as no badge id: nothing is stored, but the event below
                // is still posted with -1.
                if (badgeId != -1) {
                    // Remember the received badge id
                    String badgeIds = sp.getString(getString(R.string.sp_usr_push_badge), "[]");
                    try {
                        JSONArray list = new JSONArray(badgeIds);
                        list.put(badgeId);
                        sp.edit().putString(getString(R.string.sp_usr_push_badge),
                                list.toString()).apply();
                    } catch (JSONException e) {
                        // Malformed stored text leaves the preference unchanged, and the event is
                        // still posted.
                        e.printStackTrace();
                    }
                }
                EventBus.getDefault().post(new ResultEvent(m_type, badgeId));
                break;
            case 3:
            // Codes 3 and 4 both build a PushChallenge, and the event keeps the original code so
            // subscribers can tell them apart.
            case 4:
                PushChallenge challenge = new PushChallenge(data);
                EventBus.getDefault().post(new ResultEvent(m_type, challenge));
                break;
            case 5:
                PushNotification notification = new PushNotification(data);
                EventBus.getDefault().post(new ResultEvent(m_type, notification));
                break;
        }
    }
}
