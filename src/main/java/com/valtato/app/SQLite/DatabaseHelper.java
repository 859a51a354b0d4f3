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
        // The schema version is fixed at 1 and onCreate and onUpgrade are empty. This helper
        // creates no tables, so the tables queried elsewhere must already exist in DBNAME.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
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
