/*
 * Callback to animate a view toward a destination resource, reporting through an animator
 * listener.
 */
package com.lorrelor.sidekick.callbacks;

import android.animation.Animator;
import android.view.View;

public interface OnAnimateViewListener {
    void animateView(View v, int destinationResId, Animator.AnimatorListener listener);
}
