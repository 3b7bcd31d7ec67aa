package com.lorrelor.sidekick.callbacks;

/**
 * The outcome of a step count request: an error, or the number of steps.
 */
public interface StepCountCallbacks {
    void onError();
    void onStepCount(int steps);
}
