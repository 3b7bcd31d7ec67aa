/*
 * Runs when the delete confirmation is accepted. It shows a loading dialog and asks the API to
 * remove the feed item, handing the dialog to a DeleteCallback that dismisses it and closes the
 * screen.
 */
package com.lorrelor.sidekick.feed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.util.SidekickUtils;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final FeedFragment fragment;

    DeleteClickListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Dialog dialog = SidekickUtils.showLoadingDialog(fragment.getActivity());
        SidekickApi.getInstance().removeFeed(fragment.feedOutput.getFeedId(),
                new DeleteCallback(this, dialog));
    }
}
