package com.valtato.app.SQLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "db.db";
    public static final String DBLOCATION = "/data/data/com.valtato.app/databases/";
    public final Context mContext;
    private SQLiteDatabase mDatabase;

    public DatabaseHelper(Context context) {
        // The schema version is fixed at 1; onCreate makes the five tables the app uses.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UserInfo is read by position, so json must stay its first column. The other tables are
        // keyed by id, so an insert with CONFLICT_REPLACE replaces the row with that id.
        db.execSQL("CREATE TABLE UserInfo (json TEXT UNIQUE)");
        db.execSQL("CREATE TABLE Story (id TEXT PRIMARY KEY, seen TEXT, file TEXT, date TEXT)");
        db.execSQL("CREATE TABLE ChannelFile (id TEXT PRIMARY KEY, filename TEXT, date TEXT, route TEXT)");
        db.execSQL("CREATE TABLE Notification (id TEXT PRIMARY KEY, title TEXT, body TEXT, date TEXT, seen TEXT, type TEXT)");
        db.execSQL("CREATE TABLE UserChannel (id TEXT PRIMARY KEY, chsupport TEXT, chsupport_name TEXT, switchstatus TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Write-ahead logging is turned off on every open.
        db.disableWriteAheadLogging();
    }

    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // getReadableDatabase normally returns an open database, so the direct open below runs
        // only if it does not.
        mDatabase = this.getReadableDatabase();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }


    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }
}
