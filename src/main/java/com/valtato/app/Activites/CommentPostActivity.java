/*
 * Shows one post's caption and date from the intent, lists the post's comments fetched from the
 * server, and sends new comments for it. onCreate stores the post id, wires the back and send
 * controls, and then calls GetCoursesComment. The send button calls ReplyPostComment, whose
 * success callback reloads the list by calling GetCoursesComment again with the same post id. Both
 * methods work through CommentsPostList and the RecyclerView, and each successful reload rebuilds
 * the adapter over the refreshed list.
 */
package com.valtato.app.Activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Adapter.CommentPostAdapter;
import com.valtato.app.Model.CommentPostModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.RetrofitClientInstance;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentPostActivity extends AppCompatActivity {

    /**
     * Holds the comments on screen. GetCoursesComment refills it only when the server status is
     * true, so a refused reload leaves the earlier comments in place.
     */
    public ArrayList<CommentPostModel> CommentsPostList = new ArrayList<>();
    AppCompatButton button_comment_send;
    EditText edit_comment_message;
    RecyclerView CommentRecycleView;
    /**
     * Read once from the id extra in onCreate and used both to load the comments and to post
     * replies.
     */
    String postId;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_post);

        button_comment_send = findViewById(R.id.button_comment_send);
        edit_comment_message = findViewById(R.id.edit_comment_message);
        TextView name = findViewById(R.id.name);
        ImageView icon = findViewById(R.id.icon);
        TextView caption = findViewById(R.id.caption);
        TextView date = findViewById(R.id.date);
        TextView toor_ph = findViewById(R.id.toor_ph);
        Intent intent = this.getIntent();
        // These getString calls have no defaults, so a missing extra yields null. Caption and date
        // are shown as given, without the date conversion applied to comment dates.
        postId = intent.getExtras().getString("id");
        String names = intent.getExtras().getString("caption");
        String dates = intent.getExtras().getString("date");
        date.setText(dates);
        caption.setText(names);
        toor_ph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping this view acts like the system Back action.
                onBackPressed();
            }
        });

        button_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field's current text unchanged, together with the post id.
                ReplyPostComment(postId, edit_comment_message.getText().toString());

            }
        });

        GetCoursesComment(postId);
    }

    /**
     * Fetches the comments for a post id. Each array element yields one CommentPostModel that
     * combines the comment's own fields, its date passed through ConvertDate, and the nested reply
     * object's name, message, date and id.
     */
    private void GetCoursesComment(String id) {


        Call<String> call = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class).PostComments(MainActivity.auth, id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    Log.e("ddfgdgr", response.body());

                    try {
                        JSONObject object = new JSONObject(response.body());
                        Boolean status = Boolean.valueOf(object.getString("status"));
                        ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                        // When status is anything other than the text true, no toast is shown and
                        // the list and adapter stay as they were.
                        if (status) {

                            JSONArray jsonArray = object.getJSONArray("response");
                            // the list is reloaded after each reply, so start from empty
                            CommentsPostList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String comment_text = jsonObject.getString("comment_text");
                                String comment_id = jsonObject.getString("id");
                                String user_name = jsonObject.getString("user_name");
                                String user_family = jsonObject.getString("user_family");
                                String admin_name = jsonObject.getString("admin_name");
                                String admin_family = jsonObject.getString("admin_family");
                                String admin = jsonObject.getString("admin");
                                String parent_id = jsonObject.getString("parent_id");
                                String comment_date = jsonObject.getString("date");
                                String story_id = jsonObject.getString("story_id");


                                String comment__date = convertToJAlali.ConvertDate(comment_date);

                                // Every element must carry a reply object with all four keys.
                                // Otherwise getJSONObject or getString throws, and the catch skips
                                // the rest of the loop and the adapter setup below.
                                JSONObject response_object = jsonObject.getJSONObject("reply");

                                String name_response = response_object.getString("name");
                                String message_response = response_object.getString("message");
                                String date_response = response_object.getString("date");
                                String id_response = response_object.getString("id");
                                // An empty reply date is kept as the empty string rather than
                                // passed to ConvertDate. A non-empty one is converted the same way
                                // as the comment date.
                                if (!date_response.isEmpty())
                                    date_response = convertToJAlali.ConvertDate(date_response);

                                Log.e("response_date", date_response);


                                CommentPostModel commentCoursesModel = new CommentPostModel(comment_id, comment__date, parent_id, story_id, comment_text, user_name, user_family, admin_name, admin_family, admin, name_response, message_response, date_response, id_response);

                                CommentsPostList.add(commentCoursesModel);
                            }


                            // A new adapter and layout manager are set on every successful reload,
                            // so the list shows whatever CommentsPostList holds after this pass.
                            CommentRecycleView = findViewById(R.id.CommentRecycleView);
                            CommentPostAdapter commentPostAdapter = new CommentPostAdapter(CommentPostActivity.this, CommentsPostList);
                            LinearLayoutManager RTLlayoutManager = new LinearLayoutManager(CommentPostActivity.this, RecyclerView.VERTICAL, false);
                            CommentRecycleView.setLayoutManager(RTLlayoutManager);

                            CommentRecycleView.setAdapter(commentPostAdapter);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    Toast.makeText(CommentPostActivity.this, "خطا", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                Log.e("faileddddddddd", t.toString());
                Toast.makeText(CommentPostActivity.this, "خطا", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts text as a reply under the given id; the send button passes the post id here. When
     * status is true, it shows a toast and then reloads the comments through GetCoursesComment.
     */
    private void ReplyPostComment(String
                                          replay_id, String text) {


        Call<String> call = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class).PostReply(MainActivity.auth, replay_id, text);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    Log.e("ReplyPostComment", response.body());

                    try {
                        JSONObject object = new JSONObject(response.body());
                        Boolean status = Boolean.valueOf(object.getString("status"));
                        // The field is cleared and loses focus only after the server confirms
                        // success. On failure the typed text stays for another attempt.
                        if (status) {
                            Toast.makeText(CommentPostActivity.this, "کامنت شما با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
                            GetCoursesComment(postId);
                            edit_comment_message.setText("");
                            edit_comment_message.clearFocus();

                        } else
                            Toast.makeText(CommentPostActivity.this, "خطا", Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    Toast.makeText(CommentPostActivity.this, "خطا", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                Log.e("faileddddddddd", t.toString());
                Toast.makeText(CommentPostActivity.this, "خطا", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
