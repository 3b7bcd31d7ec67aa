/*
 * Comparator over ChallengeUserOutput entries; it keeps a reference to the fragment but compares
 * on rank alone.
 */
package com.lorrelor.sidekick.challenge;

import is.sidekick.app.sidekickendpoint.model.ChallengeUserOutput;

import java.util.Comparator;

class ChallengeFragment$1 implements Comparator<ChallengeUserOutput>
{
  final ChallengeFragment fragment;

  ChallengeFragment$1(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  // Orders users by rank
  @Override
  public int compare(ChallengeUserOutput first, ChallengeUserOutput second)
  {
    // Ascending order: rank 1 sorts before rank 3.
    return first.getRank().compareTo(second.getRank());
  }
}
