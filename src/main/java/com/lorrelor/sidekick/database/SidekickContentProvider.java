/*
 * Read-only content provider that exposes five tables of the app database through content URIs
 * under one authority. URI_MATCHER maps each path to a code, query turns that code into a table
 * name for SQLiteQueryBuilder and runs the caller's projection, selection and sort against a
 * readable database, and getType and every write method throw. The Recommendation table has no
 * URI.
 */
package com.lorrelor.sidekick.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;

public class SidekickContentProvider extends ContentProvider {
    /**
     * Built with NO_MATCH (-1) as the root code, so any URI not added in the static block matches
     * nothing and query throws.
     */
    private static final UriMatcher URI_MATCHER;
    public static final Uri CONTENT_URI;
    /**
     * Created in onCreate; SQLiteOpenHelper opens the database file only on the first
     * getReadableDatabase call.
     */
    private SidekickDatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = new SidekickDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder cursorBuilder = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case 100: {
                cursorBuilder.setTables("Mission");
                break;
            }
            case 101: {
                cursorBuilder.setTables("Score");
                break;
            }
            case 102: {
                cursorBuilder.setTables("Medicine");
                break;
            }
            case 103: {
                cursorBuilder.setTables("Message");
                break;
            }
            case 104: {
                cursorBuilder.setTables("HappyHourMission");
                break;
            }
            default: {
                throw new IllegalArgumentException(String.format("Unknown URI: %s", uri.toString()));
            }
        }
        final SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        final Cursor query = cursorBuilder.query(readableDatabase, projection, selection, selectionArgs, null, null, sortOrder);
        if (query != null) {
            // Lets the cursor's content observers fire when a change is notified for this URI.
            query.setNotificationUri(this.getContext().getContentResolver(), uri);
        }
        return query;
    }

    /**
     * Unsupported: callers get a RuntimeException, and the write methods below do the same.
     */
    @Override
    public String getType(@NonNull Uri uri) {
        throw new RuntimeException("getType is not supported for " + getClass().getSimpleName());
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        throw new RuntimeException("insert is not supported for " + getClass().getSimpleName());
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new RuntimeException("delete is not supported for " + getClass().getSimpleName());
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new RuntimeException("update is not supported for " + getClass().getSimpleName());
    }

    static {
        (URI_MATCHER = new UriMatcher(-1)).addURI("com.lorrelor.sidekick.smartfren.provider", "sidekick/missions", 100);
        // Each path under the authority gets its own code; these codes must match the cases in
        // query.
        SidekickContentProvider.URI_MATCHER.addURI("com.lorrelor.sidekick.smartfren.provider", "sidekick/scores", 101);
        SidekickContentProvider.URI_MATCHER.addURI("com.lorrelor.sidekick.smartfren.provider", "sidekick/medicines", 102);
        SidekickContentProvider.URI_MATCHER.addURI("com.lorrelor.sidekick.smartfren.provider", "sidekick/messages", 103);
        SidekickContentProvider.URI_MATCHER.addURI("com.lorrelor.sidekick.smartfren.provider", "sidekick/happyhourmissions", 104);
        // Base URI; appending a path such as /missions gives a URI the matcher knows.
        CONTENT_URI = Uri.parse("content://com.lorrelor.sidekick.smartfren.provider/sidekick");
    }
}
