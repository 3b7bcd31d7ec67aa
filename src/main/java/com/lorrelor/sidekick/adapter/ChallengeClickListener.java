/*
 * Callback through which the challenge list reports a tapped challenge row.
 */
package com.lorrelor.sidekick.adapter;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;

public interface ChallengeClickListener {
    public void onChallengeClicked(ChallengeOutput challenge);
}
