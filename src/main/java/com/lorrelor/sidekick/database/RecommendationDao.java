/*
 * Static helpers for the Recommendation table: replaceAll rewrites it in one transaction,
 * getByWeekDay returns the rows for one week day, and fromCursor rebuilds each row. Each
 * recommendation stores its happy-hour missions twice, as a JSON list of full HappyHourMission
 * objects and as a JSON array of ids; the HappyHourMission table itself is not written here.
 */
package com.lorrelor.sidekick.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.HappyHourMission;
import is.sidekick.app.sidekickendpoint.model.Recommendation;

import java.util.ArrayList;
import java.util.List;

public class RecommendationDao {
    public static void replaceAll(List<Recommendation> recommendations) {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        db.beginTransaction();
        try {
            // An exception before setTransactionSuccessful rolls back this delete as well.
            db.delete("Recommendation", null, null);
            for (Recommendation rec : recommendations) {
                ContentValues values = new ContentValues();
                values.put("_id", rec.getId());
                values.put("weekDay", rec.getWeekDay());
                // Full objects go through listToJson while the ids use toJsonArray; fromCursor
                // must read them back with jsonToList and jsonToTypedList in the same pairing.
                values.put("happyHourMissions", SidekickUtils.listToJson(rec.getHappyHourMissions()));
                values.put("happyHourMissionIds", SidekickUtils.toJsonArray(rec.getHappyHourMissionIds()));
                db.insert("Recommendation", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns all rows for the day in no set order; a day with none gives an empty list, not null.
     */
    public static List<Recommendation> getByWeekDay(int weekDay) {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        final Cursor cursor = db.query("Recommendation", null, "weekDay = ?",
                new String[]{String.valueOf(weekDay)}, null, null, null);

        cursor.moveToFirst();
        ArrayList<Recommendation> recommendations = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            recommendations.add(fromCursor(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return recommendations;
    }

    public static Recommendation fromCursor(Cursor cursor) {
        final Recommendation recommendation = new Recommendation();
        recommendation.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        recommendation.setWeekDay(SidekickUtils.getInteger(cursor, "weekDay"));
        recommendation.setHappyHourMissions(SidekickUtils.jsonToList(SidekickUtils.getString(cursor, "happyHourMissions"), HappyHourMission.class));
        recommendation.setHappyHourMissionIds(SidekickUtils.jsonToTypedList(SidekickUtils.getString(cursor, "happyHourMissionIds"), Long.class));
        return recommendation;
    }
}
