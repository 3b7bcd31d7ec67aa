/*
 * Layout listener on the fragment's invite layout; it acts only after one layout pass has
 * finished.
 */
package com.lorrelor.sidekick.challenge;

import android.view.ViewTreeObserver;

import com.lorrelor.sidekick.util.SidekickUtils;

class ChallengeFragment$14 implements ViewTreeObserver.OnGlobalLayoutListener
{
  final ChallengeFragment fragment;

  ChallengeFragment$14(ChallengeFragment fragment)
  {
    this.fragment = fragment;
  }

  // Slides the invite layout in from above once its height is known
  @Override
  public void onGlobalLayout()
  {
    // The listener is removed first so that later layout passes don't reset the offset and restart
    // the animation.
    SidekickUtils.removeLayoutListener(this.fragment.inviteLayout, this);
    // Example: a layout 120 px tall starts at -120, fully above its place, and animates down to 0.
    this.fragment.inviteLayout.setTranslationY(-this.fragment.inviteLayout.getHeight());
    this.fragment.inviteLayout.animate().translationY(0.0F);
  }
}
