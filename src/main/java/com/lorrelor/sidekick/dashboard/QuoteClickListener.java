/*
 * Opens the quote in FullBubbleActivity when a quote bubble is tapped. It reads the quote that
 * QuoteFragment loaded in onCreate and starts the activity from that fragment.
 */
package com.lorrelor.sidekick.dashboard;

import android.content.Intent;
import android.view.View;

import com.lorrelor.sidekick.activities.FullBubbleActivity;

class QuoteClickListener implements View.OnClickListener {
    final QuoteFragment fragment;

    QuoteClickListener(QuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = FullBubbleActivity.createIntent(fragment.getActivity(), null, fragment.quote);
        fragment.startActivity(intent);
    }
}
