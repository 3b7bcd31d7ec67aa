/*
 * Callbacks for a completed score's map tap and its long press.
 */
package com.lorrelor.sidekick.adapter;

import is.sidekick.app.sidekickendpoint.model.Score;

public interface CompletedMissionListener {
    public void onItemClick(Score score);
    public void onItemLongClick(Score score);
}
