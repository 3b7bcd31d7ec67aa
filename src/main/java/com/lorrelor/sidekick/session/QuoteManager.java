/*
 * Reads a raw JSON resource of author and quote pairs into an in-memory list and hands out random
 * entries from it. A single shared instance is created lazily under a class lock. loadQuotes must
 * run before getRandomQuote, and each call appends again, so two calls hold every quote twice.
 */
package com.lorrelor.sidekick.session;

import android.content.Context;

import com.lorrelor.sidekick.models.Quote;
import com.lorrelor.sidekick.smartfren.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuoteManager {

    public static QuoteManager getInstance() {
        if (instance == null) {
            synchronized (QuoteManager.class) {
                if (instance == null)
                    instance = new QuoteManager();
            }
        }
        return instance;
    }

    private static volatile QuoteManager instance;
    private ArrayList<Quote> quotes;

    protected QuoteManager() {
        quotes = new ArrayList<Quote>();
    }

    public void loadQuotes(Context context) {
        InputStream iS = context.getResources().openRawResource(R.raw.quotes);
        BufferedReader reader = new BufferedReader(new InputStreamReader(iS));
        StringBuilder value = new StringBuilder();
        try {
            String line = null;
            // Lines are joined with no separators, which JSON tolerates between tokens. On a read
            // error, the text gathered so far is still parsed below.
            while ((line = reader.readLine()) != null) {
                value.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            JSONArray quoteArray = new JSONArray(value.toString());

            // Each element needs string keys author and quote. A missing key throws and ends the
            // loop, keeping the quotes already added.
            for (int i = 0; i < quoteArray.length(); i++) {
                JSONObject quoteObj = quoteArray.getJSONObject(i);
                Quote quote = new Quote(quoteObj.getString("author"), quoteObj.getString("quote"));
                quotes.add(quote);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Quote getRandomQuote() {
        // nextInt needs a positive bound, so this throws IllegalArgumentException while the list
        // is empty.
        int index = new Random().nextInt(quotes.size());
        return (index < quotes.size()) ? quotes.get(index) : null;
    }
}
