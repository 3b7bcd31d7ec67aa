/*
 * Animator listener for setCircleWidthAnimated: each frame passes the animated width to
 * setCircleWidthImpl, which restrokes the paints, refits the arc and relays out.
 */
package com.lorrelor.sidekick.widgets;

import android.animation.ValueAnimator;

class ProgressCircle$4 implements ValueAnimator.AnimatorUpdateListener {
    final ProgressCircle circle;

    ProgressCircle$4(final ProgressCircle circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float val = (Float)animation.getAnimatedValue();
        circle.setCircleWidthImpl(val);
    }
}
