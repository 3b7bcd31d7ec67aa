/*
 * Static helpers that turn notification responses into display data. buildLikeText writes an HTML
 * line naming the users behind a type-100 notification, coloured by the first mission's category
 * or a fixed fallback, and getIconRes picks a drawable from that same category. The rest test for
 * an empty response, sum pending counts and list the type handled.
 */
package com.lorrelor.sidekick.feed2;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.NotificationOutput;
import is.sidekick.app.sidekickendpoint.model.NotificationOverviewOutput;
import is.sidekick.app.sidekickendpoint.model.NotificationsOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {
    /**
     * True only when all five lists are empty by SidekickUtils.isEmpty.
     */
    public static boolean isComplete(NotificationsOutput response) {
        return SidekickUtils.isEmpty(response.getNotifications()) && SidekickUtils.isEmpty(response.getBadges())
                && SidekickUtils.isEmpty(response.getPendingChallenges()) && SidekickUtils.isEmpty(response.getPendingFriends())
                && SidekickUtils.isEmpty(response.getPendingGroups());
    }

    /**
     * Null for any type other than 100, and an empty SpannableString for type 100 with a subject
     * type other than 1 or 2.
     */
    public static Spanned buildLikeText(Context context, NotificationOutput item) {
        Spanned out = null;
        if (item.getNotificationType() == 100) {
            List<UserMiniOutput> users = item.getTriggerUsers();
            StringBuilder sb = new StringBuilder();
            // Up to three users are named, each inside a font tag whose [COLOR] is filled in
            // below: A, B, C give "A, B & C", and one user gives "A".
            if (users.size() < 4) {
                for (int x = 0; x < users.size(); x++) {
                    if (x != 0) {
                        if (x == users.size() - 1) {
                            sb.append(" & ");
                        } else {
                            sb.append(", ");
                        }
                    }
                    UserMiniOutput user = users.get(x);
                    sb.append("<font color=\"[COLOR]\">");
                    sb.append(user.getDisplayName());
                    sb.append("</font>");
                }
            } else {
                // Four or more users become one resource string with the first name and the number
                // of others, e.g. 4 for five users.
                sb.append(context.getString(R.string.activity_feed_like_multiple, users.get(0).getDisplayName(), users.size() - 1));
            }
            // Kept for subject type 2; subject type 1 replaces it with the mission's category
            // colour.
            int color = AppUtils.getSecondaryColor(context, 104);
            String text = null;
            if (item.getSubjectType() == 1) {
                Mission mission = MissionDao.getById(item.getMissionIds().get(0));
                color = AppUtils.getPrimaryColor(context, mission.getCategoryId());
                text = context.getString(R.string.activity_feed_like, sb.toString(), mission.getName());
            } else if (item.getSubjectType() == 2) {
                text = context.getString(R.string.activity_feed_post, sb.toString());
            }
            if (text != null) {
                // Drop the alpha channel from the colour
                out = Html.fromHtml(text.replace("[COLOR]", "#" + Integer.toHexString(color).substring(2)));
            } else {
                out = new SpannableString("");
            }
        }
        return out;
    }

    /**
     * A new list on each call, holding only 100.
     */
    public static ArrayList<Integer> getLikeTypeList() {
        ArrayList<Integer> likeTypes = new ArrayList<Integer>();
        likeTypes.add(100);
        return likeTypes;
    }

    public static int getIconRes(NotificationOutput item) {
        // Category 2 is used when there are no mission ids; unlisted categories fall from default
        // into the case 2 icon.
        int category = 2;
        if (!SidekickUtils.isEmpty(item.getMissionIds())) {
            category = MissionDao.getById(item.getMissionIds().get(0)).getCategoryId();
        }
        int icon;
        switch (category) {
            default:
            case 2:
                icon = R.drawable.notification_like_other;
                break;
            case 102:
                icon = R.drawable.notification_like_move;
                break;
            case 103:
                icon = R.drawable.notification_like_zen;
                break;
            case 101:
                icon = R.drawable.notification_like_food;
                break;
            case 104:
                icon = R.drawable.notification_like_medical;
                break;
            case 1:
                icon = R.drawable.notification_like_sprint;
                break;
        }
        return icon;
    }

    /**
     * Sum of the four pending and unseen counts.
     */
    public static int getTotalCount(NotificationOverviewOutput response) {
        return response.getPendingChallengeInviteCount() + response.getPendingFriendInvitesCount()
                + response.getPendingGroupInvitesCount() + response.getUnseenNotificationCount();
    }
}
