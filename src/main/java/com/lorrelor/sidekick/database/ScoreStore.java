/*
 * Keeps LocalScore objects in the Score table of the application database. toContentValues and
 * readScore are the two mapping directions: mission ids and values are stored as JSON array text,
 * the end date as the DateTime millisecond value, and the row _id becomes the local id that
 * updateScore and deleteScore match on. queryScores selects a user's open scores, and
 * removeMissionScores and getMissionIds are built on it.
 */
package com.lorrelor.sidekick.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.Nullable;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.api.client.util.DateTime;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Score;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ScoreStore {

    public static long insertScore(LocalScore localScore) {
        ContentValues values = toContentValues(localScore);

        long localId = SidekickApplication.getDatabase().insert("Score", null, values);
        // The new row id is written back to the score so later update and delete calls address
        // this row.
        localScore.setLocalId(localId);

        return localId;
    }

    public static int deleteScore(long localId) {
        // Returns the number of rows removed, 0 when no row has this id.
        return SidekickApplication.getDatabase().delete("Score", "_id = ?", new String[]{String.valueOf(localId)});
    }

    public static void updateScore(LocalScore localScore) {
        // Columns absent from the values keep their stored content, so a score with no date leaves
        // a previously stored endDate untouched.
        ContentValues values = toContentValues(localScore);
        SidekickApplication.getDatabase().update("Score", values, "_id = ?", new String[]{String.valueOf(localScore.getLocalId())});
    }

    private static ContentValues toContentValues(LocalScore localScore) {
        Score score = localScore.getScore();

        ContentValues values = new ContentValues();
        values.put("missionIds", SidekickUtils.toJsonArray(score.getMissionIds()));
        values.put("userId", score.getUserId());
        if (score.getDate() != null) {
            values.put("endDate", score.getDate().getValue());
        }
        values.put("startDate", localScore.getStartDate());
        values.put("value", SidekickUtils.toJsonArray(score.getValue()));
        values.put("happyHourMissionId", score.getHappyHourMissionId());

        return values;
    }

    public static void removeMissionScores() {
        // Deletes each open score of the current user that contains a mission returned for 102 and
        // 202; a score matching several missions is deleted on the first match and later calls
        // remove no rows.
        List<Mission> missions = MissionDao.getByCategoryAndType(102, 202);
        List<LocalScore> scoreList = ScoreStore.queryScores(null, SessionManager.getInstance().getCurrentUserId());

        for (Mission mission : missions) {
            for (LocalScore score : scoreList) {
                if (score.getScore().getMissionIds().contains(mission.getId())) {
                    deleteScore(score.getLocalId());
                }
            }
        }
    }

    /**
     * Returns the started but not yet ended scores of the user. When a mission id is given,
     * only the first score containing that mission is returned.
     */
    public static ArrayList<LocalScore> queryScores(@Nullable Long missionId, long userId) {

        ArrayList<LocalScore> scoreList;

        // A user id of -1 yields an empty list without querying the database.
        if (userId != -1L) {
            Cursor cursor = SidekickApplication.getDatabase().query(
                    "Score", null,
                    "endDate IS null AND startDate IS NOT null AND userId = ?",
                    new String[]{String.valueOf(userId)}, null, null, null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();

            scoreList = new ArrayList<>();

            while (!cursor.isAfterLast()) {
                LocalScore score = ScoreStore.readScore(cursor);

                if (missionId != null) {
                    // For example, open scores [3] and [5, 3] with missionId 3 return only
                    // whichever row the cursor yields first.
                    if (score.getScore().getMissionIds().contains(missionId)) {
                        scoreList.add(score);
                        break;
                    }
                } else {
                    scoreList.add(score);
                }

                cursor.moveToNext();
            }

            cursor.close();
        } else {
            scoreList = new ArrayList<>();
        }

        return scoreList;
    }

    // Collects the first mission id of every open score of the user.
    public static HashSet<Long> getMissionIds(long userId) {
        List<LocalScore> scores = queryScores(null, userId);
        HashSet<Long> missionIds = new HashSet<>();

        for (LocalScore score : scores) {
            // Each open score needs at least one mission id, since get(0) throws on an empty list;
            // scores sharing a first id add it only once.
            missionIds.add(score.getScore().getMissionIds().get(0));
        }
        return missionIds;
    }

    /**
     * The cursor must be positioned on a row that includes _id and every column written by
     * toContentValues.
     */
    public static LocalScore readScore(Cursor cursor) {
        Score score = new Score();

        List<Long> missions = SidekickUtils.jsonToTypedList(
                SidekickUtils.getString(cursor, "missionIds"),
                Long.class);
        score.setMissionIds(missions);

        long endDate = cursor.getLong(cursor.getColumnIndex("endDate"));
        // A NULL endDate reads back as 0, so only positive values count as an end date and open
        // scores keep a null date.
        if (endDate > 0) {
            score.setDate(new DateTime(endDate));
        }

        List<Double> values = SidekickUtils.jsonToTypedList(
                SidekickUtils.getString(cursor, "value"),
                Double.class);
        score.setValue(values);

        score.setHappyHourMissionId(SidekickUtils.getLong(cursor, "happyHourMissionId"));
        score.setUserId(SidekickUtils.getLong(cursor, "userId"));

        Long startDate = SidekickUtils.getLong(cursor, "startDate");
        // A missing start date becomes 0.
        long startDateLong = startDate != null ? startDate : 0L;

        LocalScore localScore = new LocalScore(score, startDateLong);
        localScore.setLocalId(cursor.getLong(cursor.getColumnIndex("_id")));
        return localScore;
    }
}
