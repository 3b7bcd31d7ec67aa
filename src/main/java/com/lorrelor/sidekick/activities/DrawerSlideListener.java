/*
 * Feeds each value of the icon animator from updateNavigationState into the drawer toggle as a
 * slide offset, so the icon morphs while the drawer stays put.
 */
package com.lorrelor.sidekick.activities;

import android.animation.ValueAnimator;

class DrawerSlideListener implements ValueAnimator.AnimatorUpdateListener {

    final BaseNavigationActivity activity;

    DrawerSlideListener(BaseNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.drawerToggle.onDrawerSlide(null, (float) animation.getAnimatedValue());
    }
}
