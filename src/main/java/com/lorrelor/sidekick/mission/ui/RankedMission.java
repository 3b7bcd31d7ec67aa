/*
 * Pairs a Mission with its favourite count so that a list of them sorts by count, highest first.
 */
package com.lorrelor.sidekick.mission.ui;

import android.support.annotation.NonNull;

import is.sidekick.app.sidekickendpoint.model.Mission;

class RankedMission implements Comparable<RankedMission> {
    @Override
    public int compareTo(@NonNull RankedMission another) {
        return compareRank(another);
    }

    private int count;

    private Mission mission;

    public int getCount() {
        return count;
    }

    public Mission getMission() {
        return mission;
    }

    public RankedMission(Mission mission, int count) {
        this.mission = mission;
        this.count = count;
    }

    /**
     * Negates the ascending result, giving descending count and, on equal counts, descending name.
     * Counts 5 and 2 yield -1, so the count-5 mission sorts first.
     */
    public int compareRank(@NonNull RankedMission anotherMission) {
        int comp = Integer.valueOf(count).compareTo(anotherMission.getCount());
        if (comp == 0) { //If count is the same order by name
            comp = mission.getName().compareTo(anotherMission.getMission().getName());
        }
        return comp * -1;
    }
}
