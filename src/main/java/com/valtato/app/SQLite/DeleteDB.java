/*
 * Empties the five tables that DatabaseHelper.onCreate makes, leaving the tables themselves in
 * place.
 */
package com.valtato.app.SQLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DeleteDB {
    public DatabaseHelper  DatabaseHelper;
    public SQLiteDatabase db;

    /**
     * Despite sharing the class name, this is an ordinary method, so callers construct the object
     * first and then call it, as GetDB does.
     */
    public void DeleteDB(Context ctx) {
        DatabaseHelper = new DatabaseHelper(ctx);
        db = DatabaseHelper.getWritableDatabase();
        Log.e("db","delete");
        db.execSQL("DELETE FROM " + "UserInfo");
        db.execSQL("DELETE FROM " + "Story");
        db.execSQL("DELETE FROM " + "ChannelFile");
        db.execSQL("DELETE FROM " + "Notification");
        db.execSQL("DELETE FROM " + "UserChannel");
    }
}
