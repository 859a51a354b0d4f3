/*
 * Loads the signed-in user's courses and shows them in a list, or an empty-state label when there
 * are none. onCreateView inflates the layout, loads a background image with Glide and starts a
 * PrepareYourCourse task. The task fetches the course list in the background using
 * MainActivity.auth. On the main thread it parses the JSON reply, whose fields are status, text
 * and a response array. Each course's date is converted with ConvertToJAlali before it is wrapped
 * in a YourCourceModel. A false status shows the server's text in a toast. Any parsing error is
 * printed, and the views stay as they were.
 */
package com.valtato.app.ui.home;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.YourCourceAdapter;
import com.valtato.app.Model.YourCourceModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.WebSocket;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class YourCourseFragment extends Fragment {

    RecyclerView YourCourseRecycle;
    TextView NoCourse;
    /**
     * Refilled from scratch by each task result.
     */
    ArrayList<YourCourceModel> YourCourceArrarylist = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.your_course_fragment, container, false);
        YourCourseRecycle=root.findViewById(R.id.YourCourseRecycle);
        NoCourse=root.findViewById(R.id.NoCourse);
        // Any failure while loading the background image is printed, so it never stops the view
        // from being returned.
        try {
            ImageView imageView=root.findViewById(R.id.backdrop);
            Glide.with(getContext())
                    .load(R.drawable.page_bg_large)
                    .into(imageView);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // The request starts on every view creation, and its results are applied after the view is
        // returned.
        YourCourseFragment.PrepareYourCourse prepareYourCourse = new PrepareYourCourse();
        prepareYourCourse.execute();
        return root;
    }
    @SuppressLint("StaticFieldLeak")
    public class PrepareYourCourse extends AsyncTask {
        /**
         * Runs off the main thread and returns the raw response, which onPostExecute reads through
         * toString.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            return WebSocket.GetCustomHeaderContent(String.format("https://courses.example/restful/user/listcourses"), MainActivity.auth);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.e("TicketCreateResult", o.toString());
            try {
                // Cleared before parsing, so a repeated run does not duplicate courses.
                YourCourceArrarylist.clear();
                JSONObject jsonObject = new JSONObject(o.toString());
                // Boolean.valueOf is true only for the text "true" in any letter case, so a status
                // of "1" counts as failure.
                Boolean status = Boolean.valueOf(jsonObject.getString("status"));
                String text = jsonObject.getString("text");


                if (status) {
                    JSONArray dataArray = jsonObject.getJSONArray("response");
                    // An empty response array with a true status shows the empty-state label
                    // instead of the list.
                    if (dataArray.length() != 0)
                    {

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            String id = jsonObject1.getString("id");
                            String name = jsonObject1.getString("name");
                            String image = jsonObject1.getString("image");
                            String date = jsonObject1.getString("date");
                            // Each item needs all four string fields; a missing one throws, and
                            // the whole result is dropped in the catch below.
                            String jalaliDate = new ConvertToJAlali().ConvertDate(date);
                            YourCourceModel yourCourceModel = new YourCourceModel(id, name, jalaliDate,image);
                            YourCourceArrarylist.add(yourCourceModel);

                        }

                        // The visibility swap happens only after every item has been parsed.
                        NoCourse.setVisibility(View.GONE);
                        YourCourseRecycle.setVisibility(View.VISIBLE);
                        // The fragment's context is reached through the outer instance because
                        // this code runs inside the inner task class.
                        YourCourceAdapter adapter =new YourCourceAdapter(YourCourseFragment.this.getContext(), YourCourceArrarylist);
                        LinearLayoutManager layoutManager =new LinearLayoutManager(YourCourseFragment.this.getContext(), RecyclerView.VERTICAL,false);
                        YourCourseRecycle.setLayoutManager(layoutManager);
                        YourCourseRecycle.setAdapter(adapter);
                    }else {
                        NoCourse.setVisibility(View.VISIBLE);
                        YourCourseRecycle.setVisibility(View.GONE);
                    }

                } else {
                    // On a false status the server-supplied text is shown as-is, and the views
                    // keep their current visibility.
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
