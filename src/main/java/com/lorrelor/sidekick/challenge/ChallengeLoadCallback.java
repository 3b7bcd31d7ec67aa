/*
 * Handles the result of loading the challenge list for ChallengeParentFragment: it stores the
 * collection, works out which challenge ids have not been seen yet, and passes both to every
 * registered ChallengeListener. The unseen set is built once and reused until a load with
 * resetCache set clears it. After every result it clears the seen state of the current tab and
 * refreshes the badges.
 */
package com.lorrelor.sidekick.challenge;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;

import java.util.HashSet;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.feed2.ChallengeUtils;

class ChallengeLoadCallback implements ResultCallback<CollectionResponseChallengeOutput> {
    final ChallengeParentFragment fragment;
    final boolean resetCache;

    ChallengeLoadCallback(ChallengeParentFragment fragment, boolean resetCache) {
        this.fragment = fragment;
        this.resetCache = resetCache;
    }

    @Override
    public void onResult(ApiResult<CollectionResponseChallengeOutput> result) {
        // A result arriving after the fragment has detached is dropped.
        if (!fragment.isAdded()) {
            return;
        }

        if (result.getError() == null) {
            fragment.challenges = result.getData();
            if (fragment.challenges != null && fragment.challenges.getItems() != null) {
                if (resetCache) {
                    fragment.hiddenChallengeIds = null;
                }

                // Ids missing from the seen records go into hiddenChallengeIds, e.g. items 1, 2, 3
                // with seen 2 and 9 give hidden 1 and 3; the full id set then goes to
                // retainSeenChallenges.
                if (fragment.hiddenChallengeIds == null) {
                    HashSet<Long> fullChallengeIds = new HashSet<>();
                    fragment.hiddenChallengeIds = new HashSet<>();

                    HashSet<Long> seen = ChallengeUtils.getSeenChallengeIds(fragment.getContext());

                    for (ChallengeOutput output : fragment.challenges.getItems()) {
                        fullChallengeIds.add(output.getChallengeId());
                        if (!seen.contains(output.getChallengeId())) {
                            fragment.hiddenChallengeIds.add(output.getChallengeId());
                        }
                    }

                    ChallengeUtils.retainSeenChallenges(fragment.getContext(), fullChallengeIds);
                }
            }
        } else {
            // On an error the earlier challenges are kept, or an empty collection is used, so
            // listeners get a non-null collection after a failure.
            if (fragment.challenges == null) {
                fragment.challenges = new CollectionResponseChallengeOutput();
            }
        }

        if (fragment.listeners != null) {
            for (ChallengeListener listener : fragment.listeners) {
                listener.onChallengesLoaded(fragment.challenges, fragment.hiddenChallengeIds);
            }
        }

        int page = fragment.viewPager.getCurrentItem();
        fragment.clearTabSeen(page);
        fragment.updateBadges();
    }
}
