/*
 * Shows a course's comments from a list held statically on CourseDetailActivity, and loads more
 * pages when the activity's shared NestedScrollView reaches its bottom. The scroll listener shows
 * the activity's progress view and, guarded by OneTimeRun, posts one delayed call to
 * GetCoursesComment. That call fetches a page through Retrofit, appends parsed CoursesCommentModel
 * items to the shared list, advances page and rebuilds the adapter. Only a successful reply whose
 * status is true sets the guard back, so a failed or false-status reply stops further scroll
 * loads.
 */
package com.valtato.app.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.CourseDetailActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.CommentAdapter;
import com.valtato.app.Model.CoursesCommentModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.RetrofitClientInstance;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentCourseFragment extends Fragment {
    CommentAdapter channelAdapter;
    RecyclerView CommentRecycleView;
    Boolean isLoading = false;
    TextView CountOfComment;
    /**
     * Starts at 2 and grows by one after each successful status-true page, so the first scroll
     * load asks for page 2 and the next for page 3.
     */
    public int page = 2;//next page we want to load
    /**
     * Arms the scroll loader. It is cleared while a request is pending, so only one load can be in
     * flight.
     */
    public boolean OneTimeRun = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.comment_course_fragment, container, false);
        try {
            CommentRecycleView = root.findViewById(R.id.CommentRecycleView);
            CountOfComment = root.findViewById(R.id.CountOfComment);
            // The label uses the count stored on the activity, not the size of the shown list.
            CountOfComment.setText(CourseDetailActivity.CommentsCount + " دیدگاه ");

            OneTimeRun = true;

            // The adapter wraps the activity's own list, so items appended by GetCoursesComment
            // end up in the same object.
            channelAdapter = new CommentAdapter(getContext(), CourseDetailActivity.CourseCommentsList);
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            CommentRecycleView.setLayoutManager(llm);
            CommentRecycleView.setAdapter(channelAdapter);
            // The listener is set on the activity's scroll view, so each new view of this fragment
            // replaces the listener set by the last one.
            CourseDetailActivity.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Bottom test: with a child bottom of 2400, a height of 1800 and scrollY 600,
                    // 2400 <= 2400 counts as the bottom.
                    if (v.getChildAt(0).getBottom()
                            <= (CourseDetailActivity.nestedScrollView.getHeight() + scrollY)) {
                        //scroll view is at bottom
                        Log.e("nestedScrollView", "End of NestedScrollView");
                        CourseDetailActivity.ProgressView.setVisibility(View.VISIBLE);
                        if (OneTimeRun) {
                            // Cleared before posting, so bottom events during the one-second delay
                            // and the request do not queue duplicate loads.
                            OneTimeRun = false;
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("hellllllllo", "hj");
                                    // page is read when the runnable runs, one second after the
                                    // scroll event.
                                    GetCoursesComment(CourseDetailActivity.product_id, String.valueOf(page));
                                }
                            }, 1000);
                        }
                    } else {
                        //scroll view is not at bottom
                        CourseDetailActivity.ProgressView.setVisibility(View.GONE);
                    }
                }
            });
        }catch (Exception e){
            // A setup error is only printed, and the view is still returned, possibly half wired.
            e.printStackTrace();
        }


        return root;
    }

    /**
     * The page parameter shadows the field; this string is the page being requested.
     */
    private void GetCoursesComment(String product_id, String page) {
        final InterfaceAPI APIService = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        final Call<String> Call = APIService.CoursesComments(MainActivity.auth, product_id, page);
        Call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.e("ddfgdgr", response.body());
                    // Page "1" replaces the list. The scroll path never sends it, since it starts
                    // at 2 and only increases here.
                    if (page.equals("1")) {
                        CourseDetailActivity.CourseCommentsList.clear();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // Boolean.valueOf is true only for the text "true", ignoring case; any
                        // other value skips the page.
                        Boolean status = Boolean.valueOf(jsonObject.getString("status"));
                        ConvertToJAlali convertToJAlali = new ConvertToJAlali();

                        if (status) {
                            JSONArray jsonArray = jsonObject.getJSONArray("response");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                final JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String name = jsonObject1.getString("name");
                                String id = jsonObject1.getString("id");
                                String rate = jsonObject1.getString("rate");
                                String gre_date = jsonObject1.getString("date");
                                String message = jsonObject1.getString("message");
                                String date = convertToJAlali.ConvertDate(gre_date);
                                // Each comment needs a nested response object. A missing key
                                // throws, keeps the items added so far, skips the page increment
                                // and leaves the guard cleared.
                                JSONObject jsonObjectResponse = jsonObject1.getJSONObject("response");
                                String response_name = jsonObjectResponse.getString("name");
                                String response_message = jsonObjectResponse.getString("message");
                                String response_date = jsonObjectResponse.getString("date");
                                response_date = convertToJAlali.ConvertDate(response_date);
                                Log.e("response_date", response_date);
                                CoursesCommentModel coursesCommentModel = new CoursesCommentModel(id, name, rate, date, message, response_name, response_message, response_date);
                                CourseDetailActivity.CourseCommentsList.add(coursesCommentModel);
                            }
                            // Qualified because the String parameter hides the int field.
                            CommentCourseFragment.this.page++;
                            // Builds a new adapter and layout manager over the same list instead
                            // of notifying the old adapter.
                            channelAdapter = new CommentAdapter(getContext(), CourseDetailActivity.CourseCommentsList);
                            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                            CommentRecycleView.setLayoutManager(llm);
                            CommentRecycleView.setAdapter(channelAdapter);
                            CourseDetailActivity.ProgressView.setVisibility(View.GONE);

                            // Re-arms scroll loading only after a page parsed fully.
                            OneTimeRun = true;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the guard stays cleared.
                Log.e("faileddddddddd", t.toString());
                Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
