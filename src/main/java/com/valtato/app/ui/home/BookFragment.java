/*
 * Lists the user's book orders fetched from a REST endpoint, or shows a placeholder text when
 * there are none. onCreateView inflates the layout and starts GetBookClass, an AsyncTask that
 * shows the loading dialog, downloads the list with the auth token on a background thread, then
 * parses it on the UI thread. Each JSON order becomes a BookModel with its date converted by
 * ConvertToJAlali, and a vertical LinearLayoutManager and a new BookAdapter are attached to the
 * RecyclerView.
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
import com.valtato.app.Adapter.BookAdapter;
import com.valtato.app.Model.BookModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.Loading;
import com.valtato.app.common.WebSocket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookFragment extends Fragment {
    RecyclerView BookRecycleView;
    TextView NoBook;
    /**
     * Cleared at the start of every onPostExecute, so a rerun of the task replaces the previous
     * orders.
     */
    ArrayList<BookModel> Booklist=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.book_fragment,container,false);
        BookRecycleView=root.findViewById(R.id.BookRecycleView);
        NoBook=root.findViewById(R.id.NoBook);

        new GetBookClass().execute();

        return root;
    }

    /**
     * Raw AsyncTask: doInBackground returns the response text as an Object, which onPostExecute
     * reads back with toString.
     */
    public class GetBookClass extends AsyncTask{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before the background work, so the dialog is
            // visible while the request is in flight.
            Loading.LoadingDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // String.format with no arguments returns the pattern unchanged, so this is just the
            // fixed endpoint address.
            String url = String.format("https://api.example/restful/user/listbooks");

            // Blocking request that passes MainActivity.auth; it runs here off the UI thread.
            String GetBook = WebSocket.GetCustomHeaderContent(url, MainActivity.auth);
            return GetBook;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            Booklist.clear();

            Log.e("GetBookResult",o.toString());
            try {
                JSONObject jsonObject=new JSONObject(o.toString());
                // Only a case-insensitive "true" counts as success; any other value toasts the
                // server's text.
                Boolean status=Boolean.valueOf(jsonObject.getString("status"));
                String text=jsonObject.getString("text");

                if (status){

                    JSONArray jsonArray=jsonObject.getJSONArray("response");

                    // An empty response array is still a success, but it shows the NoBook message
                    // and hides the list.
                    if (jsonArray.length() != 0){
                        for (int w=0;w<jsonArray.length();w++){
                            JSONObject j=jsonArray.getJSONObject(w);

                            String trackingcode=j.getString("trackingcode");
                            String type=j.getString("booktype");
                            String date=j.getString("date");
                            // This status is the payment status of one order, separate from the
                            // top-level status checked above.
                            String status_pay=j.getString("status");
                            String bookcount=j.getString("bookcount");
                            String price=j.getString("price");
                            String address=j.getString("address_name");
                            String token_pay=j.getString("token");
                            String postcodetraking=j.getString("postcodetraking");

                            // Only the order date is converted by ConvertToJAlali; tracking codes,
                            // price and the other fields are kept as strings.
                            String date_pay=new ConvertToJAlali().ConvertDate(date);
                            BookModel bookModel=new BookModel(trackingcode,type,date_pay,status_pay,bookcount,price,address,token_pay,postcodetraking);
                            Booklist.add(bookModel);
                        }
                        NoBook.setVisibility(View.GONE);
                        BookRecycleView.setVisibility(View.VISIBLE);
                        BookAdapter adapter = new BookAdapter(getContext(), Booklist);
                        LinearLayoutManager manager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
                        BookRecycleView.setLayoutManager(manager);
                        BookRecycleView.setAdapter(adapter);


                    }else {
                        NoBook.setVisibility(View.VISIBLE);
                        BookRecycleView.setVisibility(View.GONE);
                    }


                }else{
                    Toast.makeText(getContext(),text,Toast.LENGTH_SHORT).show();
                }
                // This is reached for both status values; a parse exception dismisses in the catch.
                Loading.LoadingDialog.dismiss();
            } catch (Exception e) {
                Loading.LoadingDialog.dismiss();
                e.printStackTrace();
            }


        }
    }
}
