/*
 * Callback through which ChallengeParentFragment passes loaded challenges and an id set to the
 * list fragments.
 */
package com.lorrelor.sidekick.challenge;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;

import java.util.HashSet;

public interface ChallengeListener {

    void onChallengesLoaded(CollectionResponseChallengeOutput challengeResponse, HashSet<Long> seenIds);

}
