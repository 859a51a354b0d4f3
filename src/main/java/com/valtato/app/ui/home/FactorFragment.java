/*
 * Fetches the user's invoice list each time the view is created and shows it in a RecyclerView, or
 * shows NoFactor when the list is empty. An AsyncTask runs the steps in order: the shared Loading
 * dialog opens, a blocking GET with the auth header runs in the background, and on the main thread
 * the JSON is parsed into FactorModel items before the dialog is dismissed.
 */
package com.valtato.app.ui.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.FactorAdapter;
import com.valtato.app.Model.FactorModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.Loading;
import com.valtato.app.common.WebSocket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FactorFragment extends Fragment {
    RecyclerView FactorRecycleView;
    public TextView NoFactor;
    /**
     * Kept between loads and cleared at the start of each result, so repeated loads do not pile up
     * duplicates.
     */
    ArrayList<FactorModel> factorModelArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.factor_fragment, container, false);
        FactorRecycleView = root.findViewById(R.id.FactorRecycleView);
        NoFactor = root.findViewById(R.id.NoFactor);
        new FactorFragment.GetFactorClass().execute();
        return root;
    }

    /**
     * A raw AsyncTask, so the result comes through as Object and is turned into text for parsing.
     */
    public class GetFactorClass extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            Loading.LoadingDialog.show();

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String urls = String.format("https://shop.example/restful/user/listinvoice");
            // Runs off the main thread and returns the response body that onPostExecute parses.
            return WebSocket.GetCustomHeaderContent(urls, MainActivity.auth);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.e("TicketCreateResult", o.toString());
            factorModelArrayList.clear();
            try {
                JSONObject jsonObject = new JSONObject(o.toString());
                Boolean status = Boolean.valueOf(jsonObject.getString("status"));
                // Read before status is checked, so a reply without "text" fails parsing even on
                // success.
                String text = jsonObject.getString("text");
                if (status) {
                    JSONArray jsonArray = jsonObject.getJSONArray("response");
                    // An empty array with a true status shows NoFactor instead of an empty list.
                    if (jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String name = object.getString("name");
                            String trackingcode = object.getString("trackingcode");
                            String gre_date = object.getString("date");
                            String status_factor = object.getString("status");
                            String price = object.getString("price");
                            String token = object.getString("token");
                            ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                            String date = convertToJAlali.ConvertDate(gre_date);
                            FactorModel factorModel = new FactorModel(name, trackingcode, date, status_factor, price, token);
                            factorModelArrayList.add(factorModel);
                        }
                        NoFactor.setVisibility(View.GONE);
                        FactorRecycleView.setVisibility(View.VISIBLE);
                        FactorAdapter factorAdapter = new FactorAdapter(getContext(), factorModelArrayList);
                        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        FactorRecycleView.setLayoutManager(llm);
                        FactorRecycleView.setAdapter(factorAdapter);

                    } else {
                        NoFactor.setVisibility(View.VISIBLE);
                        FactorRecycleView.setVisibility(View.GONE);
                    }
                } else {
                    // A false status shows the server's text and leaves the views as they were.
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }
                // Dismissed on each path that parses, and in the catch below when parsing throws.
                Loading.LoadingDialog.dismiss();


            } catch (Exception e) {
                Loading.LoadingDialog.dismiss();
                e.printStackTrace();
            }
        }
    }
}
