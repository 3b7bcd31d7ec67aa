/*
 * Challenge invite received by push, copied from Bundle string extras, with the numeric fields
 * converted by PushParser. save appends the invite to a JSON array kept in the default
 * SharedPreferences, so invites accumulate across pushes for the current user.
 */
package com.lorrelor.sidekick.models.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.PushParser;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

public class PushChallengeInvite
{
    private String inviterImageHref;
    private String challengeImageHref;
    private String challengeName;
    private String inviterDisplayName;
    private long inviterUserId;
    private long receiverUserId;
    private long challengeId;
    private int type;

    public PushChallengeInvite(Bundle bundle)
    {
        inviterImageHref = bundle.getString("inviterImageHref", null);
        challengeImageHref = bundle.getString("challengeImageHref", null);
        challengeName = bundle.getString("challengeName", null);
        inviterDisplayName = bundle.getString("inviterDisplayName", null);

        inviterUserId = PushParser.parseLong(bundle.getString("inviterUserId", null));
        receiverUserId = PushParser.parseLong(bundle.getString("receiverUserId", null));
        challengeId = PushParser.parseLong(bundle.getString("challengeId", null));
        type = PushParser.parseInt(bundle.getString("type", null));
    }

    public String getInviterImageHref()
    {
        return inviterImageHref;
    }

    public String getChallengeImageHref()
    {
        return challengeImageHref;
    }

    public String getChallengeName()
    {
        return challengeName;
    }

    public String getInviterDisplayName()
    {
        return inviterDisplayName;
    }

    public long getInviterUserId()
    {
        return inviterUserId;
    }

    public long getReceiverUserId()
    {
        return receiverUserId;
    }

    public long getChallengeId()
    {
        return challengeId;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Does nothing unless the session reports a current user id above 0. Each call appends one
     * entry, so saving the same invite twice stores it twice.
     */
    public void save(Context context)
    {
        long currentUserId = SessionManager.getInstance().getCurrentUserId();

        if(currentUserId > 0)
        {
            SharedPreferences prefs = SidekickUtils.getDefaultPreferences(context);
            String pushKey = context.getString(R.string.sp_usr_push);

            // When the key is absent the array starts empty, so the first saved invite gives a
            // one-element array.
            String existingPush = prefs.getString(pushKey, "[]");

            try
            {
                JSONArray jsonArray = new JSONArray(existingPush);
                Gson gson = new Gson();
                // Gson serializes every field by name, so renaming a field changes the stored
                // format. The JSON is put as a string, so each array element is an escaped JSON
                // string rather than a nested object, and readers must parse it a second time.
                jsonArray.put(gson.toJson(this));

                // apply writes to disk asynchronously, while the in-memory preferences update at
                // once.
                prefs.edit().putString(pushKey, jsonArray.toString()).apply();
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
