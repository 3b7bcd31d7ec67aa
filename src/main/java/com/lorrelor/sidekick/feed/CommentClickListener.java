/*
 * Opens a friend list built for the shown feed item when its like count is tapped, through the
 * FeedFragment's inherited listener.
 */
package com.lorrelor.sidekick.feed;

import android.view.View;

import com.lorrelor.sidekick.friends.FriendListFragment;

class CommentClickListener implements View.OnClickListener {
    final FeedFragment fragment;

    CommentClickListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.showFragment(FriendListFragment.newForFeed(fragment.feedOutput));
    }
}
