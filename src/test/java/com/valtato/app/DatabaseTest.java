/*
 * Checks the SQLite schema built by DatabaseHelper against how the app uses it: PutDB storing user
 * JSON, DeleteDB clearing tables, and replace-on-conflict inserts into UserChannel. Every read
 * opens a new helper on the Robolectric application, so it sees what the code under test wrote
 * through its own connections.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.SQLite.DeleteDB;
import com.valtato.app.SQLite.PutDB;

import org.junit.Test;

/** The schema serves the code that reads and writes it. */
public class DatabaseTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts rows with SELECT * and the cursor size; the table name is concatenated into the SQL,
     * and this file passes it only fixed literals.
     */
    private int count(String table) {
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT * FROM " + table, null)) {
            return c.getCount();
        }
    }

    @Test
    public void putDbStoresAUserOnceAndSkipsTheSameJson() {
        // Two identical JSON strings leave one row, while a different string adds a second, so
        // duplicates are judged by the JSON text.
        new PutDB().PutDB("{\"status\":\"true\"}", context);
        new PutDB().PutDB("{\"status\":\"true\"}", context);
        assertEquals(1, count("UserInfo"));
        new PutDB().PutDB("{\"status\":\"false\"}", context);
        assertEquals(2, count("UserInfo"));
    }

    @Test
    public void deleteDbEmptiesTheFiveTables() {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // Each insert names its columns, so a missing column throws here; these lines pin the
        // schema as well as filling one row per table.
        db.execSQL("INSERT INTO UserInfo (json) VALUES (?)", new Object[]{"{}"});
        db.execSQL("INSERT INTO Story (id, seen, file, date) VALUES (?, ?, ?, ?)", new Object[]{"1", "true", "a.png", "2024-01-01"});
        db.execSQL("INSERT INTO ChannelFile (id, filename, date, route) VALUES (?, ?, ?, ?)", new Object[]{"5", "a.pdf", "2024-01-01", "0"});
        db.execSQL("INSERT INTO Notification (id, title, body, date, seen, type) VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"n", "t", "b", "2024-01-01 10:00:00", "false", "general"});
        db.execSQL("INSERT INTO UserChannel (id, chsupport, chsupport_name, switchstatus) VALUES (?, ?, ?, ?)", new Object[]{"0", "general", "سایر", "true"});
        new DeleteDB().DeleteDB(context);
        for (String table : new String[]{"UserInfo", "Story", "ChannelFile", "Notification", "UserChannel"}) {
            // The table name is the assertion message, so a failure names the table DeleteDB left
            // non-empty.
            assertEquals(table, 0, count(table));
        }
    }

    @Test
    public void userChannelInsertWithAnExistingIdReplacesTheRow() {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("id", "12");
        row.put("chsupport", "technical");
        row.put("chsupport_name", "پشتیبانی");
        row.put("switchstatus", "true");
        // Inserting id 12 twice with CONFLICT_REPLACE leaves one row holding the second
        // switchstatus, which requires id to carry a unique or primary key constraint.
        db.insertWithOnConflict("UserChannel", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        row.put("switchstatus", "false");
        db.insertWithOnConflict("UserChannel", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        try (Cursor c = db.rawQuery("SELECT switchstatus FROM UserChannel WHERE id = ?", new String[]{"12"})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("false", c.getString(0));
        }
    }
}
