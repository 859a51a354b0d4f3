/*
 * Fetches the contact list once per view creation in an AsyncTask that shows the loading dialog,
 * GETs the endpoint with MainActivity.auth as the key, parses the JSON and binds the rows to the
 * RecyclerView. On a false status it toasts the server's text. Any parse error is printed and the
 * dialog is still dismissed.
 */
package com.valtato.app.ui.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.ContactUSAdapter;
import com.valtato.app.Model.ContactUSModel;
import com.valtato.app.R;
import com.valtato.app.common.Loading;
import com.valtato.app.common.WebSocket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactUS extends Fragment {
    RecyclerView ContactRecycleView;
    /**
     * One list per fragment, cleared before each parse so a repeated fetch does not duplicate
     * rows.
     */
    ArrayList<ContactUSModel> contactUSModelArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.contact_us_fragment, container, false);
        ContactRecycleView = root.findViewById(R.id.ContactRecycleView);
        // Started on every onCreateView, so each view creation sends a new request.
        new ContactUS.GetContactClass().execute();
        return root;
    }

    /**
     * Raw AsyncTask, so values pass as Object; onPostExecute calls toString on the String from
     * doInBackground.
     */
    public class GetContactClass extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Loading.LoadingDialog must already be set up through Loading.initialize before this
            // runs.
            Loading.LoadingDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // With no arguments, String.format returns the text unchanged.
            String urls = String.format("https://app.example/restful/user/contactus");
            // Runs on the worker thread; WebSocket gives back "" on failure, which JSONObject
            // rejects, so the catch handles it.
            return WebSocket.GetCustomHeaderContent(urls, MainActivity.auth);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.e("ContactUSResult", o.toString());
            contactUSModelArrayList.clear();
            try {
                JSONObject jsonObject = new JSONObject(o.toString());
                // Boolean.valueOf is true only for "true", any case; any other status string
                // counts as false and leads to the toast.
                Boolean status = Boolean.valueOf(jsonObject.getString("status"));
                String text = jsonObject.getString("text");
                if (status) {
                    JSONArray jsonArray = jsonObject.getJSONArray("response");
                    // getString throws on a missing key, so one bad row stops the loop before any
                    // adapter is set.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ContactUSModel contactUSModel = new ContactUSModel(object.getString("id"), object.getString("user_id"),
                                object.getString("lang_id"), object.getString("date"), object.getString("date_update"),
                                object.getString("name"), object.getString("family"), object.getString("img"),
                                object.getString("telegram"), object.getString("whatsup"), object.getString("exten"),
                                object.getString("phone"), object.getString("about"));
                        contactUSModelArrayList.add(contactUSModel);
                    }
                    // A new adapter and layout manager are set on each successful fetch.
                    ContactUSAdapter contactUSAdapter = new ContactUSAdapter(getContext(), contactUSModelArrayList);
                    ContactRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    ContactRecycleView.setAdapter(contactUSAdapter);
                } else {
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after success, false status and exceptions alike, because the catch does not
            // return.
            Loading.LoadingDialog.dismiss();
        }
    }
}
