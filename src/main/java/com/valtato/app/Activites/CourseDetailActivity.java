/*
 * Shows one course's detail screen: a WebView player at the top, course facts, and three tabs
 * whose fragments fill the nav_video container. onCreate reads the product id and channel extras
 * from the launching intent, wires the views, then starts two asynchronous Retrofit requests.
 * CourseDetail fills the static season, episode and result lists and then loads the video tab,
 * while GetCoursesComment fills the static comment list. Taps on the WebView are told apart from
 * link loads through a race between two Handler messages, and the resulting isplayWebView flag
 * decides whether onBackPressed and onPause inject a script that clicks the page's video element.
 * A separate button switches between a portrait layout and a landscape, immersive layout that
 * gives the whole screen to the WebView.
 */
package com.valtato.app.Activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.valtato.app.Model.CourseEpisodeModel;
import com.valtato.app.Model.CourseResultModel;
import com.valtato.app.Model.CoursesCommentModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.CourseSeasonsModel;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.RetrofitClientInstance;
import com.valtato.app.ui.home.CommentCourseFragment;
import com.valtato.app.ui.home.ResultCourseButtonFragment;
import com.valtato.app.ui.home.VideoCourseFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Acts as its own touch, click and Handler callback, so WebView tap detection, the three tab
 * buttons and the delayed messages all reach methods of this one instance.
 */
public class CourseDetailActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener, Handler.Callback {
    /**
     * These views and lists are public static, so they outlive any single instance and are
     * reachable without a reference to it; a newer instance overwrites the views in onCreate.
     */
    public static ProgressBar ProgressView;
    public static String product_id;
    public static AppBarLayout appBarLayout;
    public static NestedScrollView nestedScrollView;
    /**
     * Each network callback rebuilds its lists wholesale: a successful response clears them before
     * parsing, so a later response replaces the earlier data instead of extending it, while a
     * parse that throws midway leaves them partly filled.
     */
    public static ArrayList<CourseSeasonsModel> CourseSeasonsArray = new ArrayList<CourseSeasonsModel>();
    public static ArrayList<CourseEpisodeModel> CourseEpisodeList = new ArrayList<CourseEpisodeModel>();
    public static ArrayList<CourseResultModel> CourseResultsList = new ArrayList<CourseResultModel>();
    /**
     * Raw comment count string from the course detail response, not the size of
     * CourseCommentsList, which holds only the first page.
     */
    public static String CommentsCount;
    public static CoordinatorLayout coordinatorLayout;
    public static TextView Lock;
    public static ArrayList<CoursesCommentModel> CourseCommentsList = new ArrayList<CoursesCommentModel>();
    public static WebView webView;
    /**
     * image and chsupport stay null until CourseDetail succeeds; the support channel button passes
     * whatever they hold at tap time.
     */
    public String image;
    public TextView VideoCourseButton, CommentCourseButton, ResultCourseButton, TimeLine, Level, LastUpdate;
    /**
     * One gradient Drawable marks the selected tab; onClick moves it to exactly one button and
     * clears the other two backgrounds.
     */
    public Drawable drawable;
    public AppCompatButton SupportChannel, OtherChannel;
    public Uri URI;
    /**
     * Tells the fullscreen button which branch to run next; it starts false, so the first tap
     * enters landscape fullscreen.
     */
    public Boolean IsFullScreen = false;
    public String Plus;
    public String chsupport;
    public WebViewClient client;
    @SuppressLint("NonConstantResourceId")
    private ExoPlayer player;

    /**
     * Message codes for the tap-versus-link race: a WebView press schedules CLICK_ON_WEBVIEW 500
     * ms ahead, and a URL load inside that window sends CLICK_ON_URL, which cancels it.
     */
    private static final int CLICK_ON_WEBVIEW = 1;
    private static final int CLICK_ON_URL = 2;

    /**
     * Created in the field initializer, so it binds to the looper of the thread that builds the
     * activity, the main thread, and runs handleMessage there.
     */
    private final Handler handler = new Handler(this);

