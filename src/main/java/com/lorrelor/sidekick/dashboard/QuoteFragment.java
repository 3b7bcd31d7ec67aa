/*
 * Shows a quote and its author as a dashboard bubble. The quote comes in as a parcelable argument
 * through newInstance and is read in onCreate. It is left package-visible so QuoteClickListener
 * can pass it on when the bubble is tapped.
 */
package com.lorrelor.sidekick.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.models.Quote;
import com.lorrelor.sidekick.smartfren.R;

public class QuoteFragment extends Fragment {
    Quote quote;

    public static QuoteFragment newInstance(Quote quote) {
        QuoteFragment f = new QuoteFragment();
        Bundle args = new Bundle();
        args.putParcelable("bundle.quote", quote);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance, because a fragment built any other way has no
        // arguments to read.
        quote = getArguments().getParcelable("bundle.quote");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_quote, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView quoteText = (TextView) view.findViewById(R.id.textview_quote_quote);
        TextView authorText = (TextView) view.findViewById(R.id.textview_quote_author);

        // Wraps the text in double quotes, so Stay strong is shown as "Stay strong".
        quoteText.setText(String.format("\"%s\"", quote.getQuote()));
        authorText.setText(quote.getAuthor());

        // The whole bubble layout takes the tap, not just the text.
        view.findViewById(R.id.linearlayout_quote).setOnClickListener(new QuoteClickListener(this));
    }
}
