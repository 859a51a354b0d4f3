/*
 * Saves a JSON string as a row of UserInfo unless an identical row is already stored.
 */
package com.valtato.app.SQLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class PutDB {
    public DatabaseHelper DatabaseHelper;
    public SQLiteDatabase db;

    public void PutDB(String json, Context ctx) {
        try {

            DatabaseHelper = new DatabaseHelper(ctx);
            db = DatabaseHelper.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put("json", json);
            // Any row with the same json text means the string is already stored, so the method
            // returns without inserting.
            Cursor Cuser = db.rawQuery("SELECT * FROM " + "UserInfo" + " WHERE " + "json" + "= ?", new String[]{String.valueOf(json)});
            while (Cuser.moveToNext()) {
                Log.e("Repted", "ReptedRecord");
                return;
            }
            // Because json is UNIQUE, CONFLICT_REPLACE would replace an equal row rather than
            // fail; each different JSON string gets its own row.
            db.insertWithOnConflict("UserInfo", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            db.close();
            Log.e("inserted", "insert!!!!!!!");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
