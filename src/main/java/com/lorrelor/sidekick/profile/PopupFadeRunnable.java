/*
 * Fades the week average popup in, then out again starting 3000 ms after the set starts. The popup
 * is never removed, and its alpha of 0 afterwards lets WeekSelectListener show it again.
 */
package com.lorrelor.sidekick.profile;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class PopupFadeRunnable implements Runnable {
  final WeekSelectListener callback;

  PopupFadeRunnable(WeekSelectListener weekSelectListener) {
    callback = weekSelectListener;
  }

  @Override
  public void run() {
    AnimatorSet s = new AnimatorSet();
    s.play(ObjectAnimator.ofFloat(callback.callback.profile.averagePopup, "alpha", 0.f, 1.f));
    s.play(ObjectAnimator.ofFloat(callback.callback.profile.averagePopup, "alpha", 1.f, 0.f)).after(3000);
    s.start();
  }
}
