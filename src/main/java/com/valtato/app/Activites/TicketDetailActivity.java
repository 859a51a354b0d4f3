/*
 * Shows one support ticket's conversation and lets the user reply to it or close it. onCreate
 * reads ticket_id and subject from the launching intent and starts a Retrofit fetch. The fetch
 * fills the shared detail fields and the chat list bound to the RecyclerView. Sending a reply
 * posts through an AsyncTask and, if the server accepts it, fetches again. The bottom sheet shows
 * whatever detail fields the last successful fetch stored and can post a close request.
 * Pull-to-refresh fetches again and hides its spinner after a fixed two seconds.
 */
package com.valtato.app.Activites;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtato.app.Adapter.TicketDetailAdapter;
import com.valtato.app.Model.TicketDetailModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.Loading;
import com.valtato.app.common.RetrofitClientInstance;
import com.valtato.app.common.WebSocket;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Turns each date string from the server into the form shown on screen: the ticket date, the
     * update date and every chat date.
     */
    public ConvertToJAlali convertToJAlali;
    public Animation shake;
    public RecyclerView TicketDetailRecycleView;
    public AppCompatButton ShowMore, SendReply;
    public TextView Subject;
    public EditText Message;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Cleared and refilled by every fetch; the adapter built after parsing is handed this same
     * list instance.
     */
    public ArrayList<TicketDetailModel> TicketdetailArrayList = new ArrayList<>();
    /**
     * ticket_id starts as the intent extra, and each successful fetch overwrites it with the id
     * the server returns.
     */
    public String ticket_id, subject;



    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Written only by a successful fetch and read by ShowDetail, so the sheet stays empty until
     * the first response has been parsed.
     */
    public String statuss, datee, date_update, departmentsupport, priority_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        convertToJAlali = new ConvertToJAlali();
        mSwipeRefreshLayout = findViewById(R.id.Swipe);

        // The activity is its own refresh listener, so a pull gesture calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //انیمیشن برای هشدار
        shake = AnimationUtils.loadAnimation(this, R.anim.vibration);

        TicketDetailRecycleView = findViewById(R.id.TicketDetailRecycleView);
        ShowMore = findViewById(R.id.ShowMore);
        SendReply = findViewById(R.id.SendReply);
        Subject = findViewById(R.id.Subject);
        Message = findViewById(R.id.Message);

        Intent intent = getIntent();
        //دریافت کردن مقادیر بدست امده از اکتیویتی قبلی
        ticket_id = intent.getExtras().get("ticket_id").toString();
        subject = intent.getExtras().get("subject").toString();

        Subject.setText("موضوع تیکت: " + subject);
        // The fetch is asynchronous, so the detail fields and the list are still empty when
        // onCreate returns.
        TicketDetail(ticket_id);

        //دکمه اطلاعات بیشتر
        ShowMore.setOnClickListener(v -> ShowDetail());

        //ارسال پاسخ
        SendReply.setOnClickListener(v -> {
            // Only an empty field is refused and shakes the input; a message made only of spaces
            // is still sent.
            if (!Message.getText().toString().isEmpty()) {
                // Argument order matters: doInBackground reads objects[0] as the ticket id and
                // objects[1] as the message text.
                new SendReplyCalss().execute(ticket_id, Message.getText().toString());
            } else {
                Message.startAnimation(shake);
            }

        });
    }

    //---BottomSheet اطلاعات بیشتر
    private void ShowDetail() {
        // A new dialog is inflated on every tap, so it always shows the fields as they stand at
        // that moment.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.show_more_deail_ticket);
        TextView Statuss = bottomSheetDialog.findViewById(R.id.Statuss),
                DepartmentSupport = bottomSheetDialog.findViewById(R.id.DepartmentSupport),
                Datee = bottomSheetDialog.findViewById(R.id.Datee),
                DateUpdate = bottomSheetDialog.findViewById(R.id.DateUpdate),
                Prority = bottomSheetDialog.findViewById(R.id.Prority),
                id = bottomSheetDialog.findViewById(R.id.id);
        AppCompatButton CloseTicket = bottomSheetDialog.findViewById(R.id.CloseTicket),
                Close = bottomSheetDialog.findViewById(R.id.Close);
        // Values come from the last successful fetch; date_update is an empty string when the
        // server sent no update date.
        Statuss.setText(statuss);
        id.setText(ticket_id);
        DepartmentSupport.setText(departmentsupport);
        Datee.setText(datee);
        DateUpdate.setText(date_update);
        Prority.setText(priority_id);

        //ClosTicket
        CloseTicket.setOnClickListener(v -> {

            Log.e("ticket_id", ticket_id);
            // The sheet closes right away without waiting for the server, and the shown details
            // stay as fetched until the next refresh or reply.
            new ClosTicketClass().execute(ticket_id);
            bottomSheetDialog.dismiss();

        });
        Close.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * Raw AsyncTask: onPreExecute and onPostExecute run on the UI thread around the blocking POST
     * in doInBackground.
     */
    public class SendReplyCalss extends AsyncTask {
        String data;

        @Override
        protected void onPreExecute() {
            // Shown before the background work starts; onPostExecute dismisses it once the server
            // answers.
            Loading.LoadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            try {
                // Builds a form-encoded body; for example, id 12 and message "hi there" give
                // "ticket_id=12&message=hi+there", because URLEncoder turns spaces into plus
                // signs.
                data = URLEncoder.encode("ticket_id", "UTF-8") + "=" + URLEncoder.encode(objects[0].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("message", "UTF-8") + "=" + URLEncoder.encode(objects[1].toString(), "UTF-8");


            } catch (Exception e) {
                e.printStackTrace();
            }
            // String.format with no arguments returns the pattern unchanged while it holds no
            // percent sign; MainActivity.auth goes out as the custom header.
            return WebSocket.PostCustomHeaderContent(String.format("https://api.example/restful/user/replayticket"),
                    data, MainActivity.auth);
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            Log.e("TicketReplayResult", s.toString());
            Loading.LoadingDialog.dismiss();

            try {
                JSONObject jsonObject2 = new JSONObject(s.toString());
                // Boolean.valueOf is true only for "true" in any letter case, so any other status
                // value, such as "1", counts as failure.
                Boolean succes = Boolean.valueOf(jsonObject2.getString("status"));
                String text = jsonObject2.getString("text");
                // The server's text is shown whether or not the request succeeded.
                Toast.makeText(TicketDetailActivity.this, text, Toast.LENGTH_SHORT).show();
                if (succes) {
                    // The input is cleared only once the reply is taken, so a refused one stays.
                    Message.setText("");
                    // Fetching again makes the newly sent reply appear in the list.
                    TicketDetail(ticket_id);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Unlike the reply task, this one shows no loading dialog while the close request runs.
     */
    private class ClosTicketClass extends AsyncTask {
        String data;

        @Override
        protected Object doInBackground(Object[] objects) {

            try {
                data = URLEncoder.encode("ticket_id", "UTF-8") + "=" + URLEncoder.encode(objects[0].toString(), "UTF-8");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return WebSocket.PostCustomHeaderContent(String.format("https://api.example/restful/user/closeticket"),
                    data, MainActivity.auth);
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            Log.e("ClosTicketResult", s.toString());

            try {
                JSONObject jsonObject2 = new JSONObject(s.toString());
                Boolean succes = Boolean.valueOf(jsonObject2.getString("status"));
                String text = jsonObject2.getString("text");
                Toast.makeText(TicketDetailActivity.this, text, Toast.LENGTH_SHORT).show();
                // These reads only check that the response object and its keys exist; a missing
                // one throws JSONException, which is caught after the toast is already shown.
                if (succes) {
                    JSONObject jsonObject = jsonObject2.getJSONObject("response");
                    jsonObject.getString("ticket_id");
                    jsonObject.getString("type");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Retrofit runs the request off the main thread and delivers the callback on the main thread,
     * so the views can be touched directly. The parameter shadows the ticket_id field.
     */
    private void TicketDetail(String ticket_id) {
        RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class).TicketTicketDetails(MainActivity.auth, ticket_id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            // The old chats are cleared and the adapter notified before parsing,
                            // so a failed parse leaves an empty list rather than stale items.
                            TicketdetailArrayList.clear();
                            if (TicketDetailRecycleView.getAdapter() != null) {
                                TicketDetailRecycleView.getAdapter().notifyDataSetChanged();
                            }
                            try {
                                Log.e("responsee", response.body());

                                String s = response.body();
                                JSONObject jsonObject2 = new JSONObject(s);
                                // The same rule applies here: only a status of "true" in any
                                // letter case counts as success.
                                Boolean succes = Boolean.valueOf(jsonObject2.getString("status"));
                                String text = jsonObject2.getString("text");

                                if (succes) {
                                    JSONObject JSONRESPONSE = jsonObject2.getJSONObject("response");
                                    JSONObject jsonObject = JSONRESPONSE.getJSONObject("group");
                                    subject = jsonObject.getString("subject");
                                    datee = jsonObject.getString("date");
                                    date_update = jsonObject.getString("date_update");

                                    // org.json's getString returns the text "null" for a JSON
                                    // null, so the check compares against that literal and stores
                                    // an empty string instead.
                                    if (!date_update.equals("null")) {
                                        Log.e("nulle", date_update);
                                        date_update = convertToJAlali.ConvertDate(date_update);
                                    } else {
                                        date_update = "";
                                    }

                                    statuss = jsonObject.getString("status");
                                    // Qualified with the outer class because the parameter of the
                                    // same name would otherwise receive the assignment.
                                    TicketDetailActivity.this.ticket_id = jsonObject.getString("ticket_id");
                                    departmentsupport = jsonObject.getString("departmentsupport");
                                    priority_id = jsonObject.getString("priority_id");
                                    datee = convertToJAlali.ConvertDate(datee);

                                    JSONArray jsonArray = JSONRESPONSE.getJSONArray("chats");

                                    // Each chat becomes one model in server order, with its date
                                    // converted before it is stored.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        String Types = jsonObject1.getString("type");
                                        String Texts = jsonObject1.getString("date");
                                        String Namefamilys = jsonObject1.getString("namefamily");
                                        String Message = jsonObject1.getString("message");
                                        Texts = convertToJAlali.ConvertDate(Texts);

                                        TicketDetailModel ticketDetailModel = new TicketDetailModel(Types, Texts, Namefamilys, Message);
                                        TicketdetailArrayList.add(ticketDetailModel);
                                    }

                                    Log.e("ddddddddddddd", String.valueOf(TicketdetailArrayList.size()));
                                    // A new adapter and layout manager replace the previous ones
                                    // on every successful fetch, instead of reusing them.
                                    TicketDetailAdapter ticketdetailAdapter = new TicketDetailAdapter(TicketDetailActivity.this, TicketdetailArrayList);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TicketDetailActivity.this, LinearLayoutManager.VERTICAL, false);
                                    TicketDetailRecycleView.setLayoutManager(linearLayoutManager);
                                    TicketDetailRecycleView.setAdapter(ticketdetailAdapter);
                                } else {
                                    // When the status is not "true", the server's text is shown
                                    // and the list stays empty after the earlier clear.
                                    Toast.makeText(TicketDetailActivity.this, text, Toast.LENGTH_SHORT).show();
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-2xx HTTP reply shows only a generic message; the list has not
                            // been cleared in this branch.
                            Toast.makeText(TicketDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Network or conversion failures end here, and the list is left as it was.
                        Log.e("faileddddddddd", t.toString());
                        Toast.makeText(TicketDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Parses the same response shape as TicketDetail but fetches through a blocking POST. It
     * clears the list without first notifying the adapter, which is notified only when a new one
     * is set.
     */
    private class TicketDetailClass extends AsyncTask {
        String data;

        @Override
        protected Object doInBackground(Object[] objects) {

            try {
                data = URLEncoder.encode("ticket_id", "UTF-8") + "=" + URLEncoder.encode(objects[0].toString(), "UTF-8");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return WebSocket.PostCustomHeaderContent(String.format("https://api.example/restful/user/ticketdetails"),
                    data, MainActivity.auth);
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            Log.e("TicketDetailResult", s.toString());
            TicketdetailArrayList.clear();
            try {

                String s2 = s.toString();
                JSONObject jsonObject2 = new JSONObject(s2);
                Boolean succes = Boolean.valueOf(jsonObject2.getString("status"));
                String text = jsonObject2.getString("text");
                if (succes) {
                    JSONObject JSONRESPONSE = jsonObject2.getJSONObject("response");
                    JSONObject jsonObject = JSONRESPONSE.getJSONObject("group");
                    subject = jsonObject.getString("subject");
                    datee = jsonObject.getString("date");
                    date_update = jsonObject.getString("date_update");

                    if (!date_update.equals("null")) {
                        Log.e("nulle", date_update);
                        date_update = convertToJAlali.ConvertDate(date_update);
                    } else {
                        date_update = "";
                    }

                    statuss = jsonObject.getString("status");
                    // This task assigns the field directly, because doInBackground receives the id
                    // only through its arguments.
                    ticket_id = jsonObject.getString("ticket_id");
                    departmentsupport = jsonObject.getString("departmentsupport");
                    priority_id = jsonObject.getString("priority_id");
                    datee = convertToJAlali.ConvertDate(datee);

                    JSONArray jsonArray = JSONRESPONSE.getJSONArray("chats");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String Types = jsonObject1.getString("type");
                        String Texts = jsonObject1.getString("date");
                        String Namefamilys = jsonObject1.getString("namefamily");
                        String Message = jsonObject1.getString("message");
                        Texts = convertToJAlali.ConvertDate(Texts);

                        TicketDetailModel ticketDetailModel = new TicketDetailModel(Types, Texts, Namefamilys, Message);
                        TicketdetailArrayList.add(ticketDetailModel);
                    }

                    TicketDetailAdapter ticketdetailAdapter = new TicketDetailAdapter(TicketDetailActivity.this, TicketdetailArrayList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TicketDetailActivity.this, LinearLayoutManager.VERTICAL, false);
                    TicketDetailRecycleView.setLayoutManager(linearLayoutManager);
                    TicketDetailRecycleView.setAdapter(ticketdetailAdapter);
                } else {
                    Toast.makeText(TicketDetailActivity.this, text, Toast.LENGTH_SHORT).show();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRefresh() {
        // Starts a new fetch; the list refills when its callback arrives.
        TicketDetail(ticket_id);

        //---------- اجرای رفرش کردن ----------
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }
}
