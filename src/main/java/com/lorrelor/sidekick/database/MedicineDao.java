/*
 * Instance methods that add, rename and delete rows of the Medicine table in the shared app
 * database, addressing rows by their _id.
 */
package com.lorrelor.sidekick.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lorrelor.sidekick.SidekickApplication;

import java.util.ArrayList;

public class MedicineDao {

    /**
     * Returns the new row's _id, or -1 when SQLite rejects the insert.
     */
    public long insert(String medicine) {
        final ContentValues values = new ContentValues();
        values.put("medicine", medicine);
        return SidekickApplication.getDatabase().insert("Medicine", null, values);
    }

    public void update(long id, String medicine) {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        final ContentValues values = new ContentValues();
        values.put("medicine", medicine);

        db.update("Medicine", values, "_id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteByIds(ArrayList<Long> ids) {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        db.beginTransaction();
        try {
            // All deletes commit together; an id with no row deletes nothing, and a null id
            // becomes the string "null", which matches no row.
            for (Long id : ids) {
                db.delete("Medicine", "_id = ?", new String[]{String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
