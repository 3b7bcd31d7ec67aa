package com.lorrelor.sidekick.profile;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.feed2.ChallengeUtils;

import is.sidekick.app.sidekickendpoint.model.MenuStatusOutput;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class MenuStatusCallback implements ResultCallback<MenuStatusOutput> {

	MenuStatusCallback(MenuFragment menufragment) {
		fragment = menufragment;
	}

	@Override
    public void onResult(ApiResult<MenuStatusOutput> apiresult) {
		if (!fragment.isAdded())
			return;
		if (apiresult.getError() != null)
			return;
		HashSet<Long> hashset = ChallengeUtils
				.getSeenChallengeIds(fragment.getActivity()
						.getApplicationContext());
		MenuStatusOutput menustatusoutput = apiresult
				.getData();
		// The invite counts come straight from pending friend and group invites.
		fragment.friendInviteCount = menustatusoutput.getPendingFriendInvitesCount();
		fragment.groupInviteCount = menustatusoutput.getPendingGroupInvitesCount();
		List<Long> list = menustatusoutput.getChallengeIds();
		// Counts challenge ids not yet seen. It is reset first so repeated results do not
		// add up, and a duplicate unseen id counts each time.
		fragment.unseenChallengeCount = 0;
		if (list != null) {
			Iterator iterator = list.iterator();
			do {
				if (!iterator.hasNext())
					break;
				if (!hashset.contains(iterator.next()))
					fragment.unseenChallengeCount = 1 + fragment.unseenChallengeCount;
			} while (true);
		}
		// All three counts are set before updateMenuCounts runs.
		fragment.updateMenuCounts();
		return;
	}

	final MenuFragment fragment;
}
