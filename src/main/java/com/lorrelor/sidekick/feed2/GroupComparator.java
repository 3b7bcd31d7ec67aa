package com.lorrelor.sidekick.feed2;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

import java.util.Comparator;

final class GroupComparator implements Comparator<GroupMiniOutput> {

    @Override
    public int compare(GroupMiniOutput o1, GroupMiniOutput o2) {
        return compareGroups(o1, o2);
    }

    /**
     * The higher score comes first, a null score counting as the lowest. If the scores tie, names compare
     * case-insensitively in ascending order, so both names must be non-null.
     */
    public int compareGroups(GroupMiniOutput o1, GroupMiniOutput o2) {
        if (o1.getScore() != null || o2.getScore() != null) {
            int compareValue = Integer.compare(o2.getScore() != null ? o2.getScore() : Integer.MIN_VALUE, o1.getScore() != null ? o1.getScore() : Integer.MIN_VALUE);
            if (compareValue != 0)
                return compareValue;
        }
        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }
}
