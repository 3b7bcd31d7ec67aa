package com.lorrelor.sidekick.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the raw quotes resource. Parcelable, because the dashboard item, the quote bubble
 * and the full-screen bubble hand it on as an extra.
 */
public class Quote implements Parcelable
{
    private String author;
    private String quote;

    public Quote(String author, String quote)
    {
        this.author = author;
        this.quote = quote;
    }

    public String getAuthor()
    {
        return author;
    }

    public String getQuote()
    {
        return quote;
    }

    protected Quote(Parcel in)
    {
        author = in.readString();
        quote = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(author);
        dest.writeString(quote);
    }

    public static final Creator<Quote> CREATOR = new Creator<Quote>()
    {
        @Override
        public Quote createFromParcel(Parcel in)
        {
            return new Quote(in);
        }

        @Override
        public Quote[] newArray(int size)
        {
            return new Quote[size];
        }
    };
}
