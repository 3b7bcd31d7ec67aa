/*
 * Static helpers that keep the HappyHourMission table of the database from
 * SidekickApplication.getDatabase() in step with HappyHourMission objects. replaceAll swaps the
 * whole table for a new list, getRandomMission reads back one row chosen at random, and fromCursor
 * turns the current cursor row into an object, decoding the stored JSON list of mission IDs.
 * Column names must match the table that SidekickDatabaseHelper creates.
 */
package com.lorrelor.sidekick.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.HappyHourMission;

import java.util.List;

public class HappyHourMissionDao {


    /**
     * Deletes every row and inserts the given list in one transaction, so an exception before
     * setTransactionSuccessful leaves the old rows in place; an empty list empties the table.
     */
    public static void replaceAll(List<HappyHourMission> missions) {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        db.beginTransaction();
        try {
            db.delete("HappyHourMission", null, null);
            for (HappyHourMission hm : missions) {
                ContentValues values = new ContentValues();
                values.put("_id", hm.getId());
                values.put("isRecommendation", hm.getRecommendation());
                values.put("multiplier", hm.getMultiplier());
                values.put("missionIds", SidekickUtils.toJsonArray(hm.getMissionIds()));
                values.put("playlistId", hm.getPlaylistId());
                db.insert("HappyHourMission", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static HappyHourMission getRandomMission() {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        // ORDER BY RANDOM() LIMIT 1 picks one row; on an empty table the cursor is past its end at
        // once and null is returned.
        final Cursor cursor = db.query("HappyHourMission", null, null, null, null, null, "RANDOM()", "1");
        cursor.moveToFirst();
        HappyHourMission hm = null;
        if (!cursor.isAfterLast()) {
            hm = fromCursor(cursor);
        }
        cursor.close();
        return hm;
    }

    public static HappyHourMission fromCursor(Cursor cursor) {
        final HappyHourMission hm = new HappyHourMission();
        hm.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        Integer isRecommendation = SidekickUtils.getInteger(cursor, "isRecommendation");
        // The boolean was stored as 1 or 0; null or any other number reads back as false.
        hm.setRecommendation(isRecommendation != null && isRecommendation == 1);
        hm.setMultiplier(SidekickUtils.getDouble(cursor, "multiplier"));
        hm.setMissionIds(SidekickUtils.jsonToTypedList(SidekickUtils.getString(cursor, "missionIds"), Long.class));
        hm.setPlaylistId(SidekickUtils.getLong(cursor, "playlistId"));
        return hm;
    }
}
