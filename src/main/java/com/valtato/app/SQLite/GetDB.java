/*
 * Reads the stored login reply from UserInfo. It either fills the static UserFragment views with
 * the user's details or, when the reply's status is false, signs the user out. GETDDB must run
 * first because it sets ctx, which ExitAccount uses for preferences, table deletion and starting
 * FirstActivity. Name, family, email and auth are also written into static fields on MainActivity.
 */
package com.valtato.app.SQLite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.valtato.app.Activites.FirstActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.ui.home.UserFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class GetDB {
    public DatabaseHelper DatabaseHelper;
    public SQLiteDatabase db;
    Context ctx;

    /**
     * Signing out clears both preference files, empties every table through DeleteDB and opens
     * FirstActivity.
     */
    private void ExitAccount() {
        SharedPreferences shardPref;
        SharedPreferences.Editor editor;

        shardPref = ctx.getSharedPreferences("MD5Preferences", Context.MODE_PRIVATE);
        editor = shardPref.edit();
        editor.clear();
        editor.commit();
        editor.apply();
        SharedPreferences preferences = ctx.getSharedPreferences("LOGINPREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editors = preferences.edit();
        // When the edit is saved the clear runs before the put, so LOGINPREF ends up holding only
        // FirstTime set to false.
        editors.putBoolean("FirstTime", false);
        editors.clear();
        editors.commit();
        editors.apply();
        DeleteDB deleteDB = new DeleteDB();
        deleteDB.DeleteDB(ctx);
        Intent intent = new Intent(ctx, FirstActivity.class);
        ctx.startActivity(intent);
    }


    public void GETDDB(Context ctx) {
        try {
            this.ctx = ctx;
            DatabaseHelper = new DatabaseHelper(ctx);
            db = DatabaseHelper.getReadableDatabase();

            // Only the first row returned is used, though PutDB adds a new row for each distinct
            // JSON string; an empty table skips all work.
            Cursor c = db.rawQuery("SELECT * FROM UserInfo", null);
            if (c.moveToNext()) {

                try {
                    JSONObject jsonObject = new JSONObject(c.getString(0));
                    // Boolean.valueOf gives true only for the text "true" in any case, so a value
                    // such as "1" or "false" leads to ExitAccount. A missing key throws and is
                    // caught below.
                    Boolean status = Boolean.valueOf(jsonObject.getString("status"));
                    String text = jsonObject.getString("text");
                    Log.e("status", String.valueOf(status));
                    Log.e("text", text);
                    if (status) {


                        JSONObject Reasponse = jsonObject.getJSONObject("response");
                        JSONObject userObj = Reasponse.getJSONObject("user");
                        MainActivity.auth = jsonObject.getJSONObject("response").getString("auth");
                        String date = userObj.getString("date");
                        String date_update = userObj.getString("date_update");
                        MainActivity.name = userObj.getString("name");
                        MainActivity.family = userObj.getString("family");
                        String phone = userObj.getString("phone");
                        MainActivity.email = userObj.getString("email");
                        String wallet = userObj.getString("wallet");
                        userObj.getString("wallet_referral");

                        PersianDate CalnedarF = new PersianDate();
                        String Today = PersianDateFormat.format(CalnedarF, "j F Y", PersianDateFormat.PersianDateNumberCharacter.FARSI);
                        // Groups digits in threes with English symbols, so a wallet of "1500000"
                        // shows as 1,500,000. A non-numeric wallet makes Long.parseLong throw, and
                        // then no view is updated.
                        DecimalFormat formatter = new DecimalFormat("#,###,###");
                        formatter.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                        String Wallet = formatter.format(Long.parseLong(wallet));


                        // The error view shows when any one of email, name or family is an empty
                        // string.
                        if (MainActivity.email.isEmpty() || MainActivity.name.isEmpty() || MainActivity.family.isEmpty()) {
                            UserFragment.Error.setVisibility(View.VISIBLE);
                        } else {
                            UserFragment.Error.setVisibility(View.GONE);
                        }

                        ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                        UserFragment.Email.setText(MainActivity.email);
                        // An empty email replaces the text just set with a fixed placeholder.
                        if (MainActivity.email.isEmpty()) {
                            UserFragment.Email.setText("وارد نشده است");
                        }
                        UserFragment.Phon.setText(phone);
                        UserFragment.LastRefresh.setText(" آخرین ورود : " + convertToJAlali.ConvertDate(date_update));
                        UserFragment.Today.setText("امروز : " + Today);
                        UserFragment.RegisterDate.setText((convertToJAlali.ConvertDate(date)));
                        UserFragment.Name.setText(MainActivity.name + " " + MainActivity.family + " عزیز");
                        UserFragment.Wallet.setText(Wallet + " تومان ");
                    }else {
                        ExitAccount();
                    }
                } catch (Exception e) {
                    // Any JSON, parse or view failure ends the update here; views set before the
                    // failure keep their new text.
                    e.printStackTrace();
                }
            }
            c.close();
            DatabaseHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
