/*
 * Runnable that turns on the fragment's swipe-refresh spinner; the leaderboard callback turns it
 * off again.
 */
package com.lorrelor.sidekick.challenge;

class ChallengeFragment$10 implements Runnable
{
  final ChallengeFragment fragment;

  ChallengeFragment$10(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.swipeRefresh.setRefreshing(true);
  }
}
