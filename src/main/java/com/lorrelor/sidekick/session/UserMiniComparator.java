package com.lorrelor.sidekick.session;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.Comparator;

/**
 * Shared through SessionManager.userMiniComparator. The name comparison throws
 * NullPointerException if either display name is null.
 */
final class UserMiniComparator implements Comparator<UserMiniOutput> {

    @Override
    public int compare(UserMiniOutput item1, UserMiniOutput item2) {
        return compareUsers(item1, item2);
    }

    // Descending by score, a missing one lowest, then ascending by name ignoring case
    public int compareUsers (UserMiniOutput item1, UserMiniOutput item2) {
        int value = 0;
        // A missing score counts as the lowest, so the order stays transitive; two missing scores tie.
        if(item1.getScore() != null || item2.getScore() != null) {
            value = Integer.compare(item2.getScore() != null ? item2.getScore() : Integer.MIN_VALUE, item1.getScore() != null ? item1.getScore() : Integer.MIN_VALUE);
            if (value != 0)
                return value;
        }
        return item1.getDisplayName().toLowerCase().compareTo(item2.getDisplayName().toLowerCase());
    }
}
