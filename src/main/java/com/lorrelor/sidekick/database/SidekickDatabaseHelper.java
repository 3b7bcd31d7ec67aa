/*
 * Creates and upgrades the schema of the Sidekick.db SQLite file. onCreate builds every table and
 * index at the current VERSION for a new install; onUpgrade walks an existing file forward one
 * version step at a time. Both must end with the same schema, so a change to a table needs a
 * matching onCreate edit and a new upgrade case.
 */
package com.lorrelor.sidekick.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SidekickDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored and the new number on the
     * next open.
     */
    private static final int VERSION = 7;

    public SidekickDatabaseHelper(Context context) {
        super(context, "Sidekick.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Must list every column MissionDao reads and writes, including audioUrl from the version
        // 6 step.
        sqLiteDatabase.execSQL(this.createTableSql("Mission",
                "(_id INTEGER PRIMARY KEY, name TEXT, instructions TEXT, details TEXT, detailsImageName TEXT, kicksPerValue TEXT, desiredDuration INTEGER, maxKicksPerDay INTEGER, unit TEXT, imageName TEXT, animationName TEXT, animationImageNames TEXT, sort INTEGER, categoryId INTEGER, typeId INTEGER, customId INTEGER, unitTitles TEXT, selectionMin TEXT, selectionMax TEXT, selectionStep TEXT, selectionDefault TEXT, audioUrl TEXT)"));
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS category_index on Mission(categoryId)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS type_index on Mission(typeId)");
        sqLiteDatabase.execSQL(this.createTableSql("Score",
                "(_id INTEGER PRIMARY KEY, missionIds TEXT, userId INTEGER, endDate INTEGER, startDate INTEGER, value TEXT, happyHourMissionId INTEGER)"));
        sqLiteDatabase.execSQL(this.createTableSql("Medicine", "(_id INTEGER PRIMARY KEY, medicine TEXT)"));
        // Same definition that the version 5 upgrade step re-creates.
        sqLiteDatabase.execSQL(this.createTableSql("Message", "(_id INTEGER PRIMARY KEY, receiverId INTEGER,message TEXT, createdDate INTEGER, author TEXT)"));
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS receiver_index on Message(receiverId)");
        sqLiteDatabase.execSQL(this.createTableSql("HappyHourMission", "(_id INTEGER PRIMARY KEY, isRecommendation INTEGER, multiplier INTEGER, missionIds TEXT, playlistId INTEGER)"));
        sqLiteDatabase.execSQL(this.createTableSql("Recommendation", "(_id INTEGER PRIMARY KEY, weekDay INTEGER, happyHourMissions TEXT, happyHourMissionIds TEXT)"));
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS weekday_index on Recommendation(weekDay)");
    }

    /**
     * E.g. ("Medicine", "(_id INTEGER PRIMARY KEY, medicine TEXT)") gives "CREATE TABLE IF NOT
     * EXISTS Medicine (_id INTEGER PRIMARY KEY, medicine TEXT)"; IF NOT EXISTS lets it run again
     * on an existing table.
     */
    private String createTableSql(String tableName, String schema) {
        return String.format("CREATE TABLE IF NOT EXISTS %s %s", tableName, schema);
    }

    /**
     * E.g. oldVersion 5 and newVersion 7 run steps 6 and 7; oldVersion 2 runs steps 4 through 7.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Each case runs the step for one version, in order from oldVersion + 1 up to newVersion.
        // Versions before 4 have no steps of their own, so an older install starts at step 4.
        for (int version = Math.max(oldVersion + 1, 4); version <= newVersion; version++) switch (version) {
            case 4:
                sqLiteDatabase.execSQL("ALTER TABLE Message ADD receiverId INTEGER");
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS receiver_index on Message(receiverId)");
                break;
            case 5:
                // Drops the Message table with all stored messages, then rebuilds it with the
                // current columns.
                sqLiteDatabase.execSQL("DROP INDEX IF EXISTS receiver_index");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Message");
                sqLiteDatabase.execSQL(this.createTableSql("Message", "(_id INTEGER PRIMARY KEY, receiverId INTEGER,message TEXT, createdDate INTEGER, author TEXT)"));
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS receiver_index on Message(receiverId)");
                break;
            case 6:
                // Adds the audioUrl column that MissionDao reads and writes.
                sqLiteDatabase.execSQL("ALTER TABLE Mission ADD audioUrl TEXT");
                break;
            case 7:
                // Matches the Recommendation definition in onCreate, which RecommendationDao
                // relies on.
                sqLiteDatabase.execSQL(this.createTableSql("Recommendation", "(_id INTEGER PRIMARY KEY, weekDay INTEGER, happyHourMissions TEXT, happyHourMissionIds TEXT)"));
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS weekday_index on Recommendation(weekDay)");
                break;
            // Any other version step re-runs onCreate. That only adds missing tables and
            // indexes; existing tables keep their current columns.
            default:
                this.onCreate(sqLiteDatabase);
                break;
        }
    }
}
