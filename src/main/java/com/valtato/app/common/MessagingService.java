package com.valtato.app.common;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valtato.app.SQLite.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores each push message as an unseen Notification row. Its type is the channel key the
 * message names, or "general"; the badges, the inbox and the channels read these rows.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String type = remoteMessage.getData() == null ? null : remoteMessage.getData().get("type");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", remoteMessage.getMessageId());
        contentValues.put("title", remoteMessage.getNotification().getTitle());
        contentValues.put("body", remoteMessage.getNotification().getBody());
        contentValues.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        contentValues.put("seen", "false");
        contentValues.put("type", type == null || type.isEmpty() ? "general" : type);
        SQLiteDatabase db = new DatabaseHelper(this).getWritableDatabase();
        db.insertWithOnConflict("Notification", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
