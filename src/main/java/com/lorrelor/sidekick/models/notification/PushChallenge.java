/*
 * Challenge push notification read from a message Bundle: the notification title and body under
 * the gcm.notification keys, plus the challenge name, type and id as string extras. It is
 * Parcelable so it can be handed to other components. It writes title, body, name, type and id in
 * that fixed order.
 */
package com.lorrelor.sidekick.models.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PushChallenge implements Parcelable
{
    private final String title;
    private final String body;

    private final String name;
    private int type;
    /**
     * Stays -1 when the id extra is missing or not a number.
     */
    private long id = -1;

    public PushChallenge(Bundle bundle)
    {
        title = bundle.getString("gcm.notification.title", null);
        body = bundle.getString("gcm.notification.body", null);

        name = bundle.getString("challengeName", null);

        // Both numbers share one try block. If the type fails to parse, the id is skipped too,
        // leaving type 0 and id -1. A missing extra also ends up here, since parsing null throws
        // NumberFormatException.
        try
        {
            type = Integer.parseInt(bundle.getString("challengeType", null));
            id = Long.parseLong(bundle.getString("challengeId", null));
        }
        catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    public String getTitle()
    {
        return title;
    }

    public String getBody()
    {
        return body;
    }

    public String getName()
    {
        return name;
    }

    public int getType()
    {
        return type;
    }

    public long getId()
    {
        return id;
    }

    /* ----------------------------------------------------------------
    Parcelable Support
   -----------------------------------------------------------------*/

    protected PushChallenge(Parcel in)
    {
        // Reads in the exact order that writeToParcel writes.
        title = in.readString();
        body = in.readString();
        name = in.readString();
        type = in.readInt();
        id = in.readLong();
    }

    public static final Creator<PushChallenge> CREATOR = new Creator<PushChallenge>()
    {
        @Override
        public PushChallenge createFromParcel(Parcel in)
        {
            return new PushChallenge(in);
        }

        @Override
        public PushChallenge[] newArray(int size)
        {
            return new PushChallenge[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeLong(id);
    }
}
