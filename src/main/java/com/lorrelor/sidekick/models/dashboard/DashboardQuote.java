/*
 * Dashboard entry showing one quote. A new instance draws a random quote from the QuoteManager
 * singleton once, at construction. Parceling writes the Quote as a nested Parcelable after the
 * base type, so a restored item keeps the same quote instead of drawing another.
 */
package com.lorrelor.sidekick.models.dashboard;

import android.os.Parcel;

import com.lorrelor.sidekick.models.Quote;
import com.lorrelor.sidekick.session.QuoteManager;

public class DashboardQuote extends DashboardItem
{
    private Quote mQuote;

    public DashboardQuote()
    {
        super(QUOTE);
        mQuote = QuoteManager.getInstance().getRandomQuote();
    }

    public Quote getQuote()
    {
        return mQuote;
    }

    /* ----------------------------------------------------------------
    Parcelable Support
   -----------------------------------------------------------------*/

    protected DashboardQuote(Parcel in)
    {
        super(in);
        // Uses Quote's own class loader so that the nested Parcelable's creator can be found.
        mQuote = in.readParcelable(Quote.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mQuote, flags);
    }

    public static final Creator<DashboardQuote> CREATOR = new Creator<DashboardQuote>()
    {
        @Override
        public DashboardQuote createFromParcel(Parcel in)
        {
            return new DashboardQuote(in);
        }

        @Override
        public DashboardQuote[] newArray(int size)
        {
            return new DashboardQuote[size];
        }
    };
}
