/*
 * Callback UserAdapter calls when a row's enabled action button is tapped.
 */
package com.lorrelor.sidekick.adapter;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

public interface UserSelectListener {
    void onUserSelected(UserMiniOutput user);
}
