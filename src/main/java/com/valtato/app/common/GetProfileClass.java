/*
 * Fetches the user profile on a background thread using MainActivity.auth, then hashes the
 * response with MD5 and compares the hash with the one kept in the "MD5Preferences" store. The
 * first result only saves the hash. A changed hash saves the new one and rebuilds the local
 * database from the response.
 */
package com.valtato.app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.SQLite.DeleteDB;
import com.valtato.app.SQLite.GetDB;
import com.valtato.app.SQLite.PutDB;

public class GetProfileClass extends AsyncTask {

    String data;
    Context context;

    @Override
    protected Object doInBackground(Object[] objects) {
        // execute must receive a Context as its first argument, because onPostExecute reaches
        // preferences and the database through this field.
        this.context = (Context)objects[0];
        data = WebSocket.GetCustomHeaderContent(String.format("https://app.example/restful/user/profile"), MainActivity.auth);
        return data;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(data);
        Log.e("GetProfileCalssResult", data.toString());
        String oldSend = new MD5().md5(data.toString());
        String send = oldSend.toString();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MD5Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String result = sharedPreferences.getString("md5","not_found");
        Log.e("HashMD5",send);
        Log.e("SharedPreferences_md5",result);
        // The "not_found" default means no hash has been saved yet.
        if (result.equals("not_found")){
            editor.putString("md5",send);
            editor.commit();
            editor.apply();
        }else if (!result.equals(send)){
            // Profile changed: rebuild the local database
            editor.putString("md5",send);
            editor.commit();
            editor.apply();
            // Deleting runs before PutDB stores the new response, and GetDB is called last with
            // the same context.
            new DeleteDB().DeleteDB(context);
            new PutDB().PutDB(data.toString(),context);
            new GetDB().GETDDB(context);
        }
    }
}
