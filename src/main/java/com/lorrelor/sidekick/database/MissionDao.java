/*
 * Static helpers that map Mission objects to rows of the Mission table in the shared app database
 * and back. replaceAll rewrites the whole table from a list, turning each list field into JSON
 * text; the three readers run a query and pass each row to fromCursor, which decodes those fields
 * with element types matching how they were written. Each reader closes its cursor before
 * returning, and the writer runs in one transaction.
 */
package com.lorrelor.sidekick.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;
import java.util.List;

public class MissionDao {

    /**
     * Synchronized on the MissionDao class, so two replaceAll calls run one after the other; the
     * readers take no lock. The delete and all inserts share one transaction, so an exception
     * before setTransactionSuccessful keeps the previous missions.
     */
    static synchronized public void replaceAll(List<Mission> missions) {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        db.beginTransaction();
        try {
            db.delete("Mission", null, null);
            for (Mission mission : missions) {
                ContentValues values = new ContentValues();
                values.put("_id", mission.getId());
                values.put("name", mission.getName());
                values.put("instructions", mission.getInstructions());
                values.put("details", mission.getDetails());
                values.put("detailsImageName", mission.getDetailsImageName());
                // List fields are written as JSON arrays in TEXT columns; fromCursor must read
                // each back with the same element type, e.g. kicksPerValue as Double.
                values.put("kicksPerValue", SidekickUtils.toJsonArray(mission.getKicksPerValue()));
                values.put("desiredDuration", mission.getDesiredDuration());
                values.put("maxKicksPerDay", mission.getMaxKicksPerDay());
                values.put("unit", SidekickUtils.toJsonArray(mission.getUnit()));
                values.put("imageName", mission.getImageName());
                values.put("animationName", mission.getAnimationName());
                // The model's order is kept in the sort column; fromCursor reads it back from the
                // same name.
                values.put("sort", mission.getOrder());
                values.put("categoryId", mission.getCategoryId());
                values.put("typeId", mission.getTypeId());
                values.put("customId", mission.getCustomId());
                values.put("unitTitles", SidekickUtils.toJsonArray(mission.getUnitTitles()));
                values.put("selectionMin", SidekickUtils.toJsonArray(mission.getSelectionMin()));
                values.put("selectionMax", SidekickUtils.toJsonArray(mission.getSelectionMax()));
                values.put("selectionStep", SidekickUtils.toJsonArray(mission.getSelectionStep()));
                values.put("selectionDefault", SidekickUtils.toJsonArray(mission.getSelectionDefault()));
                values.put("audioUrl", mission.getAudioUrl());
                db.insert("Mission", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the mission with this _id or null when none exists; a null id is bound as the text
     * "null" and so also yields null.
     */
    public static Mission getById(Long missionId) {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        final Cursor cursor = db.query("Mission", null, "_id = ?", new String[]{String.valueOf(missionId)}, null, null, null);
        cursor.moveToFirst();
        Mission mission = null;
        if (!cursor.isAfterLast()) {
            mission = fromCursor(cursor);
        }
        cursor.close();
        return mission;
    }

    /**
     * Returns every mission matching both ids, in no set order; when none match the list is empty,
     * never null.
     */
    public static ArrayList<Mission> getByCategoryAndType(int categoryId, int typeId) {
        ArrayList<Mission> missions = new ArrayList<>();
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        final Cursor cursor = db.query("Mission", null, "categoryId = ? AND typeId = ?",
                new String[]{String.valueOf(categoryId), String.valueOf(typeId)}, null, null, null);
        cursor.moveToFirst();
        Mission mission;
        while (!cursor.isAfterLast()) {
            mission = fromCursor(cursor);
            missions.add(mission);
            cursor.moveToNext();
        }
        cursor.close();
        return missions;
    }

    /**
     * The cursor must carry the Mission columns: _id and name are read directly, and
     * getColumnIndex gives -1 for a column the cursor lacks. selectionDefault decodes as Integer
     * while the other selection lists decode as Double.
     */
    public static Mission fromCursor(Cursor cursor) {
        final Mission mission = new Mission();
        mission.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        mission.setName(cursor.getString(cursor.getColumnIndex("name")));
        mission.setInstructions(SidekickUtils.getString(cursor, "instructions"));
        mission.setDetails(SidekickUtils.getString(cursor, "details"));
        mission.setDetailsImageName(SidekickUtils.getString(cursor, "detailsImageName"));
        mission.setKicksPerValue(SidekickUtils.jsonToTypedList(SidekickUtils.getString(cursor, "kicksPerValue"), Double.class));
        mission.setDesiredDuration(SidekickUtils.getInteger(cursor, "desiredDuration"));
        mission.setMaxKicksPerDay(SidekickUtils.getInteger(cursor, "maxKicksPerDay"));
        mission.setUnit(SidekickUtils.jsonToTypedList(SidekickUtils.getString(cursor, "unit"), String.class));
        mission.setImageName(SidekickUtils.getString(cursor, "imageName"));
        mission.setAnimationName(SidekickUtils.getString(cursor, "animationName"));
        mission.setOrder(SidekickUtils.getInteger(cursor, "sort"));
        mission.setCategoryId(SidekickUtils.getInteger(cursor, "categoryId"));
        mission.setTypeId(SidekickUtils.getInteger(cursor, "typeId"));
        mission.setCustomId(SidekickUtils.getInteger(cursor, "customId"));
        mission.setUnitTitles(SidekickUtils.jsonToTypedList(SidekickUtils.getString(cursor, "unitTitles"), String.class));
        mission.setSelectionMin(SidekickUtils.jsonToTypedList(SidekickUtils.getString(cursor, "selectionMin"), Double.class));
        mission.setSelectionMax(SidekickUtils.jsonToTypedList(SidekickUtils.getString(cursor, "selectionMax"), Double.class));
        mission.setSelectionStep(SidekickUtils.jsonToTypedList(SidekickUtils.getString(cursor, "selectionStep"), Double.class));
        mission.setSelectionDefault(SidekickUtils.jsonToTypedList(SidekickUtils.getString(cursor, "selectionDefault"), Integer.class));
        mission.setAudioUrl(SidekickUtils.getString(cursor, "audioUrl"));
        return mission;
    }

    public static ArrayList<Mission> getByIds(List<Long> ids) {
        ArrayList<Mission> missions = new ArrayList<>();
        // Builds one placeholder per id so the values are bound rather than written into the SQL;
        // e.g. ids [3, 8, 5] give "_id IN (?, ?, ?)" with arguments "3", "8", "5".
        StringBuilder where = new StringBuilder("_id IN (");
        final String[] selectionArgs = new String[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            Long missionId = ids.get(i);
            selectionArgs[i] = String.valueOf(missionId);
            where.append("?");
            // The separator goes between placeholders only, so two ids give "?, ?".
            if (i != ids.size() - 1) {
                where.append(", ");
            }
        }
        where.append(")");

        final SQLiteDatabase db = SidekickApplication.getDatabase();
        // Rows come back sorted by categoryId then typeId, not in the order of ids; an id with no
        // row is skipped and a repeated id still yields one row. An empty list builds "_id IN ()",
        // which SQLite accepts and which matches nothing.
        final Cursor cursor = db.query("Mission", null, where.toString(), selectionArgs, null, null, "categoryId, typeId");
        cursor.moveToFirst();
        Mission mission;
        while (!cursor.isAfterLast()) {
            mission = fromCursor(cursor);
            missions.add(mission);
            cursor.moveToNext();
        }
        cursor.close();
        return missions;
    }
}
