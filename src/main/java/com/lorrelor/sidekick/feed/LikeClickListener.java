/*
 * Toggles the current user's like on the shown feed item. It changes the like list in memory and
 * redraws first, then asks the server to like or unlike. When the reply arrives, the fragment's
 * FeedUpdateCallback replaces the item with the server's version.
 */
package com.lorrelor.sidekick.feed;

import android.view.View;

import com.lorrelor.sidekick.activities.FeedActivity;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.session.SessionManager;

import is.sidekick.app.sidekickendpoint.model.FeedOutputLike;

import java.util.ArrayList;
import java.util.List;

class LikeClickListener implements View.OnClickListener {
    final FeedFragment fragment;

    LikeClickListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Long userId = SessionManager.getInstance().getCurrentUserId();
        List<FeedOutputLike> likes = fragment.feedOutput.getLikes();
        // A missing list becomes a new empty one, which is stored back on the item further down.
        if (likes == null) {
            likes = new ArrayList<>();
        }
        FeedOutputLike foundLike = null;
        for (FeedOutputLike like : likes) {
            // Compares the boxed user ids with equals and stops at the first match, so only that
            // one like is removed.
            if (like.getUserId().equals(userId)) {
                foundLike = like;
                break;
            }
        }
        // Update this in memory.
        FeedOutputLike newLike = new FeedOutputLike();
        newLike.setUserId(userId);
        if (foundLike != null) {
            // Remove the like.
            likes.remove(foundLike);
        } else {
            // Add a like.
            likes.add(newLike);
        }
        fragment.feedOutput.setLikes(likes);
        ((FeedActivity) fragment.getActivity()).setFeedOutput(fragment.feedOutput);
        // Update the UI.
        fragment.bindViews();

        // The call is chosen from the state before the toggle. For example, with likes [user 5]
        // and user 5 signed in, the like is removed locally and unlikeFeed is sent.
        if (foundLike != null) {
            // Already liked, unlike this.
            SidekickApi.getInstance().unlikeFeed(fragment.feedOutput.getFeedId(), fragment.feedUpdateCallback);
        } else {
            // Like this update.
            SidekickApi.getInstance().likeFeed(fragment.feedOutput.getFeedId(), fragment.feedUpdateCallback);
        }
    }
}
