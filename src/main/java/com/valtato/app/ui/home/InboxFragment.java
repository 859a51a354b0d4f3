/*
 * Lists notifications of type "general" stored in the local SQLite Notification table and marks
 * them seen. On creation prepareNotification builds the list first and SeenNotification then sets
 * seen to "true" on the same rows, so the first list holds seen values from before the marking. A
 * swipe refresh rebuilds the list after two seconds. The list, the RecyclerView and
 * isInboxFragment are static, so they are shared beyond this instance.
 */
package com.valtato.app.ui.home;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.InboxAdapter;
import com.valtato.app.Model.InboxModel;
import com.valtato.app.R;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.ConvertToJAlali;

import java.util.ArrayList;

public class InboxFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static and shared. Each prepareNotification clears it and fills it again.
     */
    public static ArrayList<InboxModel> NotificationArrayList = new ArrayList<>();
    public DatabaseHelper DatabaseHelper;
    public static RecyclerView NotificationRecycleView;
    public RecyclerView ChannelNameRecycle;
    public SQLiteDatabase db;
    public static boolean isInboxFragment;
    Context context;
    TextView NoNotification;
    private androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Set true here. Nothing in this class sets it back to false.
        isInboxFragment = true;
        NoNotification = view.findViewById(R.id.NoNotification);
        mSwipeRefreshLayout = view.findViewById(R.id.Swipe);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        NotificationRecycleView = view.findViewById(R.id.NotificationRecycleView);
        prepareNotification();
        SeenNotification("general");
        return view;
    }
    @Override
    public void onRefresh() {
        // Waits two seconds, then rebuilds the list and stops the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen left in the meantime is not refreshed.
                if (getContext() == null) {
                    return;
                }
                prepareNotification();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }
    /**
     * The lint suppression covers getColumnIndex, which returns -1 for a missing column.
     */
    @SuppressLint("Range")
    public void prepareNotification() {
        // Each call builds a new helper and opens the writable database again.
        DatabaseHelper = new DatabaseHelper(getContext());
        db = DatabaseHelper.getWritableDatabase();

        NotificationArrayList.clear();
        ConvertToJAlali convertToJAlali = new ConvertToJAlali();
        if (db != null && db.isOpen()) {
            String sql = "select * from Notification where type = ?  ";

            // The type is bound as a parameter. Only rows whose type is "general" are read.
            Cursor cursor = db.rawQuery(sql, new String[]{"general"});
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String body = cursor.getString(cursor.getColumnIndex("body"));
                String gre_date = cursor.getString(cursor.getColumnIndex("date"));
                String seen = cursor.getString(cursor.getColumnIndex("seen"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String date = convertToJAlali.ConvertDate(gre_date);
                InboxModel inboxModel = new InboxModel(id, title, body, date, seen);
                NotificationArrayList.add(inboxModel);
            }
            InboxAdapter channelAdapter = new InboxAdapter(context, NotificationArrayList);
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            NotificationRecycleView.setLayoutManager(llm);
            NotificationRecycleView.setAdapter(channelAdapter);
            // Switches to NoNotification when no general rows exist.
            if (NotificationArrayList.size() == 0) {
                NotificationRecycleView.setVisibility(View.GONE);
                NoNotification.setVisibility(View.VISIBLE);
            } else {
                NoNotification.setVisibility(View.GONE);
                NotificationRecycleView.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("Range")
    private void SeenNotification(String type) {
        DatabaseHelper = new DatabaseHelper(getContext());
        db = DatabaseHelper.getWritableDatabase();
        if (db != null && db.isOpen()) {
            String sql = "select * from Notification where type = ?" ;

            Cursor cursor = db.rawQuery(sql, new String[]{type});
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                // Marked seen, not deleted, so the inbox still lists it while the badges drop it.
                ContentValues values = new ContentValues();
                values.put("seen", "true");
                // Updates by row id. The logged count is the number of rows changed.
                int count = db.update("Notification", values, "id=?", new String[]{id});
                Log.e("seen", String.valueOf(count));
                // Runs inside the loop, so the badges are hidden only when at least one row of
                // this type exists.
                MainActivity.general_notification_badge.setVisibility(View.GONE);
                MainActivity.DrawerGeneralNotification.setVisibility(View.GONE);
            }
        }
    }
}
