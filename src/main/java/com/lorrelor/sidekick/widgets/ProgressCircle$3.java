/*
 * Countdown timer that sets the circle's timer fraction to the remaining milliseconds over
 * totalTime on each tick, so 15000 left of 60000 gives 0.25. It zeroes the fraction on finish and
 * redraws each time.
 */
package com.lorrelor.sidekick.widgets;

import android.os.CountDownTimer;

class ProgressCircle$3 extends CountDownTimer {
    final ProgressCircle circle;

    ProgressCircle$3(ProgressCircle circle, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.circle = circle;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        circle.timerProgress = ((float) millisUntilFinished) / circle.totalTime;
        circle.invalidate();
    }

    @Override
    public void onFinish() {
        circle.timerProgress = 0;
        circle.invalidate();
    }
}
