/*
 * Scores a playlist by its length and orders playlists by that score, lowest first.
 */
package com.lorrelor.sidekick.feed2;

import is.sidekick.app.sidekickendpoint.model.Playlist;

import java.util.Comparator;

public class PlaylistRanker {
    public static Comparator<Playlist> SCORE_ORDER = new Comparator<Playlist>() {
        @Override
        public int compare(Playlist lhs, Playlist rhs) {
            return Integer.compare(getScore(lhs), getScore(rhs));
        }
    };

    public static int getScore(Playlist item) {
        int score = 0;
        if (item.getMissionIds() != null) {
            // E.g. 3 missions, 40 work, 20 rest, 2 rounds: 3*60*2-20 = 340; no mission ids scores
            // 0.
            score = item.getMissionIds().size() * (item.getWorkDuration() + item.getRestDuration()) * item.getRounds() - item.getRestDuration();
        }
        return score;
    }

}
