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
		// The silver and gold counts come straight from pending friend and group invites.
		fragment.silverKicks = menustatusoutput.getPendingFriendInvitesCount();
		fragment.goldKicks = menustatusoutput.getPendingGroupInvitesCount();
		List<Long> list = menustatusoutput.getChallengeIds();
		// Bronze counts challenge ids not yet seen. It is reset first so repeated results do not
		// add up, and a duplicate unseen id counts each time.
		fragment.bronzeKicks = 0;
		if (list != null) {
			Iterator iterator = list.iterator();
			do {
				if (!iterator.hasNext())
					break;
				if (!hashset.contains(iterator.next()))
					fragment.bronzeKicks = 1 + fragment.bronzeKicks;
			} while (true);
		}
		// All three counts are set before updateKickCounts runs.
		fragment.updateKickCounts();
		return;
	}

	final MenuFragment fragment;
}
