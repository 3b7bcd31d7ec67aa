/*
 * Pull-to-refresh listener: each swipe on the refresh layout calls the fragment's loadUsers.
 */
package com.lorrelor.sidekick.challenge;

import android.support.v4.widget.SwipeRefreshLayout;

class ChallengeFragment$11 implements SwipeRefreshLayout.OnRefreshListener
{
  final ChallengeFragment fragment;

  ChallengeFragment$11(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh()
  {
    this.fragment.loadUsers();
  }
}
