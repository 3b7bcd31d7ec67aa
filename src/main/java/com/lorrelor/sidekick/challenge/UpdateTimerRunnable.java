/*
 * Updates the fragment's countdown and reposts itself on the fragment's Handler one second later,
 * until stopTimer removes it.
 */
package com.lorrelor.sidekick.challenge;

class UpdateTimerRunnable implements Runnable {
    final CompetitionFragment fragment;

    UpdateTimerRunnable(CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateTimeLeft();
        fragment.handler.postDelayed(this, 1000);
    }
}
