/*
 * Builds display text for feed entries and converts full feed objects into the lighter FeedOutput
 * form. getFeedText picks an HTML-tinted string by feed type: score entries look up their first
 * mission to choose the label and colour, while message and post entries prefix the author's name
 * in the category 104 colour. toFeedOutput copies the fields one to one and reduces likes and
 * comments to user ids.
 */
package com.lorrelor.sidekick.feed2;

import android.content.Context;

import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.CommentOutput;
import is.sidekick.app.sidekickendpoint.model.FeedCommentOutputFull;
import is.sidekick.app.sidekickendpoint.model.FeedLikeOutputFull;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutputFull;
import is.sidekick.app.sidekickendpoint.model.FeedOutputLike;
import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FeedUtils {
    public static String getFeedText(Context context, FeedOutput feedItem) {
        String text = null;
        String userName = feedItem.getUser().getDisplayName();
        // Types other than 10, 11 and 12 leave the text null; the feed item's user must be
        // non-null for every type.
        switch (feedItem.getType()) {
            case 10: {
                int color;
                String action, missionId;
                List<Long> missionIds = feedItem.getScore().getMissionIds();
                Mission mission = null;
                if (missionIds != null && missionIds.size() > 0) {
                    mission = MissionDao.getById(missionIds.get(0));
                }
                // A null or empty id list, or an id MissionDao cannot resolve, falls back to the
                // sidekick label in the category 104 colour.
                if (missionIds == null || mission == null) {
                    color = AppUtils.getPrimaryColor(context, 104);
                    action = context.getString(R.string.sidekick);
                } else {
                    if (mission.getCategoryId().equals(Integer.valueOf(104))) {
                        missionId = context.getString(R.string.clinic);
                    } else {
                        missionId = mission.getName();
                    }
                    // More than one mission id replaces the label with the combo text, while the
                    // colour still comes from the first mission's category.
                    if (feedItem.getScore().getMissionIds().size() > 1) {
                        missionId = context.getString(R.string.combo);
                    }
                    action = missionId;
                    color = AppUtils.getPrimaryColor(context, mission.getCategoryId());
                }
                // Drops the first two hex digits, the alpha byte, of the ARGB colour, so
                // 0xFF2196F3 becomes #2196f3; this needs the colour to print as eight hex digits.
                String hexColor = "#" + Integer.toHexString(color).substring(2);
                // The format string takes the name, action and kicks, and its [COLOR] placeholder
                // is then replaced with the hex colour.
                text = context.getString(R.string.feed_string, userName, action, feedItem.getScore().getKicks()).
                        replace("[COLOR]", hexColor);
                break;
            }
            case 11: {
                String hexColor = "#" + Integer.toHexString(AppUtils.getPrimaryColor(context, 104)).substring(2);
                String name = userName;
                if (feedItem.getMessage().getSender() != null) {

                    // A sender with user id 1 is shown as the sidekick team; with no sender, the
                    // feed user's name is used.
                    if (feedItem.getMessage().getSender().getUserId() == 1)
                        name = context.getString(R.string.sidekick_team);
                }
                // Locale.US keeps the formatting independent of the device locale.
                text = String.format(Locale.US, "<font color=\"%s\">%s:</font> %s", hexColor, name,
                        SidekickUtils.htmlToText(feedItem.getMessage().getText()));
                break;
            }
            case 12: {
                String hexColor = "#" + Integer.toHexString(AppUtils.getPrimaryColor(context, 104)).substring(2);
                text = String.format(Locale.US, "<font color=\"%s\">%s:</font> %s", hexColor, userName, feedItem.getPost().getText());
                break;
            }
        }

        return text;
    }

    /**
     * Likes keep only the liker's id and date, and comments keep the commenter's id, date and
     * text; null like or comment lists stay unset rather than becoming empty.
     */
    public static FeedOutput toFeedOutput(FeedOutputFull feedItemFull) {
        FeedOutput feedItem = new FeedOutput();
        feedItem.setType(feedItemFull.getType());
        feedItem.setCreatedDate(feedItemFull.getCreatedDate());
        feedItem.setEntityId(feedItemFull.getEntityId());
        feedItem.setEntityType(feedItemFull.getEntityType());
        feedItem.setFeedId(feedItemFull.getFeedId());
        feedItem.setIsDeleted(feedItemFull.getIsDeleted());
        feedItem.setMessage(feedItemFull.getMessage());
        feedItem.setModifiedDate(feedItemFull.getModifiedDate());
        feedItem.setUser(feedItemFull.getUser());
        feedItem.setScore(feedItemFull.getScore());
        feedItem.setPost(feedItemFull.getPost());

        List<FeedLikeOutputFull> likeItems = feedItemFull.getLikes();
        if (likeItems != null) {
            ArrayList<FeedOutputLike> likes = new ArrayList<>();
            for (FeedLikeOutputFull likeItem : likeItems) {
                FeedOutputLike like = new FeedOutputLike();
                like.setLikedDate(likeItem.getLikedDate());
                // Each like and each comment must carry a non-null user, since its id is read
                // directly.
                like.setUserId(likeItem.getUser().getUserId());
                likes.add(like);
            }
            feedItem.setLikes(likes);
        }
        List<FeedCommentOutputFull> commentItems = feedItemFull.getComments();
        if (commentItems != null) {
            ArrayList<CommentOutput> comments = new ArrayList<>();
            for (FeedCommentOutputFull commentItem : commentItems) {
                CommentOutput comment = new CommentOutput();
                comment.setUserId(commentItem.getUser().getUserId());
                comment.setCommentDate(commentItem.getCommentDate());
                comment.setText(commentItem.getText());
                comments.add(comment);
            }
            feedItem.setComments(comments);
        }
        return feedItem;
    }
}
