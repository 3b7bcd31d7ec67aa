/*
 * The three phases of a challenge, as computed by ChallengeUtils.challengeStatus from its dates.
 */
package com.lorrelor.sidekick.feed2;

public enum ChallengeStatus {
    FINISHED, ONGOING, UPCOMING
}
