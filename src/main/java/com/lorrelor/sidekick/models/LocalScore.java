/*
 * Wraps a server Score with a local id and a start timestamp so it can be passed between Android
 * components as a Parcelable. The Score travels as a JSON string through SidekickUtils.
 */
package com.lorrelor.sidekick.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Score;

public class LocalScore implements Parcelable
{
    private long mLocalId;
    private long mStartDate;

    private Score mScore;

    /**
     * For callers that set fields afterwards. Until then the local id and start date stay 0 and
     * the score stays null.
     */
    public LocalScore()
    {

    }

    public LocalScore(Score score, long startDate)
    {
        mScore = score;
        mStartDate = startDate;
    }

    public long getLocalId()
    {
        return mLocalId;
    }

    public void setLocalId(long localId)
    {
        mLocalId = localId;
    }

    public Score getScore()
    {
        return mScore;
    }

    public void setScore(Score score)
    {
        mScore = score;
    }

    public long getStartDate()
    {
        return mStartDate;
    }

    public void setStartDate(long startDate)
    {
        mStartDate = startDate;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The field order here must match the Parcel constructor exactly: local id, then start
        // date, then the Score JSON.
        dest.writeLong(mLocalId);
        dest.writeLong(mStartDate);
        dest.writeString(SidekickUtils.toJson(mScore));
    }

    public static final Creator CREATOR = new Creator()
    {
        public LocalScore createFromParcel(Parcel in)
        {
            return new LocalScore(in);
        }

        public LocalScore[] newArray(int size)
        {
            return new LocalScore[size];
        }
    };

    /**
     * Reads back in the same order that writeToParcel wrote.
     */
    LocalScore(Parcel in)
    {
        mLocalId = in.readLong();
        mStartDate = in.readLong();
        mScore = SidekickUtils.fromJson(in.readString(), Score.class);
    }
}
