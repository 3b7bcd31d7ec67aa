/*
 * Removes the average bubble from the profile's frame layout when its fade-out ends, so each tap
 * on a circle leaves no bubble behind.
 */
package com.lorrelor.sidekick.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PopupFadeListener extends AnimatorListenerAdapter {
  final PopupLayoutListener layoutListener;

  PopupFadeListener(PopupLayoutListener popupLayoutListener) {
    layoutListener = popupLayoutListener;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    layoutListener.circleListener.profile.profile.frameLayout.removeView(layoutListener.popup);
  }
}
