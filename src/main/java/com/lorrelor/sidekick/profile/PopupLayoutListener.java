/*
 * Positions a newly added average bubble above its progress circle once the bubble has been
 * measured. It then fades the bubble in, fades it out after 3000 ms and leaves the removal to
 * PopupFadeListener.
 */
package com.lorrelor.sidekick.profile;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lorrelor.sidekick.util.SidekickUtils;

class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final CircleClickListener circleListener;
  final View popup;
  final View circle;

  PopupLayoutListener(CircleClickListener circleClickListener, View animatingView, View progressCircle) {
    circleListener = circleClickListener;
    popup = animatingView;
    circle = progressCircle;
  }

  @Override
  public void onGlobalLayout() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // Unregistering first stops later layout passes from moving and re-animating the bubble; the
      // older method name covers API levels below 16.
      popup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    } else {
      popup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    int[] popupLoc = new int[2];
    int[] circleLoc = new int[2];

    circleListener.profile.profile.frameLayout.getLocationOnScreen(popupLoc);
    circle.getLocationOnScreen(circleLoc);

    // Place the popup just above the tapped circle
    popup.setX(circleLoc[0] - popupLoc[0]);
    // Screen coordinates are made relative to the frame layout, then the bubble's height and a 4
    // dp gap are subtracted. A frame at y 100, a circle at 500, a height of 80 and an 8 px gap
    // give 312.
    popup.setY(circleLoc[1] - popupLoc[1] - popup.getHeight() - (int) SidekickUtils.dpToPx(4, circleListener.profile.profile.getContext()));

    AnimatorSet s = new AnimatorSet();
    s.play(ObjectAnimator.ofFloat(popup, "alpha", 0.f, 1.f));
    s.play(ObjectAnimator.ofFloat(popup, "alpha", 1.f, 0.f)).after(3000);
    s.start();
    s.addListener(new PopupFadeListener(this));
  }
}
