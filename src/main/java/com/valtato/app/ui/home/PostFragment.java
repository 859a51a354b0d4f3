/*
 * Shows the user's posts in a grid, with a backdrop image above it. onCreateView binds the views,
 * loads a fixed image into the backdrop with Glide, then calls prepareList. prepareList shows
 * Loading.LoadingDialog and enqueues a Retrofit call carrying MainActivity.auth. The response is
 * read from the status/text/response JSON envelope into PostModel items, and each date is
 * converted with ConvertToJAlali. The screen then shows either the grid with a PostAdapter or the
 * NoPost text. Both callbacks dismiss the dialog first and stop when the fragment has lost its
 * context.
 */
package com.valtato.app.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.PostAdapter;
import com.valtato.app.Model.PostModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.Loading;
import com.valtato.app.common.RetrofitClientInstance;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostFragment extends Fragment {
    public GridView postGradiview;
    public ImageView backdrop;
    /**
     * Refilled on each successful reply and handed to a new PostAdapter, so the grid shows the
     * latest load.
     */
    public ArrayList<PostModel> ModelArrayList = new ArrayList<>();
    public TextView NoPost;
    Context context;

    /**
     * Sends the request and returns at once; the results arrive later in the callback. Only an
     * exception while building or enqueuing the call lands in the outer catch.
     */
    private void prepareList() {
        try {
            Loading.LoadingDialog.show();
            InterfaceAPI apiInterface = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
            Call<String> responseCall = apiInterface.PostListPost(
                    MainActivity.auth
            );
            // enqueue runs the call off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they may touch views.
            responseCall.enqueue(new Callback<String>() {

                public void onResponse(Call<String> call, Response<String> response) {
                    // The request is over; a screen left meanwhile is not touched.
                    Loading.LoadingDialog.dismiss();
                    if (getContext() == null) {
                        return;
                    }
                    // isSuccessful covers HTTP 2xx only; any other code shows the fixed error
                    // toast instead.
                    if (response.isSuccessful()) {
                        // Cleared only on a 2xx reply, so a failed request leaves the previous
                        // items in place.
                        ModelArrayList.clear();
                        try {
                            Log.e("responsee.body()", response.body());
                            JSONObject jResult = new JSONObject(response.body());
                            // As in the poll screen, only a status string of "true" in any case
                            // counts as success.
                            Boolean status = Boolean.valueOf(jResult.getString("status"));
                            String text = jResult.getString("text");

                            if (status == true) {
                                JSONArray response_array = jResult.getJSONArray("response");
                                for (int i = 0; i < response_array.length(); i++) {
                                    JSONObject JRes = response_array.getJSONObject(i);
                                    String id = JRes.getString("id");
                                    String views = JRes.getString("views");
                                    String likes = JRes.getString("likes");
                                    String comments = JRes.getString("comments");
                                    String name = JRes.getString("name");
                                    String description = JRes.getString("description");
                                    String category = JRes.getString("category");
                                    String link = JRes.getString("link");
                                    String thumb = JRes.getString("thumb");
                                    String parameter = JRes.getString("parameter");
                                    // "file" must be a JSON array and every other key must be
                                    // present. One bad item throws and stops the whole list at the
                                    // catch below, with the grid left as it was.
                                    JSONArray file = JRes.getJSONArray("file");
                                    String rang = JRes.getString("rang");
                                    String date_update = JRes.getString("date_update");
                                    String date = JRes.getString("date");
                                    // Only "date" is converted for display; date_update is stored
                                    // as received.
                                    String aa = new ConvertToJAlali().ConvertDate(date);

                                    // The constructor is positional, and its order (views, likes,
                                    // comments, id, date, …) differs from the read order above, so
                                    // arguments must follow PostModel's signature.
                                    PostModel aaa = new PostModel(views, likes, comments, id, aa, date_update, name, file, description, link, parameter, category, rang, thumb);
                                    ModelArrayList.add(aaa);

                                }
                                // An empty response array still counts as success but shows NoPost
                                // instead of the grid.
                                if (ModelArrayList.size() != 0) {
                                    NoPost.setVisibility(View.GONE);
                                    postGradiview.setVisibility(View.VISIBLE);
                                    PostAdapter postAdapter = new PostAdapter(getContext(), ModelArrayList);
                                    postGradiview.setAdapter(postAdapter);
                                } else {
                                    NoPost.setVisibility(View.VISIBLE);
                                    postGradiview.setVisibility(View.GONE);

                                }

                            } else {
                                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Loading.LoadingDialog.dismiss();
                    if (getContext() == null) {
                        return;
                    }
                    Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Views are bound before prepareList, because its callback uses postGradiview and NoPost.
     */
    @SuppressLint("MissingInflatedId")
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_post, container, false);
        postGradiview = root.findViewById(R.id.postGradiview);
        backdrop = root.findViewById(R.id.backdrop);
        NoPost = root.findViewById(R.id.NoPost);
        context = getContext();

        // The image loads asynchronously and does not wait for the post list.
        Glide.with(context)
                .load("https://app-server.example/uploads/img/8bc835bc7f5904a3abd441c025d2b86d.jpg")
                .into(backdrop);
        // Runs on every view creation, so returning to this screen reloads the list from the
        // server.
        prepareList();

        return root;
    }
}
