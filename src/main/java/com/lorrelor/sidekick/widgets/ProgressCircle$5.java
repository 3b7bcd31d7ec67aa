/*
 * Animator listener for setContentInsetAnimated: each frame passes the animated inset to
 * setContentInsetImpl, which stores it and requests a new layout.
 */
package com.lorrelor.sidekick.widgets;

import android.animation.ValueAnimator;

class ProgressCircle$5 implements ValueAnimator.AnimatorUpdateListener {
    final ProgressCircle circle;

    ProgressCircle$5(final ProgressCircle circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float val = (Float)animation.getAnimatedValue();
        circle.setContentInsetImpl(val);
    }
}
