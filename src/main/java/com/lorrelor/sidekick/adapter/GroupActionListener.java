/*
 * Callback GroupAdapter fires when a group row is tapped.
 */
package com.lorrelor.sidekick.adapter;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

public interface GroupActionListener {
    void onGroupClick(GroupMiniOutput group);
}
