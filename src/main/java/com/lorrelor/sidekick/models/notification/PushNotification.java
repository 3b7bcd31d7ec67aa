/*
 * General push notification read from a message Bundle: title and body, plus pending invite counts
 * and unseen counts, each parsed from a string extra. getCount totals most of these counts into
 * one figure.
 */
package com.lorrelor.sidekick.models.notification;

import android.os.Bundle;

import com.lorrelor.sidekick.util.PushParser;

public class PushNotification
{
	private final String title;
	private final String body;

	private int pendingFriendInvitesCount;
	private int pendingGroupInvitesCount;
	private int pendingChallengeInviteCount;
	private int unseenNotificationCount;
	private int unseenBadgeCount;
	private int type;

	public PushNotification(Bundle bundle)
	{
		title = bundle.getString("gcm.notification.title", null);
		body = bundle.getString("gcm.notification.body", null);

		// Each count is parsed with 0 passed as the fallback value.
		pendingFriendInvitesCount = PushParser.parseIntOrDefault(bundle.getString("pendingFriendInvitesCount"), 0);
		pendingGroupInvitesCount = PushParser.parseIntOrDefault(bundle.getString("pendingGroupInvitesCount"), 0);
		pendingChallengeInviteCount = PushParser.parseIntOrDefault(bundle.getString("pendingChallengeInviteCount"), 0);
		unseenNotificationCount = PushParser.parseIntOrDefault(bundle.getString("unseenNotificationCount"), 0);
		unseenBadgeCount = PushParser.parseIntOrDefault(bundle.getString("unseenBadgeCount"), 0);
		type = PushParser.parseInt(bundle.getString("type", null));
	}

	/**
	 * Sums friend invites, group invites, challenge invites and unseen notifications, but leaves
	 * out unseenBadgeCount. For counts of 2, 1, 0 and 4 it returns 7.
	 */
	public int getCount()
	{
		return getPendingChallengeInviteCount() + getPendingFriendInvitesCount() +
				getPendingGroupInvitesCount() + getUnseenNotificationCount();
	}

	public String getTitle()
	{
		return title;
	}

	public String getBody()
	{
		return body;
	}

	public int getPendingFriendInvitesCount()
	{
		return pendingFriendInvitesCount;
	}

	public int getPendingGroupInvitesCount()
	{
		return pendingGroupInvitesCount;
	}

	public int getPendingChallengeInviteCount()
	{
		return pendingChallengeInviteCount;
	}

	public int getUnseenNotificationCount()
	{
		return unseenNotificationCount;
	}

	public int getUnseenBadgeCount()
	{
		return unseenBadgeCount;
	}

}
