/*
 * A shared GroupComparator instance: higher scores first, with ties broken by name, ignoring case.
 */
package com.lorrelor.sidekick.feed2;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

import java.util.Comparator;

public class GroupComparators {
    public static Comparator<GroupMiniOutput> groupComparator = new GroupComparator();
}
