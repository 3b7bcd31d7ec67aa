/*
 * Base dashboard entry that records only an integer type, one of the four constants; subclasses
 * set the type and override getId. Its parcel form is just the type int, and each subclass writes
 * that first by calling super.
 */
package com.lorrelor.sidekick.models.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

public class DashboardItem implements Parcelable
{
    public static final int QUOTE = 0;
    public static final int HAPPY_HOUR = 1;
    public static final int CHALLENGE = 2;
    public static final int CHALLENGE_NEW = 3;

    private int mType;

    public DashboardItem(int type)
    {
        this.mType = type;
    }

    public int getType()
    {
        return mType;
    }

    public long getId()
    {
        // Default id for items that carry nothing to identify them, such as quotes.
        return 0;
    }

    /* ----------------------------------------------------------------
    Parcelable Support
   -----------------------------------------------------------------*/

    protected DashboardItem(Parcel in)
    {
        // This must stay the first read, because subclasses read their own fields after calling
        // this constructor.
        mType = in.readInt();
    }

    public static final Creator<DashboardItem> CREATOR = new Creator<DashboardItem>()
    {
        @Override
        public DashboardItem createFromParcel(Parcel in)
        {
            return new DashboardItem(in);
        }

        @Override
        public DashboardItem[] newArray(int size)
        {
            return new DashboardItem[size];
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
        dest.writeInt(mType);
    }
}
