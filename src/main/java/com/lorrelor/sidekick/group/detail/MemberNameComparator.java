package com.lorrelor.sidekick.group.detail;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.Comparator;

class MemberNameComparator implements Comparator {
    final MembersLoadCallback outer;

    MemberNameComparator(MembersLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareMembers((UserMiniOutput) lhs, (UserMiniOutput) rhs);
    }

    /**
     * When either member has a score (none counts as the lowest), the higher comes first: 9 before 5. Otherwise, when
     * both have names, they are ordered by name ignoring case; otherwise the two count as equal.
     */
    public int compareMembers(UserMiniOutput left, UserMiniOutput right){
        if(right.getScore() != null || left.getScore() != null){
            return Integer.compare(right.getScore() != null ? right.getScore() : Integer.MIN_VALUE, left.getScore() != null ? left.getScore() : Integer.MIN_VALUE);
        }else if(left.getDisplayName() != null && right.getDisplayName() != null){
            return left.getDisplayName().toLowerCase().compareTo(right.getDisplayName().toLowerCase());
        }else{
            return 0;
        }
    }

}
