/*
 * Shows one channel's message history. Opening it clears that channel's stored notifications and
 * badge counts, then requests page 1 from the server through Retrofit and fills a shared static
 * message list bound to a reverse-ordered RecyclerView. Each fully parsed successful response
 * appends older messages and advances `page`, and a swipe-to-refresh asks for the next page.
 * `OneTimeRun` gates this so only one page load starts per successful response. Typing in the
 * search box switches to a separate search endpoint paged by `SearchPage`, and clearing the box
 * goes back to the unfiltered list. Storage or media permissions are requested on create, and the
 * outcome is kept in a static flag read through `RequestPermissions()`.
 */
package com.valtato.app.Activites;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtato.app.Adapter.ChannelAdapter;
import com.valtato.app.Adapter.ChannelDetailAdapter;
import com.valtato.app.Model.ChannelDetailModel;
import com.valtato.app.R;
import com.valtato.app.RoundedImageView;
import com.valtato.app.SQLite.DatabaseHelper;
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

import static com.valtato.app.Activites.BaseActivity.channel_notification_badgeBase;
import static com.valtato.app.Activites.MainActivity.IsBaseActivity;
import static com.valtato.app.Activites.MainActivity.IsMainActivity;
import static com.valtato.app.Activites.MainActivity.auth;
import static com.valtato.app.Activites.MainActivity.channel_notification_badge;
import static com.valtato.app.Adapter.ChannelAdapter.notifCount;
import static com.valtato.app.ui.home.ChannelFragment.ChannelArrayList;
import static com.valtato.app.ui.home.ChannelFragment.ChannelNameRecycle;

/**
 * Implements OnRefreshListener so that the swipe gesture on `mSwipeRefreshLayout` calls
 * `onRefresh`, which is the only path that loads further pages.
 */
public class ChannelDetailActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static RecyclerView MassageRecycle;
    public static ChannelDetailAdapter channelDetailAdapter;
    /**
     * Static, so the list outlives this activity instance. It is cleared only when a page-1
     * response arrives, and every other response appends to it.
     */
    public static ArrayList<ChannelDetailModel> ChannelDetailArrayList = new ArrayList<>();
    private boolean loading = true;
    /**
     * Next unfiltered page to request. It starts at 1 and is incremented only after a response
     * whose status is true and whose every required key parsed, so a failed or partial response
     * leaves it unchanged.
     */
    public int page = 1;
    /**
     * Next search page for `onRefresh`. The text watcher sets it to 2 after requesting page 1, and
     * `onRefresh` increments it after each further request.
     */
    public int SearchPage = 1;
    /**
     * Set true only after a successful parse, and cleared by `onRefresh` when it starts a load.
     * Until another response succeeds, extra pulls only log and do not request anything.
     */
    public boolean OneTimeRun = false;
    int massagenumber = 0;
    /**
     * Static, so it is shared across instances; `onBackPressed` resets it to empty and clearing
     * the search box sets it to null.
     */
    public static String SearchStr = "";
    public boolean IsSearched = false;
    /**
     * True only until the first successful response. That response alone adds the pinned messages,
     * may show the renew dialog, and scrolls to position 0.
     */
    public boolean FirstTime;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Channel key sent with every request and matched against notification rows and channel
     * entries. It is assigned from the intent before any method that reads it runs.
     */
    public static String Chsupport;
    public static boolean IsChannelDetailActivity = false;
private  ChannelDetailAdapter adapter;
    Dialog normalDialog;