    /**
     * Fetches course details for product_id with the shared auth token and, on success, fills the
     * views and lists, then shows the video tab.
     */
    private void CourseDetail(String product_id) {

        InterfaceAPI service = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        Call<String> call = service.CoursesDetails(MainActivity.auth, product_id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx response falls through silently here, unlike GetCoursesComment, which
                // shows the error toast.
                if (response.isSuccessful()) {
                    CourseSeasonsArray.clear();
                    CourseEpisodeList.clear();
                    CourseResultsList.clear();

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());

                        // Boolean.valueOf is true only for the text "true", ignoring case, so "1",
                        // "false" or any other value takes the error toast branch.
                        Boolean status = Boolean.valueOf(jsonObject.getString("status"));
                        if (status) {

                            JSONObject ResponseObject = jsonObject.getJSONObject("response");
                            String date_update = ResponseObject.getString("date_update");
                            String level = ResponseObject.getString("level");
                            String timeline = ResponseObject.getString("timeline");
                            String chsupport_name = ResponseObject.getString("chsupport_name");
                            chsupport = ResponseObject.getString("chsupport");
                            image = ResponseObject.getString("image");
                            String plus_name = ResponseObject.getString("plus_name");
                            CommentsCount = ResponseObject.getString("comments");


                            SupportChannel.setText(chsupport_name);
                            OtherChannel.setText(plus_name);

                            ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                            String date = convertToJAlali.ConvertDate(date_update);

                            // The converted date must contain a '|', and only the part after the
                            // first one is shown; for a converted value "a|b" the label reads "b".
                            // Without a '|', the index 1 lookup throws, the catch below swallows
                            // it, and the lists stay empty with no fragment loaded.
                            String[] SUBdate = date.split("\\|");

                            Level.setText(level);
                            TimeLine.setText(timeline);

                            LastUpdate.setText(SUBdate[1]);


                            ResponseObject = jsonObject.getJSONObject("response");
                            JSONArray seasons = ResponseObject.getJSONArray("seasons");

                            // Seasons is one flat array in server order: "group" entries become
                            // season headers holding name and key, "episode" entries become
                            // episodes that also carry url, data-type, time, buy and id, and
                            // entries of any other type are skipped. Every new episode gets false
                            // as its last argument.
                            for (int j = 0; j < seasons.length(); j++) {

                                JSONObject objectSeasons = seasons.getJSONObject(j);
                                String type = objectSeasons.getString("type");
                                String key = objectSeasons.getString("key");
                                String name = objectSeasons.getString("name");

                                if (type.equals("group")) {
                                    CourseSeasonsModel model = new CourseSeasonsModel(name, key);
                                    CourseSeasonsArray.add(model);

                                } else if (type.equals("episode")) {
                                    String url = objectSeasons.getString("url");
                                    String dataType = objectSeasons.getString("data-type");
                                    String time = objectSeasons.getString("time");
                                    String buy = objectSeasons.getString("buy");

                                    String id = objectSeasons.getString("id");

                                    CourseEpisodeModel courseEpisodeModel = new CourseEpisodeModel(id, key, type, url, name, dataType, time, buy, false);
                                    CourseEpisodeList.add(courseEpisodeModel);
                                }

                            }

                            // Every course result needs id, image and file; one missing field
                            // throws and stops the parse before the video tab is loaded.
                            JSONArray CourseResults = ResponseObject.getJSONArray("courseresults");
                            for (int j = 0; j < CourseResults.length(); j++) {

                                JSONObject objectSeasons = CourseResults.getJSONObject(j);
                                String id = objectSeasons.getString("id");
                                String image = objectSeasons.getString("image");
                                String file = objectSeasons.getString("file");
                                CourseResultModel model = new CourseResultModel(id, image, file);
                                CourseResultsList.add(model);
                            }
                            // Runs only after all three lists are built, so the video fragment is
                            // created with the parsed data already in place; any exception above
                            // skips this line.
                            LoadFragment(new VideoCourseFragment());

                        } else {
                            Toast.makeText(CourseDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();


                        }

                    } catch (Exception e) {
                        // Any JSON error, including the failed date split, ends here and is only
                        // printed, with no toast and no fragment.
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion failures end here with a log entry and the same short
                // error toast.
                Log.e("faileddddddddd", t.toString());

                Toast.makeText(CourseDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();


            }

        });
    }

