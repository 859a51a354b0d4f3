/*
 * Builds a list of support channels for the courses the user is registered in, each row carrying a
 * count of unseen local notifications. onCreateView wires the swipe-refresh listener, stores the
 * views, sets the static isChannelFragment flag and calls ChannelName, which sends an
 * authenticated Retrofit request. On a successful response with a true status, every channel of
 * every registered course becomes one ChannelModel that combines course fields with the channel's
 * name and url, and the unseen count is read from SQLite through getNotificationCount. The list,
 * its RecyclerView and the flag are public static, so other classes can reach them without a
 * fragment instance.
 */
package com.valtato.app.ui.home;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.ChannelAdapter;
import com.valtato.app.Model.ChannelModel;
import com.valtato.app.R;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.Loading;
import com.valtato.app.common.RetrofitClientInstance;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so its contents outlive this fragment's views; it is cleared at the start of each
     * successful response before being refilled.
     */
    public static ArrayList<ChannelModel> ChannelArrayList=new ArrayList<>();
    public static RecyclerView ChannelNameRecycle;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set to true each time the view is created.
     */
    public static boolean isChannelFragment=false;
    public DatabaseHelper DatabaseHelper;
    public SQLiteDatabase db;
    public TextView NoChannel;

    io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.activity_channel,container,false);

        mSwipeRefreshLayout =  root.findViewById(R.id.Swipe);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        ChannelNameRecycle=root.findViewById(R.id.ChannelNameRecycle);
        NoChannel=root.findViewById(R.id.NoChannel);

        isChannelFragment=true;

        ChannelName();
        return root;
    }

    private void ChannelName(){
        try {
            Loading.LoadingDialog.show();

            InterfaceAPI apiService = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
            Call<String> call = apiService.ChannelList(MainActivity.auth);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only 2xx responses are handled; other codes and a false status leave the
                    // list and the empty-state views as they were.
                    if (response.isSuccessful()) {
                        try {
                            ChannelArrayList.clear();
                            Log.e("ddddddddddd",response.body());
                            JSONObject jsonObject=new JSONObject(response.body());
                            Boolean status=Boolean.valueOf(jsonObject.getString("status"));
                            if (status){
                                JSONArray jsonArray=jsonObject.getJSONArray("response");
                                for (int q = 0; q < jsonArray.length(); q++) {
                                    JSONObject j=jsonArray.getJSONObject(q);
                                    // Each course object holds a channels array; a course whose
                                    // registered field is not exactly the text "true" contributes
                                    // no rows, even if it has channels.
                                    JSONArray channels=j.getJSONArray("channels");

                                    String registered=j.getString("registered");
                                    if (registered.equals("true")){
                                        // One ChannelModel is added per channel, so a registered
                                        // course with 3 channels yields 3 rows that repeat the
                                        // same course id, image and support fields.
                                        for (int v=0;v<channels.length();v++) {
                                            JSONObject l=channels.getJSONObject(v);

                                            String id= j.getString("id");
                                            String image= j.getString("image");
                                            String chsupport= j.getString("chsupport");
                                            String chsupport_name=j.getString("chsupport_name");
                                            String renew=j.getString("renew");
                                            String renew_url=j.getString("renew_url");
                                            // The notification count is computed once per channel
                                            // row, opening the database each time, though it
                                            // depends only on the course's chsupport value.
                                            String count=String.valueOf(getNotificationCount(chsupport));

                                            String Channels_Name=l.getString("name");
                                            String Channels_Url=l.getString("url");

                                            ChannelModel Channelitem=new ChannelModel(id,image,registered,chsupport,chsupport_name,renew,count,renew_url,Channels_Name,Channels_Url);
                                            ChannelArrayList.add(Channelitem);

                                        }
                                    }
                                }

                                // When nothing is left after filtering, for instance when no
                                // course is registered, the NoChannel text is shown instead of the
                                // list.
                                if (ChannelArrayList.size() != 0){
                                    ChannelNameRecycle.setVisibility(View.VISIBLE);
                                    NoChannel.setVisibility(View.GONE);

                                    ChannelAdapter ChannelAdapter=new ChannelAdapter(getContext(),ChannelArrayList);
                                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                    ChannelNameRecycle.setLayoutManager(mLinearLayoutManager);
                                    ChannelNameRecycle.setAdapter(ChannelAdapter);

                                }else{
                                    NoChannel.setVisibility(View.VISIBLE);
                                    ChannelNameRecycle.setVisibility(View.GONE);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(getContext(),"خطا",Toast.LENGTH_SHORT).show();
                }
            });

            Loading.LoadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Counts unseen notifications of the given type
    private String getNotificationCount(String supportId) {
        // A fresh helper is created on every call and closed before returning; the count is the
        // number of cursor rows with seen = "false" and type equal to supportId, and it stays 0 if
        // the database is null or not open.
        DatabaseHelper = new DatabaseHelper(getContext());
        db = DatabaseHelper.getReadableDatabase();

        String countQuery = "select * from Notification where seen = ? AND type = ? ";

        int count = 0;
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(countQuery, new String[]{"false", supportId});
            count = cursor.getCount();
            cursor.close();
        }
        DatabaseHelper.close();
        return String.valueOf(count);
    }
    @Override
    public void onRefresh() {
        // The swipe indicator is cleared after a fixed 2000 ms delay posted on a Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

}
