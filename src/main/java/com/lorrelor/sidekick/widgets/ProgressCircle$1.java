/*
 * Animator listener for the main-arc tween: each frame copies the animated float into the circle's
 * progress and redraws it.
 */
package com.lorrelor.sidekick.widgets;

import android.animation.ValueAnimator;

/**
 * Holds the circle whose progress this listener writes on every animation frame.
 */
class ProgressCircle$1 implements ValueAnimator.AnimatorUpdateListener {
    final ProgressCircle circle;

    ProgressCircle$1(final ProgressCircle circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        circle.progress = (float)animation.getAnimatedValue();
        circle.invalidate();
    }
}
