/*
 * Dashboard entry of type HAPPY_HOUR wrapping one HappyHourMission from the server. Its id comes
 * from the mission. The mission crosses parcels as a JSON string that follows the base type.
 */
package com.lorrelor.sidekick.models.dashboard;

import android.os.Parcel;

import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.HappyHourMission;

public class DashboardRecommendation extends DashboardItem
{
    private HappyHourMission mHappyHourMission;

    public DashboardRecommendation(HappyHourMission happyHourMission)
    {
        super(HAPPY_HOUR);
        this.mHappyHourMission = happyHourMission;
    }

    public HappyHourMission getHappyHourMission()
    {
        return mHappyHourMission;
    }

    @Override
    public long getId()
    {
        return mHappyHourMission.getId();
    }

    protected DashboardRecommendation(Parcel in)
    {
        super(in);
        // A null string in the parcel leaves the mission null instead of passing null to the JSON
        // parser.
        String missionString = in.readString();
        if(missionString != null)
            mHappyHourMission = SidekickUtils.fromJson(missionString, HappyHourMission.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // Written after the base type so the Parcel constructor can read it after super(in).
        dest.writeString(SidekickUtils.toJson(mHappyHourMission));
    }

    public static final Creator<DashboardRecommendation> CREATOR = new Creator<DashboardRecommendation>()
    {
        @Override
        public DashboardRecommendation createFromParcel(Parcel in)
        {
            return new DashboardRecommendation(in);
        }

        @Override
        public DashboardRecommendation[] newArray(int size)
        {
            return new DashboardRecommendation[size];
        }
    };
}
