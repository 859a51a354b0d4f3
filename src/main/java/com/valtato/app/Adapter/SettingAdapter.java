/*
 * Shows one switch row per notification channel and keeps each switch in step with a Firebase
 * Cloud Messaging topic subscription and a local SQLite row. onBindViewHolder sets the switch from
 * the model's status string and builds the label. A check change then calls setSubscribeToTopic or
 * setUnSubscribeToTopic. Both send the topic request and, without waiting for its result, call
 * InsertSubscribToDB to write the new status. The asynchronous result is only logged.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.R;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.SettingModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.suke.widget.SwitchButton;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {
    Context mc;
    private final List<SettingModel> ModelArrayList;
    public SQLiteDatabase db;
    /**
     * Both database fields are reassigned on every InsertSubscribToDB call and closed at the end
     * of a write that succeeds, so neither holds an open connection between writes.
     */
    public DatabaseHelper DatabaseHelper;

    public SettingAdapter(Context mc, List<SettingModel> ModelArrayList) {
        this.mc = mc;
        this.ModelArrayList = ModelArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final SettingModel item = ModelArrayList.get(position);

        // Only the exact string "true" checks the switch; any other value, "True" included, leaves
        // it unchecked. A null status throws. The listener of the row bound before is dropped
        // first, so setting the state does not toggle that row's channel.
        holder.switchButton.setOnCheckedChangeListener(null);
        if (item.getSwitchStatus().equals("true")) {
            holder.switchButton.setChecked(true);
        } else {
            holder.switchButton.setChecked(false);
        }
        // The label puts the channel name before or after a fixed phrase, depending on whether the
        // name equals one specific string, trailing space included. A null name throws here.
        if (item.getChsupport_name().equals("\u0633\u0627\u06cc\u0631 ")) {
            holder.Name.setText(item.getChsupport_name() + "\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627");
        } else {
            holder.Name.setText("\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627\u06cc " + item.getChsupport_name());
        }

        // Logged at error level on every bind, with the getter names as tags.
        Log.e("item.getSwitchStatus()", item.getSwitchStatus());
        Log.e("item.get_name()", item.getChsupport_name());
        holder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Unchecking unsubscribes and stores "false"; checking subscribes and stores
                // "true". The row's model keeps the state for the next bind.
                item.setSwitchStatus(String.valueOf(isChecked));
                if (!isChecked) {
                    setUnSubscribeToTopic(item.getId(), item.getChSupport(), item.getChsupport_name(), "false");
                } else {
                    setSubscribeToTopic(item.getId(), item.getChSupport(), item.getChsupport_name(), "true");
                }
            }
        });
    }

    /**
     * Any exception is caught and printed; the caller is not told, and the model keeps the status
     * the switch already set.
     */
    private void InsertSubscribToDB(String id, String chsupport, String chsupport_name, String switchstatus) {
        try {
            DatabaseHelper = new DatabaseHelper(mc);
            db = DatabaseHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("chsupport", chsupport);
            values.put("chsupport_name", chsupport_name);
            values.put("switchstatus", switchstatus);

            // Only an already stored channel row is replaced
            Cursor cursor = db.rawQuery("SELECT * FROM UserChannel WHERE id=?", new String[]{id});
            if (cursor.moveToNext()) {
                // insertWithOnConflict returns the new row id, or -1 on failure; the value is cast
                // to int only for logging.
                int rowId = (int) db.insertWithOnConflict("UserChannel", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                Log.e("insertedUserChannel", String.valueOf(rowId));
            }
            cursor.close();
            DatabaseHelper.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return ModelArrayList.size();

    }

    public void setSubscribeToTopic(String id, String chsupport, String chsupport_name, String switchstatus) {

        // The topic name is the channel's chSupport value; the completion callback runs later and
        // only logs, with that topic as the tag.
        FirebaseMessaging.getInstance().subscribeToTopic(chsupport).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {
                String msg = "successsss";
                if (!task.isSuccessful()) {
                    msg = "failedddddd";
                }
                Log.e(chsupport, msg);

            }
        });

        // Runs as soon as the request is queued rather than in the callback, so the database
        // records the switch state whether or not the subscription succeeds.
        InsertSubscribToDB(id, chsupport, chsupport_name, switchstatus);

    }

    public void setUnSubscribeToTopic(String id, String chsupport, String chsupport_name, String switchstatus) {

        FirebaseMessaging.getInstance().unsubscribeFromTopic(chsupport)
                .addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        String msg = "successsss";
                        if (!task.isSuccessful()) {
                            msg = "failedddddd";
                        }
                        Log.e(chsupport, msg);

                    }
                });

        // Same write as in setSubscribeToTopic; from the switch listener the status passed here is
        // always "false".
        InsertSubscribToDB(id, chsupport, chsupport_name, switchstatus);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView Name;
        SwitchButton switchButton;

        ViewHolder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.name);
            switchButton = itemView.findViewById(R.id.switch_button_channel);
        }
    }

}
