/*
 * Animator listener for animateRange: each frame stores the animated value as the circle's
 * secondaryProgress, the end of the remainder arc, and redraws.
 */
package com.lorrelor.sidekick.widgets;

import android.animation.ValueAnimator;

class ProgressCircle$2 implements ValueAnimator.AnimatorUpdateListener {
    final ProgressCircle circle;

    ProgressCircle$2(final ProgressCircle circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        circle.secondaryProgress = (float)animation.getAnimatedValue();
        circle.invalidate();
    }
}