    /**
     * Fetches one page of comments for product_id; the page is sent as a string, and onCreate asks
     * only for "1", so CourseCommentsList holds that first page.
     */
    private void GetCoursesComment(String product_id, String page) {

        InterfaceAPI service = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        Call<String> call = service.CoursesComments(MainActivity.auth, product_id, page);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Cleared before parsing, so each response replaces the previous page instead
                    // of appending to it.
                    CourseCommentsList.clear();


                    try {
                        Log.e("ddfgdgr",response.body());

                        JSONObject jsonObject = new JSONObject(response.body());

                        Boolean status = Boolean.valueOf(jsonObject.getString("status"));
                        ConvertToJAlali convertToJAlali = new ConvertToJAlali();

                        // A status other than "true" leaves the list empty without a toast.
                        if (status) {

                            JSONArray jsonArray = jsonObject.getJSONArray("response");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objectSeasons = jsonArray.getJSONObject(i);

                                String name = objectSeasons.getString("name");
                                String id = objectSeasons.getString("id");
                                String rate = objectSeasons.getString("rate");
                                String date = objectSeasons.getString("date");
                                // The comment date and the reply date go through the same
                                // converter, and unlike in CourseDetail the full converted string
                                // is stored without splitting.
                                date = convertToJAlali.ConvertDate(date);
                                String message = objectSeasons.getString("message");

                                // Each comment must carry a nested response object with name,
                                // message and date; a comment without one throws and ends the
                                // loop, keeping only the comments already added.
                                JSONObject Responsejsonobj = objectSeasons.getJSONObject("response");

                                String response_name = Responsejsonobj.getString("name");
                                String message_response = Responsejsonobj.getString("message");
                                String date_response = Responsejsonobj.getString("date");
                                date_response = convertToJAlali.ConvertDate(date_response);

                                CoursesCommentModel model = new CoursesCommentModel(id, name, rate, date, message, response_name, message_response, date_response);
                                CourseCommentsList.add(model);
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {

                    Toast.makeText(CourseDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("faileddddddddd", t.toString());

                Toast.makeText(CourseDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();


            }

        });
    }

    /**
     * Replaces whatever fragment sits in nav_video; commit() schedules the transaction rather than
     * running it at once, and setReorderingAllowed lets the manager optimise the replace.
     */
    public void LoadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                .replace(R.id.nav_video, fragment, null).commit();

    }
    /**
     * CLICK_ON_URL removes any pending CLICK_ON_WEBVIEW, so a tap that opened a link does not
     * count as play or pause, while a CLICK_ON_WEBVIEW that survives its 500 ms delay flips
     * isplayWebView. Example: a press at 0 ms followed by a link load at 120 ms cancels the
     * toggle, but a press with no link load flips the flag at 500 ms. Other message codes return
     * false.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case CLICK_ON_URL:
                handler.removeMessages(CLICK_ON_WEBVIEW);
                return true;
            case CLICK_ON_WEBVIEW:
                if (isplayWebView) {
                    isplayWebView = false;

                } else if (!isplayWebView) {
                    isplayWebView = true;

                }

                Log.e("WebView clicked", String.valueOf(isplayWebView));
                return true;
        }
        return false;
    }

    /**
     * Calls super first, then, when the flag says the video is playing, injects a script that
     * triggers a click on the page's video element; the flag mirrors taps counted by
     * handleMessage, not the player's own state.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isplayWebView) {
            webView.loadUrl("javascript:(function(){  $(\"#player > div > div.container.pointer-enabled > video\").trigger(\"click\"); })()");
            // Paused now, so the onPause that follows does not click it again.
            isplayWebView = false;
        }
        // Cleared here, as in both channel button handlers, whenever this screen is left.
        isCourseDetailActivity = false;
        finish();

    }

    /**
     * Only ACTION_DOWN on the WebView schedules the delayed tap message; returning false leaves
     * the event unconsumed, so the WebView still handles the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.WebView:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:


                        handler.sendEmptyMessageDelayed(CLICK_ON_WEBVIEW, 500);
                        break;
                }
                break;
        }

        return false;


    }

    /**
     * Each tab button recolors all three labels, moves the gradient to the pressed one and loads a
     * fresh fragment instance, so switching tabs never reuses an earlier fragment.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.VideoCourseButton:
                VideoCourseButton.setTextColor(Color.WHITE);
                CommentCourseButton.setTextColor(Color.BLACK);
                ResultCourseButton.setTextColor(Color.BLACK);

                VideoCourseButton.setBackground(drawable);

                ResultCourseButton.setBackground(null);
                CommentCourseButton.setBackground(null);

                LoadFragment(new VideoCourseFragment());

                break;

            case R.id.ResultCourseButton:
                VideoCourseButton.setTextColor(Color.BLACK);
                CommentCourseButton.setTextColor(Color.BLACK);
                ResultCourseButton.setTextColor(Color.WHITE);

                VideoCourseButton.setBackground(null);
                ResultCourseButton.setBackground(drawable);

                CommentCourseButton.setBackground(null);
                LoadFragment(new ResultCourseButtonFragment());

                break;

            case R.id.CommentCourseButton:
                VideoCourseButton.setTextColor(Color.BLACK);
                CommentCourseButton.setTextColor(Color.WHITE);
                ResultCourseButton.setTextColor(Color.BLACK);

                VideoCourseButton.setBackground(null);
                ResultCourseButton.setBackground(null);

                CommentCourseButton.setBackground(drawable);

                LoadFragment(new CommentCourseFragment());

                break;
        }
    }


    /**
     * JavaScript is enabled because onBackPressed and onPause both drive the player through
     * javascript: URLs.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);

        appBarLayout = findViewById(R.id.appbar);
        isCourseDetailActivity = true;

        coordinatorLayout = findViewById(R.id.main_content);
        drawable = getResources().getDrawable(R.drawable.gradient_bg_tab);

        ProgressView = findViewById(R.id.ProgressView);
        ProgressView.setVisibility(View.GONE);
        VideoCourseButton = findViewById(R.id.VideoCourseButton);
        CommentCourseButton = findViewById(R.id.CommentCourseButton);
        ResultCourseButton = findViewById(R.id.ResultCourseButton);
        TimeLine = findViewById(R.id.TimeLine);
        Level = findViewById(R.id.Level);
        Lock = findViewById(R.id.Lock);
        LastUpdate = findViewById(R.id.LastUpdate);

        VideoCourseButton.setOnClickListener(CourseDetailActivity.this);
        CommentCourseButton.setOnClickListener(CourseDetailActivity.this);
        ResultCourseButton.setOnClickListener(CourseDetailActivity.this);
        nestedScrollView = findViewById(R.id.NestedScrollView);
        // FLAG_SECURE makes the system treat the window as secure, blocking screenshots and
        // showing it blank in screen recordings and the recent apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        SupportChannel = findViewById(R.id.SupportChannel);
        OtherChannel = findViewById(R.id.OtherChannel);
        AppCompatButton fullscreen = findViewById(R.id.fullscreenn);
        webView = findViewById(R.id.WebView);
        // Pages loaded from file URLs may not read other file URLs or any other origin.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnTouchListener(this);
        // Returning false lets the WebView load every URL itself; the only side effect is the
        // CLICK_ON_URL message that cancels a pending tap toggle.
        client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                handler.sendEmptyMessage(CLICK_ON_URL);
                return false;


            }
        };
        webView.setWebViewClient(client);




        // All four string extras must be present, because calling toString on a missing one throws
        // and the activity fails in onCreate.
        Intent bundle = getIntent();
        product_id = bundle.getExtras().getString("product_id").toString();
        String channelName = bundle.getExtras().getString("Chsupport_name").toString();
        String Plus_name = bundle.getExtras().getString("Plus_name").toString();
        Plus = bundle.getExtras().getString("Plus").toString();
        Log.e("product_id", product_id);

        // Both requests run at once and their callbacks may arrive in either order; neither waits
        // for the other.
        CourseDetail(product_id);
        GetCoursesComment(product_id, "1");

        fullscreen.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                // Leaving fullscreen restores portrait orientation, the visible system UI and
                // action bar, a 200 dp WebView and app bar, the scroll-and-collapse flags and the
                // content below; entering fullscreen does the reverse.
                if (IsFullScreen) {
                    Unrotate();
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    fullscreen.setBackground(ContextCompat.getDrawable(CourseDetailActivity.this, R.drawable.ic_baseline_fullscreen));
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


                    ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
                    params1.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    // Converts dp to pixels: with density 2.0 the WebView becomes 200 × 2.0 = 400
                    // px tall, and with 2.625 it becomes 525 px; the cast drops any fraction.
                    float heightPx = 200 * getApplicationContext().getResources().getDisplayMetrics().density;
                    params1.height = (int) heightPx;
                    webView.setLayoutParams(params1);

                    CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
                    AppBarLayout.LayoutParams params2 = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                    params2.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

                    AppBarLayout mToolbar = findViewById(R.id.appbar);
                    CoordinatorLayout.LayoutParams params111 = (CoordinatorLayout.LayoutParams) mToolbar.getLayoutParams();
                    params111.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params111.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                    params111.setMargins(0, 0, 0, 0);
                    mToolbar.setLayoutParams(params111);

                    nestedScrollView.setVisibility(View.VISIBLE);
                    CoordinatorLayout.LayoutParams params11 = (CoordinatorLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    // The -20 margin is in raw pixels, not dp, so the scroll view's overlap onto
                    // the app bar looks smaller on denser screens.
                    params11.setMargins(0, -20, 0, 0);
                    nestedScrollView.setLayoutParams(params11);
                    IsFullScreen = false;
                } else {


                    // Hides the scroll content, forces landscape and, further down, stretches both
                    // the app bar and the WebView to match the parent so the player covers the
                    // screen.
                    rotate();
                    nestedScrollView.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }


                    CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
                    AppBarLayout.LayoutParams params2 = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                    // No scroll flags stop the app bar from collapsing while it fills the screen.
                    params2.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                    fullscreen.setBackground(ContextCompat.getDrawable(CourseDetailActivity.this, R.drawable.ic_baseline_fullscreen_exit));


                    AppBarLayout mToolbar = findViewById(R.id.appbar);
                    CoordinatorLayout.LayoutParams params111 = (CoordinatorLayout.LayoutParams) mToolbar.getLayoutParams();
                    params111.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params111.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params111.setMargins(0, 0, 0, 0);

                    mToolbar.setLayoutParams(params111);

                    ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
                    params1.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    params1.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    webView.setLayoutParams(params1);
                    // Sticky immersive mode with hidden status and navigation bars: an edge swipe
                    // shows the bars briefly, and they hide again on their own without leaving
                    // this mode.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LOW_PROFILE);

                    // Set last, so the next tap runs the exit branch.
                    IsFullScreen = true;
                }


            }
        });

        // A name equal to the text "null", not a Java null, hides the matching channel button.
        if (channelName.equals("null")) {
            SupportChannel.setVisibility(View.GONE);
        }

        if (Plus_name.equals("null")) {
            OtherChannel.setVisibility(View.GONE);
        }

        // Both channel buttons clear the two flags before starting the next activity, so the
        // onPause that follows skips the pause script.
        OtherChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A link that cannot be opened throws from startActivity; the exception is
                    // caught and printed, and the user stays on this screen.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Plus));
                    isCourseDetailActivity = false;
                    isplayWebView = false;

                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });


        SupportChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The channel name comes from the launching intent, while image and chsupport come
                // from the detail response and are still null if it has not arrived.
                Intent goChannelDetails = new Intent(CourseDetailActivity.this, ChannelDetailActivity.class);
                goChannelDetails.putExtra("ChannelName", channelName);
                goChannelDetails.putExtra("ChannelImage", image);
                goChannelDetails.putExtra("Chsupport", chsupport);

                isCourseDetailActivity = false;
                isplayWebView = false;

                startActivity(goChannelDetails);
            }
        });


    }

    /**
     * Runs the same click script as onBackPressed when the flag says the video is playing, before
     * super.onPause; unlike onBackPressed, it does not change the flag.
     */
    @Override
    protected void onPause() {
        if (isplayWebView) {
            webView.loadUrl("javascript:(function(){  $(\"#player > div > div.container.pointer-enabled > video\").trigger(\"click\"); })()");

        }
        super.onPause();
    }


}
