/*
 * Callback through which InviteFriendsDialog returns the friends chosen when invite is pressed.
 */
package com.lorrelor.sidekick.friends;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;

public interface FriendsSelectedListener {
    void onFriendsSelected(ArrayList<UserMiniOutput> friends);
}
