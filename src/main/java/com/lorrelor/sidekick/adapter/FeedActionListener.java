/*
 * Callbacks FeedAdapter fires when a user taps a post, its likes line, its author picture or its
 * mission icon.
 */
package com.lorrelor.sidekick.adapter;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

public interface FeedActionListener {
    void onFeedClick(FeedOutput output);
    void onLikesClick(FeedOutput output);
    void onProfileClick(FeedOutput output);
    void onMissionClick(int missionCategoryId);
}
