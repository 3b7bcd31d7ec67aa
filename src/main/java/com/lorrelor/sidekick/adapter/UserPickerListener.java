/*
 * UserPickerAdapter reports row taps and action-button taps through these callbacks.
 */
package com.lorrelor.sidekick.adapter;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

public interface UserPickerListener {
    void onUserItemClick(UserMiniOutput user);
    void onUserButtonClick(UserMiniOutput user);
}
