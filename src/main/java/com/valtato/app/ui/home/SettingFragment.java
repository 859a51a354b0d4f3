/*
 * Reads every row of the UserChannel table from the app's SQLite database and shows the rows as a
 * vertical list through SettingAdapter. onCreateView finds the RecyclerView first and then calls
 * getSettings, which needs that field. getSettings rebuilds SettingList from scratch, attaches a
 * new adapter and layout manager, and then closes the cursor and the helper.
 */
package com.valtato.app.ui.home;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Adapter.SettingAdapter;
import com.valtato.app.R;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.SettingModel;

import java.util.ArrayList;

public class SettingFragment extends Fragment {
    /**
     * Both are replaced on every getSettings call; the helper is closed when the load ends.
     */
    public DatabaseHelper DatabaseHelper;
    public SQLiteDatabase db ;

    public  ArrayList<SettingModel> SettingList = new ArrayList<>();
    RecyclerView SettingsRecycleView ;

    private void getSettings() {
        Cursor cursor = null;
        try {
            // The list is emptied first, so loading again does not duplicate rows.
            SettingList.clear();
            DatabaseHelper = new DatabaseHelper(getContext());
            db = DatabaseHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM UserChannel", null);
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for a missing column and getString then throws. The
                // catch leaves the rows read so far in the list, with no adapter set.
                @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("id"));
                @SuppressLint("Range") String chSupport = cursor.getString(cursor.getColumnIndex("chsupport"));
                @SuppressLint("Range") String switchStatus = cursor.getString(cursor.getColumnIndex("switchstatus"));
                @SuppressLint("Range") String chSupport_name = cursor.getString(cursor.getColumnIndex("chsupport_name"));

                // The constructor takes id, support value, name, then switch status, which is not
                // the order the columns are read in.
                SettingModel setting = new SettingModel(id, chSupport,chSupport_name,switchStatus);
                SettingList.add(setting);
            }
            SettingAdapter resultCourseAdapter = new SettingAdapter(getContext(), SettingList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            SettingsRecycleView.setLayoutManager(linearLayoutManager);
            SettingsRecycleView.setAdapter(resultCourseAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor and the database are closed however the load ends.
            if (cursor != null) {
                cursor.close();
            }
            // Closing the helper also closes the database opened through it.
            if (DatabaseHelper != null) {
                DatabaseHelper.close();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        SettingsRecycleView = view.findViewById(R.id.SettingsRecycleView);
        getSettings();
        return view;
    }
}
