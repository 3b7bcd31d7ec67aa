/*
 * Dashboard entry for a challenge, carrying the server ChallengeOutput and whether the challenge
 * is new. The new flag picks the item type, CHALLENGE_NEW (3) or CHALLENGE (2), so callers can
 * branch on getType alone. Parceling appends the output as JSON and the flag as a byte after the
 * base type.
 */
package com.lorrelor.sidekick.models.dashboard;

import android.os.Parcel;

import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;

public class DashboardChallenge extends DashboardItem
{
    private final boolean isNewChallenge;
    private final ChallengeOutput mOutput;

    public DashboardChallenge(boolean isNewChallenge, ChallengeOutput output)
    {
        super(isNewChallenge ? CHALLENGE_NEW : CHALLENGE);
        this.isNewChallenge = isNewChallenge;
        this.mOutput = output;
    }

    public boolean isNewChallenge()
    {
        return isNewChallenge;
    }

    public ChallengeOutput getOutput()
    {
        return mOutput;
    }

    @Override
    public long getId()
    {
        // The item id is the challenge id, replacing the base default of 0.
        return mOutput.getChallengeId();
    }

    /* ----------------------------------------------------------------
    Parcelable Support
   -----------------------------------------------------------------*/

    protected DashboardChallenge(Parcel in)
    {
        // The base type must be read first because DashboardItem writes it first. The JSON and the
        // flag follow in write order.
        super(in);
        mOutput = SidekickUtils.fromJson(in.readString(), ChallengeOutput.class);
        isNewChallenge = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(SidekickUtils.toJson(mOutput));
        // The boolean travels as one byte, 1 for new and 0 otherwise. Reading treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isNewChallenge ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<DashboardChallenge> CREATOR = new Creator<DashboardChallenge>()
    {
        @Override
        public DashboardChallenge createFromParcel(Parcel in)
        {
            return new DashboardChallenge(in);
        }

        @Override
        public DashboardChallenge[] newArray(int size)
        {
            return new DashboardChallenge[size];
        }
    };
}