public boolean renew;
    /**
     * Static result of the last storage or media permission request. It stays false until
     * `onRequestPermissionsResult` reports a grant.
     */
    public static boolean premision_result;

    /**
     * Returns the cached permission outcome without asking the system again, so it reflects only
     * the most recent request made by this activity.
     */
    public static boolean RequestPermissions() {
        return premision_result;

    }

    /**
     * Request code 101 equals `STORAGE_PERMISSION_CODE`, which is how `onRequestPermissionsResult`
     * recognises the answer to this request.
     */
    @SuppressLint("NewApi")
    public void checkPermission() {

        ActivityCompat.requestPermissions(this, permissions(), 101);
    }

    /**
     * Clears the shared search string and stops any playing audio before finishing, so the next
     * opening of a channel starts unfiltered.
     */
    @Override
    public void onBackPressed() {
        SearchStr = "";
        releaseMediaPlayer();
        finish();
    }

    TextView ChannelName;
    RoundedImageView channel_pic;
    ImageView back_buttonn;
    TextView toor_ph;
    EditText search;
    ImageView search_image;
    /**
     * Opened writable in `SeenNotification` and closed there through the helper after the delete
     * loop.
     */
    public SQLiteDatabase db;
    public DatabaseHelper DatabaseHelper;

    public TextView remaining_days;
    public TextView expire_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_detail);
        // Must be set before the first `prepareChannelData` call, because the response handler
        // reads it to decide about pinned items, the renew dialog and scrolling.
        FirstTime = true;

        // Forces right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        normalDialog = new Dialog(this, R.style.AppTheme);
        // FLAG_SECURE stops the system from taking screenshots of this window or showing it in
        // screen recordings and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mSwipeRefreshLayout = findViewById(R.id.Swipe);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        MassageRecycle = findViewById(R.id.MassageRecycle);
        ChannelName = findViewById(R.id.ChannelName);
        channel_pic = findViewById(R.id.channel_pic);
        back_buttonn = findViewById(R.id.back_buttonn);
        toor_ph = findViewById(R.id.toor_ph);
        search = findViewById(R.id.search_edittexttt);
        search_image = findViewById(R.id.search_image);
        expire_date = findViewById(R.id.expire_date);
        remaining_days = findViewById(R.id.remaining_days);
        Intent intent = getIntent();
        // All three extras are required. A missing extra makes `get` return null, and `toString`
        // then throws, so `onCreate` fails.
        String cname = intent.getExtras().get("ChannelName").toString();
        String cpic = intent.getExtras().get("ChannelImage").toString();
        // Must be assigned before `SeenNotification` and `prepareChannelData`, since both read
        // this static field rather than taking the value as a parameter.
        Chsupport = intent.getExtras().get("Chsupport").toString();

        Glide.with(this).load(cpic)
                .into(channel_pic);
        SeenNotification(Chsupport);
        ChannelName.setText(cname);
        // The request is enqueued before the layout manager is set. Retrofit delivers the callback
        // on the main thread, so it runs only after `onCreate` returns and the RecyclerView is
        // configured.
        prepareChannelData(page);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // With reverse layout, position 0 is drawn at the bottom. Items appended from later pages
        // get higher positions and so appear above the earlier ones.
        linearLayoutManager.setReverseLayout(true);

        MassageRecycle.setLayoutManager(linearLayoutManager);
        checkPermission();
        back_buttonn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toor_ph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Every keystroke fires a new request. An empty box returns to the unfiltered list, and
        // any other text restarts search paging at page 1 for the whole current text.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                try {
                    if (TextUtils.isEmpty(charSequence)) {
                        IsSearched = false;
                        search_image.setVisibility(View.VISIBLE);
                        // Back to the first page of the messages, so the next pull asks for page 2.
                        page = 1;
                        prepareChannelData(page);
                        Log.e("CharSequencenull", String.valueOf(charSequence));
                        // Unlike `onBackPressed`, this leaves the string null rather than empty;
                        // the unfiltered request just above does not read it.
                        SearchStr = null;
                        channelDetailAdapter.notifyDataSetChanged();
                    } else {
                        IsSearched = true;
                        Log.e("CharSequence", String.valueOf(charSequence));
                        SearchStr = String.valueOf(charSequence);
                        if (SearchStr.isEmpty()) {
                            prepareChannelData(1);
                        } else {

                            // Page 1 clears the shared list inside the callback, so results for
                            // the new text replace the old list instead of being appended.
                            prepareChannelDataWithSearch(1, String.valueOf(charSequence));
                            // Page 1 of this query is asked for here, so a pull asks for page 2.
                            SearchPage = 2;
                        }
                    }
                    // `count` is the number of characters just inserted, so a pure deletion also
                    // shows the search icon again, even when text remains.
                    if (count == 0) {
                        search_image.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }



    /**
     * Loads one page of the channel's messages. Page 1 replaces the list and later pages append to
     * it, and the footer then shows the expiry date and remaining days. State changes
     * (`FirstTime`, `page`, `OneTimeRun`) happen only after every step of parsing succeeds.
     */
    public void prepareChannelData(int Page) {
        try {

            Loading.LoadingDialog.show();
            Call<String> call = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class).
                    ChannelDetail(Chsupport, auth, String.valueOf(Page));

            // `enqueue` returns at once and runs the network call in the background; the callbacks
            // below run later on the main thread.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {

                            // The list is cleared inside the callback rather than before the
                            // request, so the old messages stay visible until the new first page
                            // has arrived.
                            if (Page == 1) {
                                ChannelDetailArrayList.clear();

                            }


                            JSONObject ChannelDetail = new JSONObject(response.body());
                            Log.e("ChannelDetail.body()", response.body());
                            // `Boolean.valueOf` returns true only for the text "true", ignoring
                            // case. Any other value takes the else branch, which shows the
                            // server's `text` field as a toast.
                            Boolean Status = Boolean.valueOf(ChannelDetail.getString("status"));

                            ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                            String text = ChannelDetail.getString("text");
                            if (Status) {
                                // These locals are reused for every item, so each branch below
                                // must reassign `dFolder`, `mimtype` and `FName`, or values from
                                // the previous item would carry over.
                                String tid = "", dtype = "", dcontent = "", ddate = "",dFolder="",dProfile="",dName="", mimtype = "", FName = "";

                                JSONObject responseObject = ChannelDetail.getJSONObject("response");
                                JSONArray data = responseObject.getJSONArray("data");
                                // `getJSONArray` throws when the key is absent, so `data_pintop`
                                // is required on every response, even on later pages that never
                                // read it.
                                JSONArray data_pintop = responseObject.getJSONArray("data_pintop");


                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject Channel = data.getJSONObject(i);
                                    tid = Channel.getString("id");
                                    dtype = Channel.getString("type");
                                    dcontent = Channel.getString("content");
                                    ddate = Channel.getString("date");
                                    dProfile=Channel.getString("profile");
                                    dName=Channel.getString("name");
                                    // Only non-text items carry `url` and `mimetype`, and only
                                    // `file` items carry `file_name`. Reading those keys for other
                                    // types would throw and abort the whole page.
                                    if (!dtype.equals("text")) {
                                        dFolder = Channel.getString("url");
                                        mimtype = Channel.getString("mimetype");
                                    } else {
                                        dFolder = "";
                                        mimtype = "";
                                    }
                                    if (dtype.equals("file")) {
                                        FName = Channel.getString("file_name");

                                    } else {
                                        FName = "";
                                    }

                                    String dateString = convertToJAlali.ConvertDate(ddate);

                                    // `split` takes a regular expression, and " | " matches a
                                    // single space, so the converted date is cut at every space.
                                    // `da[0]` and `da[2]` are the first and third space-separated
                                    // tokens.
                                    String[] da = dateString.split(" | ");

                                    // The first token is split at colons to keep only hours and
                                    // minutes. For example, "10:25:40" gives "10" and "25", shown
                                    // as "10:25".
                                    String[] t2 = da[0].split(":");

                                    // The third date token becomes the day label, and the message
                                    // id is prefixed with a fixed label for display.
                                    ChannelDetailModel channelDetailModel = new ChannelDetailModel(da[2], t2[0] + ":" + t2[1], "شماره پیام:" + tid, dcontent, dtype, dFolder, mimtype, FName,dProfile,dName);
                                    ChannelDetailArrayList.add(channelDetailModel);

                                }
                                Log.e("FirstTimeFirstTime", String.valueOf(FirstTime));
                                // Pinned messages are appended after the page-1 items and only on
                                // the first load, so clearing the search later does not add them
                                // again.
                                if (FirstTime) {
                                    for (int j = 0; j < data_pintop.length(); j++) {
                                        JSONObject jsonObject = data_pintop.getJSONObject(j);
                                        tid = jsonObject.getString("id");
                                        dtype = jsonObject.getString("type");
                                        dcontent = jsonObject.getString("content");
                                        ddate = jsonObject.getString("date");
                                        dProfile=jsonObject.getString("profile");
                                        dName=jsonObject.getString("name");
                                        if (!dtype.equals("text")) {
                                            dFolder = jsonObject.getString("url");
                                            mimtype = jsonObject.getString("mimetype");

                                        } else {
                                            dFolder = "";
                                            mimtype = "";
                                        }
                                        if (dtype.equals("file")) {
                                            FName = jsonObject.getString("file_name");

                                        } else {
                                            FName = "";
                                        }

                                        String dateString = convertToJAlali.ConvertDate(ddate);

                                        String[] da = dateString.split(" | ");

                                        String[] t2 = da[0].split(":");

                                        ChannelDetailModel channelDetailModel = new ChannelDetailModel(da[2], t2[0] + ":" + t2[1], "شماره پیام:" + tid, dcontent, dtype, dFolder, mimtype, FName,dProfile,dName);
                                        ChannelDetailArrayList.add(channelDetailModel);

                                    }
                                }


                                // A new adapter is built over the same static list on each
                                // response, replacing the one the search watcher and
                                // `SeenNotification` may refer to.
                                channelDetailAdapter = new ChannelDetailAdapter(ChannelDetailActivity.this, ChannelDetailArrayList);
                                MassageRecycle.setAdapter(channelDetailAdapter);
                                channelDetailAdapter.notifyDataSetChanged();
                                // Each `datainfo` key, including the unused `phone`, is required.
                                // A missing one throws into the catch below, and `page`,
                                // `FirstTime` and `OneTimeRun` are then left unchanged.
                                JSONObject Channeldatainfoinfo = responseObject.getJSONObject("datainfo");
                                String remaining_days_var = Channeldatainfoinfo.getString("remaining_days");
                                String expire_date_var = Channeldatainfoinfo.getString("expire_date");
                                Channeldatainfoinfo.getString("phone");
                                renew=Boolean.parseBoolean(Channeldatainfoinfo.getString("renew"));
                                String renew_image=Channeldatainfoinfo.getString("renew_image");
                                String renew_content=Channeldatainfoinfo.getString("renew_content");
                                String renew_url=Channeldatainfoinfo.getString("renew_url");
                                // Because `FirstTime` is cleared at the end of this block, the
                                // renew dialog can appear at most once per activity instance.
                                if(renew&&FirstTime) {
                                    ShowRenewDialog(renew_image,renew_content,renew_url);
                                }
                                new ConvertToJAlali().ConvertDate(expire_date_var);

                                // As with messages, the third space-separated token of the
                                // converted expiry date is what the footer shows.
                                String[] da = convertToJAlali.ConvertDate(expire_date_var).split(" | ");

                                expire_date.setText("تاریخ پایان اعتبار: " + da[2]);
                                remaining_days.setText("تعداد روزهای باقیمانده: " + remaining_days_var);

                                // On first load it jumps to position 0, which reverse layout draws
                                // at the bottom. Later pages jump 20 below the end; for example,
                                // 40 items give position 20.
                                if (FirstTime) {
                                    MassageRecycle.smoothScrollToPosition(0);
                                    MassageRecycle.scrollToPosition(0);
                                } else {
                                    MassageRecycle.smoothScrollToPosition(ChannelDetailArrayList.size() - 20);

                                    MassageRecycle.scrollToPosition(ChannelDetailArrayList.size() - 20);
                                    MassageRecycle.scrollToPosition(channelDetailAdapter.getItemCount() - 20);

                                }


                                // `page` advances only here, so after page 1 succeeds, the next
                                // pull asks for page 2.
                                FirstTime = false;
                                page++;
                                OneTimeRun = true;
                            } else {
                                Toast.makeText(ChannelDetailActivity.this, text, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Reached for HTTP error codes; network failures go to `onFailure`
                        // instead.
                        Toast.makeText(ChannelDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("faileddddddddd", t.toString());
                    Toast.makeText(ChannelDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                }
            });
            // This runs as soon as the call is queued, because `enqueue` does not wait for the
            // response.
            Loading.LoadingDialog.dismiss();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like `prepareChannelData`, but it uses the search endpoint. It does not read pinned items,
     * does not show the renew dialog, and does not touch `page`. Search paging is advanced by its
     * callers through `SearchPage`.
     */
    public void prepareChannelDataWithSearch(int Page, String searchstr) {
        try {

            Loading.LoadingDialog.show();
            Call<String> call = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class).
                    ChannelDetailWithSearch(Chsupport, auth, String.valueOf(Page), searchstr);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {

                            // The existing adapter is notified straight after clearing, so a
                            // search with no results still shows an empty list instead of stale
                            // messages.
                            if (Page == 1) {
                                ChannelDetailArrayList.clear();
                                if (channelDetailAdapter != null) {
                                    channelDetailAdapter.notifyDataSetChanged();
                                }

                            }


                            JSONObject ChannelDetail = new JSONObject(response.body());
                            Log.e("ChannelDetail.body()", response.body());
                            Boolean Status = Boolean.valueOf(ChannelDetail.getString("status"));

                            ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                            String text = ChannelDetail.getString("text");
                            if (Status) {
                                String tid = "", dtype = "", dcontent = "", ddate = "",dProfile="",dName="", FName = "", dFolder = "", mimtype = "";
                                JSONObject responseObject = ChannelDetail.getJSONObject("response");
                                JSONArray data = responseObject.getJSONArray("data");
                                Log.e("data.length()", String.valueOf(data.length()));

                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject Channel = data.getJSONObject(i);
                                    tid = Channel.getString("id");
                                    dtype = Channel.getString("type");
                                    dcontent = Channel.getString("content");
                                    ddate = Channel.getString("date");
                                    dProfile=Channel.getString("profile");
                                    dName=Channel.getString("name");
                                    if (!dtype.equals("text")) {
                                        dFolder = Channel.getString("url");
                                        mimtype = Channel.getString("mimetype");

                                    } else {
                                        dFolder = "";
                                        mimtype = "";
                                    }
                                    if (dtype.equals("file")) {
                                        FName = Channel.getString("file_name");

                                    } else {
                                        FName = "";
                                    }

                                    String dateString = convertToJAlali.ConvertDate(ddate);

                                    String[] da = dateString.split(" | ");

                                    String[] t2 = da[0].split(":");

                                    ChannelDetailModel channelDetailModel = new ChannelDetailModel(da[2], t2[0] + ":" + t2[1], "شماره پیام:" + tid, dcontent, dtype, dFolder, mimtype, FName,dProfile,dName);
                                    ChannelDetailArrayList.add(channelDetailModel);

                                    // A new adapter is built for every result item. With zero
                                    // results, none is built here, and the adapter from the
                                    // previous load stays attached.
                                    channelDetailAdapter = new ChannelDetailAdapter(ChannelDetailActivity.this, ChannelDetailArrayList);
                                    MassageRecycle.setAdapter(channelDetailAdapter);
                                }
                                // Unlike the unfiltered path, these flags are set before the
                                // `datainfo` keys are read, so a missing key there still leaves
                                // pulls enabled.
                                FirstTime = false;
                                OneTimeRun = true;
                                JSONObject Channeldatainfoinfo = responseObject.getJSONObject("datainfo");
                                String remaining_days_var = Channeldatainfoinfo.getString("remaining_days");
                                String expire_date_var = Channeldatainfoinfo.getString("expire_date");
                                String phooone = Channeldatainfoinfo.getString("phone");
                                // Read only so that its absence throws; its value is not used on
                                // the search path.
                                Channeldatainfoinfo.getString("renew");

                                Log.e("phoneeee", phooone);
                                new ConvertToJAlali().ConvertDate(expire_date_var);

                                String[] da = convertToJAlali.ConvertDate(expire_date_var).split(" | ");

                                expire_date.setText("تاریخ پایان اعتبار: " + da[2]);
                                remaining_days.setText("تعداد روزهای باقیمانده: " + remaining_days_var);

                                // Same offset as the unfiltered path: with 60 items it jumps to
                                // position 40.
                                MassageRecycle.smoothScrollToPosition(ChannelDetailArrayList.size() - 20);

                                MassageRecycle.scrollToPosition(ChannelDetailArrayList.size() - 20);
                                MassageRecycle.scrollToPosition(channelDetailAdapter.getItemCount() - 20);


                            } else {
                                Toast.makeText(ChannelDetailActivity.this, text, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(ChannelDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("faileddddddddd", t.toString());
                    Toast.makeText(ChannelDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                }
            });
            Loading.LoadingDialog.dismiss();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every stored notification row whose `type` equals the channel key. It then zeroes
     * that channel's count in the shared channel list and subtracts `notifCount` from whichever
     * activity's badge is live.
     */
    @SuppressLint("Range")
    private void SeenNotification(String chsupport) {
        String id = "";
        DatabaseHelper = new DatabaseHelper(this);

        db = DatabaseHelper.getWritableDatabase();
        if (db != null)
            if (db.isOpen()) {
                int r = 0;
                // The channel key is bound as a selection argument rather than concatenated, so
                // its text is never parsed as SQL.
                String whereClause = "type" + " = ?";
                String[] selectionArgs = {chsupport};
                Cursor cursor = db.rawQuery(
                        "select * from " + "Notification" + " where " +
                                whereClause, selectionArgs);

                if (cursor.getCount() != 0) {

                    while (cursor.moveToNext()) {
                        Log.e("dfdff", String.valueOf(cursor.getString(cursor.getColumnIndex("id"))));

                        id = cursor.getString(cursor.getColumnIndex("id"));

                        // Rows are deleted one at a time by id while the cursor that found them is
                        // still open.
                        r = db.delete("Notification", "id" + "=?", new String[]{id});
                        Log.e("deleted", String.valueOf(r));
                    }
                }
                cursor.close();
                // Runs only when the database opened, so the cursor and helper are closed on that
                // path.
                DatabaseHelper.close();
            }
        // Matches on the static `Chsupport`, not the parameter, so it relies on `onCreate` having
        // assigned the field first.
        for (int i = 0; i < ChannelArrayList.size(); i++) {
            if (ChannelArrayList.get(i).getChsupport().equals(Chsupport)) {
                ChannelArrayList.get(i).setNotification_count("0");
                // A fresh adapter and layout manager replace those of the channel list so that the
                // zeroed count is redrawn.
                ChannelAdapter channelAdapter_ = new ChannelAdapter(this, ChannelArrayList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                ChannelNameRecycle.setLayoutManager(linearLayoutManager);
                ChannelNameRecycle.setAdapter(channelAdapter_);
                Log.e("notifCount", String.valueOf(notifCount));

                // A blank badge is hidden. Otherwise `notifCount` is subtracted from its number;
                // for example, a badge of "5" with `notifCount` 2 shows "3", and a result of "0"
                // hides it.
                if (IsMainActivity) {
                    channel_notification_badge.setVisibility(View.VISIBLE);
                    if (!channel_notification_badge.getText().toString().equals(""))
                        channel_notification_badge.setText(String.valueOf(Integer.parseInt(channel_notification_badge.getText().toString()) - notifCount));
                    else channel_notification_badge.setVisibility(View.GONE);
                    if (channel_notification_badge.getText().equals("0"))
                        channel_notification_badge.setVisibility(View.GONE);

                } else if (IsBaseActivity) {
                    // Same arithmetic for the badge owned by BaseActivity, used when MainActivity
                    // is not the live screen.
                    channel_notification_badgeBase.setVisibility(View.VISIBLE);
                    if (!channel_notification_badgeBase.getText().toString().equals(""))
                        channel_notification_badgeBase.setText(String.valueOf(Integer.parseInt(channel_notification_badgeBase.getText().toString()) - notifCount));
                    else channel_notification_badgeBase.setVisibility(View.GONE);
                    if (channel_notification_badgeBase.getText().equals("0"))
                        channel_notification_badgeBase.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Loads the next page when the list is pulled. A 3-second timer always stops the spinner and
     * closes the overlay, whether or not a load was started.
     */
    @Override
    public void onRefresh() {
        // Only one load runs per successful response. `OneTimeRun` is cleared here and set again
        // only by the next successful parse.
        if (OneTimeRun) {
            Log.e("nestedScrollView", "Top of NestedScrollView");
            OneTimeRun = false;
            new Handler(Looper.getMainLooper())
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (IsSearched) {
                                Log.e("IsSearched1", String.valueOf(SearchPage));

                                prepareChannelDataWithSearch(SearchPage, SearchStr);
                                // The pre-increment inside this log call is what advances
                                // `SearchPage`, so removing the log line would stop search paging.
                                Log.e("SearchPage", String.valueOf(++SearchPage));

                            } else {

                                Log.e("IsSearched2", String.valueOf(page));

                                prepareChannelData(page);
                            }
                            // Shows the full-window overlay, which only the 3-second timer below
                            // dismisses.
                            ShowSplash();

                        }
                    }, 100);
        }else{
            Log.e("OneTimeRunqq", String.valueOf(OneTimeRun));

        }
        // A Handler without a looper argument binds to the current thread's looper; this is the
        // main thread here, as `onRefresh` runs on it.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
                normalDialog.dismiss();

            }
        }, 3000);
    }


/**
 * Must stay equal to the literal 101 passed in `checkPermission`.
 */
private static final int STORAGE_PERMISSION_CODE = 101;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checking whether user granted the permission or not.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            Log.e("Permission Status","miaddddd1111");
            // Only the first permission's result is checked. For example, results of {granted,
            // denied} still set the flag true.
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission Status","Storage Permission Granted");
                premision_result=true;
            }
            else {
                Log.e("Permission Status","Storage Permission Denied");
                premision_result=false;
            }
        }
    }
    /**
     * Android 13 (TIRAMISU) and later use the media read permissions; older versions use the two
     * storage permissions.
     */
    public String[] permissions() {
        String[] p;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storge_permissions_33;
        } else {
            p = storge_permissions;
        }

        return p;
    }

    // Below arrays have Storage Permissions
    public String[] storge_permissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The annotation marks these media permissions as valid only from API 33 onward, which
     * `permissions()` checks before using them.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public String[] storge_permissions_33 = {
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_VIDEO
    };

    /**
     * Shows a modal, non-cancelable message whose only button closes it; back presses and outside
     * touches do not dismiss it.
     */
    private void showDialog() {
        final Dialog UpdateReqDialog = new Dialog(ChannelDetailActivity.this, R.style.Theme_AppCompat);
        UpdateReqDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        UpdateReqDialog.setContentView(R.layout.shopdialog);
        UpdateReqDialog.setCancelable(false);
        UpdateReqDialog.show();
        Button yes = UpdateReqDialog.findViewById(R.id.yes);
        TextView maintext = UpdateReqDialog.findViewById(R.id.maintext);

        maintext.setText("جهت تمدید به سایت " + "renewals.example" + " مراجعه کنید");
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UpdateReqDialog.dismiss();

            }
        });

    }

    /**
     * Set on every start and cleared only in `onDestroy`, so it stays true while the activity is
     * stopped but not destroyed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        IsChannelDetailActivity = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        releaseMediaPlayer();
        IsChannelDetailActivity = false;


    }

    /**
     * Stops the adapter's shared player only if it is playing. The player object itself is left in
     * place.
     */
    private void releaseMediaPlayer() {

        // Stop the shared media player if it is currently playing.
        if (ChannelDetailAdapter.mediaPlayer != null) {
            if (ChannelDetailAdapter.mediaPlayer.isPlaying()) {
                ChannelDetailAdapter.mediaPlayer.stop();
            }
        }
    }

    /**
     * Shows the server-supplied image and text in a dialog that can be closed only with its cancel
     * button.
     */
    private void ShowRenewDialog(String renewImage, String renewContent,String renewUrl) {
        final Dialog UpdateReqDialog = new Dialog(ChannelDetailActivity.this, R.style.AppTheme);
        UpdateReqDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        UpdateReqDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        UpdateReqDialog.setContentView(R.layout.renew);
        UpdateReqDialog.setCanceledOnTouchOutside(false);
        UpdateReqDialog.setCancelable(false);
        AppCompatButton RenewChannel = UpdateReqDialog.findViewById(R.id.RenewChannel);
        AppCompatButton cancel = UpdateReqDialog.findViewById(R.id.cancel);
        ImageView Image = UpdateReqDialog.findViewById(R.id.Image);
        TextView Text = UpdateReqDialog.findViewById(R.id.Text);

        Glide.with(this).load(renewImage).into(Image);
        Text.setText(renewContent);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UpdateReqDialog.dismiss();

            }
        });
        RenewChannel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the URL in whatever app handles ACTION_VIEW for it. The dialog stays open
                // behind that app.
                Uri uri = Uri.parse(renewUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });
        UpdateReqDialog.show();
    }

    /**
     * Reuses the single `normalDialog` created in `onCreate`, so calling it again while it is
     * showing changes nothing.
     */
    private void ShowSplash() {

        normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        normalDialog.setContentView(R.layout.load);
        normalDialog.show();

        LinearLayout ly = normalDialog.findViewById(R.id.ly);
        // Hides the `ly` section of the load layout, leaving only the rest of that layout visible.
        ly.setVisibility(View.GONE);
    }

}
