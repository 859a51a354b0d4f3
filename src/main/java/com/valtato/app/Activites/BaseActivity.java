/*
 * Base activity that wraps each subclass layout in a shared shell with a navigation drawer, a
 * toolbar, a bottom app bar with tabs, a floating home button and a fragment host. setContentView
 * inflates the shell, puts the subclass layout into the nav_host frame, and then wires the
 * controls in MainInitialize. Every tab, drawer item and the home button goes through loadFragment
 * to swap the fragment in nav_host. Connectivity is checked once through the StatusCode task, and
 * then every five seconds by a Handler loop that runs from onStart or onResume until onStop. State
 * shared with other classes lives in static fields: the badge and user-name views, two
 * course-player flags, and MainActivity.IsBaseActivity, name, family and mainActivity.
 */
package com.valtato.app.Activites;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtato.app.R;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.SQLite.DeleteDB;
import com.valtato.app.common.GetProfileClass;
import com.valtato.app.common.Loading;
import com.valtato.app.ui.home.ALLCoursesFragment;
import com.valtato.app.ui.home.BookFragment;
import com.valtato.app.ui.home.ChannelFragment;
import com.valtato.app.ui.home.ContactUS;
import com.valtato.app.ui.home.FactorFragment;
import com.valtato.app.ui.home.HomeFragment;
import com.valtato.app.ui.home.InboxFragment;
import com.valtato.app.ui.home.PollFragment;
import com.valtato.app.ui.home.PostFragment;
import com.valtato.app.ui.home.SettingFragment;
import com.valtato.app.ui.home.TicketFragment;
import com.valtato.app.ui.home.UserFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import fonticon.FontIconDrawable;

/**
 * Implements the drawer item listener so that onNavigationItemSelected gets drawer clicks;
 * MainInitialize registers this instance on the NavigationView.
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in setContentView from the inflated shell and again in MainInitialize through
     * findViewById; after super.setContentView both lookups resolve to the same view.
     */
    public NavigationView navigationView;
    protected DrawerLayout mDrawer;
    public ActionBarDrawerToggle toggle;
    public LinearLayout toog;
    /**
     * Bottom bar tabs. bottom_course_toogle is bound to the view with id
     * bottom_notification_toogle, and its handler loads ALLCoursesFragment.
     */
    public TextView bottom_post_toogle, bottom_menu_toogle, bottom_course_toogle, bottom_channel_toogle;
    /**
     * Indicator strips under the tabs. A tab handler makes only its own strip visible, while the
     * home button and the drawer items hide all four.
     */
    public View view_bottom_post_toogle, view_bottom_menu_toogle, view_bottom_course_toogle, view_bottom_channel_toogle;
    /**
     * Created once per setContentView and reused by every NoInternet call, so repeated checks act
     * on one dialog rather than stacking new ones.
     */
    public Dialog NoInternetDialog;
    /**
     * Both fields are replaced with a new helper and database each time getNotificationCount or
     * LogoutFirebase runs.
     */
    public SQLiteDatabase db;
    public DatabaseHelper DatabaseHelper;
    public RelativeLayout fullLayout;
    public FrameLayout frameLayout;
    /**
     * Static so that other classes can update the badges, but each MainInitialize overwrites them,
     * so they point at the views of the most recently built BaseActivity.
     */
    public static TextView channel_notification_badgeBase, general_notification_badgeBase, DrawerGeneralNotificationBase;
    /**
     * When both flags are true, loadFragment sends a click to the course page's video player
     * before it switches fragments. loadFragment resets isplayWebView to false on every call.
     */
    public static boolean isCourseDetailActivity = false;
    public static boolean isplayWebView = false;

    public static TextView UserNameBase;

    /**
     * The order is needed: the shell is inflated, the child layout goes inside nav_host, and then
     * super.setContentView installs the shell. This must happen before MainInitialize, whose
     * findViewById calls only find views after the content is set.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        Loading loading = new Loading();
        loading.initialize(BaseActivity.this);
        Log.e("IsBaseActivity", String.valueOf(MainActivity.IsBaseActivity));
        fullLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        frameLayout = fullLayout.findViewById(R.id.nav_host);
        navigationView = fullLayout.findViewById(R.id.nav_view);
        View headerview = navigationView.getHeaderView(0);
        UserNameBase = headerview.findViewById(R.id.UserName);
        // Built from MainActivity's static name and family plus a fixed suffix. If either field is
        // still null, Java string concatenation prints "null" in the header.
        UserNameBase.setText(MainActivity.name + " " + MainActivity.family + " عزیز");
        // attachToRoot true adds the subclass views as children of frameLayout, so fragments later
        // placed in nav_host share that container with them.
        getLayoutInflater().inflate(layoutResID, frameLayout, true);
        super.setContentView(fullLayout);
        NoInternetDialog = new Dialog(this, R.style.Theme_AppCompat);
        MainInitialize();
        // Runs once each time setContentView is called; the repeating check is done separately by
        // scheduleInternet.
        new StatusCode().execute();

    }

    // Checks whether the server answers with 200, 301 or 302.
    public class StatusCode extends AsyncTask {
        /**
         * Stays 0 when the request throws, so onPostExecute then falls into the default case and
         * sets flag to false.
         */
        int status;
        boolean flag;

        public StatusCode() {
            status = 0;
            flag = false;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String stringUrl = "https://app-host.example/chcryptoo/login";
            try {
                URL url = new URL(stringUrl);
                // The cast holds because the URL uses https, for which openConnection returns an
                // HttpsURLConnection.
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                connection.setUseCaches(false);
                connection.connect();
                status = connection.getResponseCode();
                connection.disconnect();
                Log.e("statusCode", String.valueOf(status));
            } catch (IOException e) {
                Log.e("doHttpGetRequest", e.toString());
                e.printStackTrace();
            }
            // Returned as a boxed Integer; onPostExecute reads it back through toString and
            // parseInt.
            return status;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.e("statusCode", o.toString());
            // For example, 200 or 301 gives true, 302 gives true through its own case, and 0 from
            // a failed request or 500 gives false.
            switch (Integer.parseInt(o.toString())) {
                case 200:
                case 301:
                    flag = true;
                    break;
                case 302:
                    flag = true;
                    break;
                default:
                    flag = false;
            }
            // Only two of the four combinations act. Device connected and server status accepted
            // gives a log line, and device offline with status rejected opens the dialog. For
            // example, with Wi-Fi up and a 500 answer, neither branch runs and no dialog appears.
            if (isConnectToInternet() && flag) {
                Log.e("CheckConnection", "true");
            } else if (!isConnectToInternet() && !flag) {
                Log.e("CheckConnection", "false");
                NoInternet();
            }
        }
    }

    /**
     * Reads every row of the UserChannel table, treats the chsupport column as a messaging topic,
     * and starts an unsubscribe for each. Results arrive later and are only logged, with the topic
     * as the log tag. Any exception, such as a missing table, is caught and printed, so logout
     * continues.
     */
    @SuppressLint("Range")
    private void LogoutFirebase() {
        try {
            DatabaseHelper = new DatabaseHelper(BaseActivity.this);
            db = DatabaseHelper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM " + "UserChannel", null);
            while (c.moveToNext()) {
                String chsupport = c.getString(c.getColumnIndex("chsupport"));
                FirebaseMessaging.getInstance().unsubscribeFromTopic(chsupport).addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        String msg = "failedddddd";
                        if (task.isSuccessful()) {
                            msg = "unsubscribeFromTopics uccesssss";
                        }
                        Log.e(chsupport, msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses activity-level findViewById, so it relies on setContentView having installed the shell
     * first. It also calls getNotificationCount, which needs the badge views bound a few lines
     * earlier.
     */
    private void MainInitialize() {

        mDrawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // Forces right-to-left layout on the whole window, which also decides which side the
        // drawer opens from.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        LinearLayout toog = findViewById(R.id.toog);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Ties the drawer to the toolbar's navigation button. syncState makes the icon match the
        // drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(BaseActivity.this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        toggle.onDrawerOpened(toog);
        // Installed after the toggle is built, and the title is blanked so that the toolbar shows
        // no activity label.
        setSupportActionBar(toolbar);
        getSupportActionBar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        // The toog layout opens the drawer directly, in the same way as the bottom menu tab.
        toog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.open();
            }
        });
        channel_notification_badgeBase = findViewById(R.id.channel_notification_badge);
        general_notification_badgeBase = findViewById(R.id.general_notification_badge);

        // The drawer's notification item must carry a TextView as its action view; otherwise this
        // cast or the calls after it fail.
        DrawerGeneralNotificationBase = (TextView) MenuItemCompat.getActionView(
                navigationView.getMenu().findItem(R.id.nav_notification));
        DrawerGeneralNotificationBase.setGravity(Gravity.CENTER_VERTICAL);
        DrawerGeneralNotificationBase.setTypeface(null, Typeface.BOLD);
        DrawerGeneralNotificationBase.setTextColor(getResources().getColor(R.color.Red));
        // Must come after the badge views and the drawer counter are bound, because badge writes
        // to all of them.
        getNotificationCount();

        bottom_menu_toogle = findViewById(R.id.bottom_menu_toogle);
        bottom_post_toogle = findViewById(R.id.bottom_post_toogle);
        bottom_course_toogle = findViewById(R.id.bottom_notification_toogle);
        bottom_channel_toogle = findViewById(R.id.bottom_channel_toogle);

        view_bottom_post_toogle = findViewById(R.id.view_bottom_post_toogle);
        view_bottom_menu_toogle = findViewById(R.id.view_bottom_menu_toogle);
        view_bottom_course_toogle = findViewById(R.id.view_bottom_notification_toogle);
        view_bottom_channel_toogle = findViewById(R.id.view_bottom_channel_toogle);

        // Each tab handler follows the same steps: show its own strip, hide the others, tint its
        // icon customblue and the other two gray, and then replace the fragment. The menu tab's
        // icon is never recolored by any handler.
        bottom_post_toogle.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                view_bottom_post_toogle.setVisibility(View.VISIBLE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.customblue);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new PostFragment());
            }
        });
        bottom_channel_toogle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.VISIBLE);
                changColor(bottom_channel_toogle, R.color.customblue);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new ChannelFragment());

            }
        });
        bottom_course_toogle.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.VISIBLE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.customblue);
                loadFragment(new ALLCoursesFragment());


            }
        });
        // Only opens the drawer; the strips, colors and current fragment stay as they are.
        bottom_menu_toogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDrawer.open();
            }
        });
        FloatingActionButton fab = findViewById(R.id.fab);
        // Loads the shared home icon; the next steps work on a separate copy of it.
        Drawable myFabSrc = getResources().getDrawable(R.drawable.baseline_home);
        // copy it in a new one
        Drawable willBeWhite = myFabSrc.getConstantState().newDrawable();
        // tint the copy white
        willBeWhite.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        // mutate gives the copy its own state, so the color filter does not carry over to other
        // users of the same drawable resource.
        fab.setImageDrawable(willBeWhite);

        // Clears every tab highlight because the home screen has no tab of its own, and then loads
        // HomeFragment.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new HomeFragment());

            }
        });
    }

    /**
     * Applies an SRC_IN filter to each non-null compound drawable (left, top, right, bottom), so
     * the icon takes the full color while keeping its shape and transparency. It resolves the
     * color through bottom_channel_toogle's context, so that field must be bound before any call.
     */
    private void changColor(TextView tv, int color) {
        Drawable[] drawables = tv.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(bottom_channel_toogle.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Any type other than "general" updates the channel badge. A count of 0 hides the badge. The
     * drawer counter changes only for a nonzero general count, so when the count drops to 0 it
     * keeps its last number. For example, badge(3, "general") shows "3" on both the bottom badge
     * and the drawer item.
     */
    private void badge(int count, String type) {
        if (type.equals("general")) {
            if (count != 0) {
                general_notification_badgeBase.setVisibility(View.VISIBLE);
                DrawerGeneralNotificationBase.setText(String.valueOf(count));
                general_notification_badgeBase.setText(String.valueOf(count));
            } else {
                general_notification_badgeBase.setVisibility(View.GONE);
            }
        } else {
            if (count != 0) {
                channel_notification_badgeBase.setVisibility(View.VISIBLE);
                channel_notification_badgeBase.setText(String.valueOf(count));
            } else {
                channel_notification_badgeBase.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Counts unread rows in the Notification table. The first query matches seen = "false" and
     * type = "general", and the second matches seen = "false" with any other type. For example,
     * rows (false, general), (false, chA) and (true, general) give 1 and 1. Nothing happens when
     * the database is null or closed.
     */
    private void getNotificationCount() {
        DatabaseHelper = new DatabaseHelper(BaseActivity.this);
        db = DatabaseHelper.getWritableDatabase();
        if (db != null && db.isOpen()) {
            String[] selectionArgs = {"false", "general"};
            Cursor CountUnreadNotificationGeneral = db.rawQuery("select * from " + "Notification" + " where "
                    + "seen" + " = ? AND " + "type" + " = ? ", selectionArgs);

            int NCgeneral = CountUnreadNotificationGeneral.getCount();
            Log.e("GNotificationCount", String.valueOf(NCgeneral));
            badge(NCgeneral, "general");

            // The arguments are the same as above; the query's "!=" makes the same "general" value
            // select every other type.
            selectionArgs = new String[]{"false", "general"};
            Cursor CountUnreadNotificationChannel = db.rawQuery("select * from " + "Notification" + " where "
                    + "seen" + " = ? AND " + "type" + " != ? ", selectionArgs);
            int NCchannel = CountUnreadNotificationChannel.getCount();
            Log.e("chNotificationCount", String.valueOf(NCchannel));
            badge(NCchannel, "channel");
        }

    }

    /**
     * Sets an icon and tint color for each drawer item through FountAwsome, and then recolors the
     * two section headers.
     */
    private void intDrawerLayout() {

        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_home, R.color.light_green);

        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_user_account, R.color.light_blue);

        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_course, R.color.light_parpel);


        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_factor, R.color.dd);

        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_book, R.color.mm);


        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_ticket, R.color.mm);

        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_vote, R.color.light_blue);


        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_call, R.color.green);

        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_notification, R.color.ff);

        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_setting, R.color.light_parpel);

        FountAwsome(String.valueOf(R.string.menu_home), R.id.nav_ExitAccount, R.color.dd);
        // Html.fromHtml turns the font tag into a colored span, so the header title is shown in
        // that blue.
        navigationView.getMenu().findItem(R.id.quickAccess).setTitle(Html.fromHtml("<font color='#0044ef'>دسترسی سریع</font>"));
        navigationView.getMenu().findItem(R.id.Setting).setTitle(Html.fromHtml("<font color='#0044ef'>تنظیمات</font>"));
    }

    /**
     * Builds the menu icon as a FontIconDrawable with the given string and color, and sets it on
     * the item with navItemID.
     */
    @SuppressLint("ResourceAsColor")
    public void FountAwsome(String iconString, int navItemID, int color) {

        FontIconDrawable drawable = new FontIconDrawable(BaseActivity.this, iconString, color);

        // findItem returns null when the id is not in the drawer menu, and setIcon would then
        // throw.
        navigationView.getMenu().findItem(navItemID)
                .setIcon(drawable);

    }

    /**
     * Each call sets the layout again and attaches a new refresh listener to it. With
     * setCancelable(false), back presses and outside taps do not close the dialog; only refresh
     * does, and only while connected. Exceptions while showing, such as a finished activity
     * window, are caught and printed.
     */
    public void NoInternet() {
        try {
            NoInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            NoInternetDialog.setContentView(R.layout.no_internet);
            Button button = NoInternetDialog.findViewById(R.id.refresh);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isConnectToInternet()) {
                        NoInternetDialog.dismiss();
                        // Uses add rather than replace, so HomeFragment is placed on top of
                        // whatever nav_host already holds.
                        BaseActivity.this.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.nav_host, HomeFragment.class, null).commit();

                    } else {
                        Log.e("NOO", "NO");
                    }
                }
            });
            NoInternetDialog.setCancelable(false);
            NoInternetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Reverses rotate: it brings back the drawer, the included bar layout, the floating button and
     * the bottom bar. It gives nav_host a 130-pixel top margin and 100-pixel bottom padding, sized
     * in raw pixels rather than density units. The cast needs nav_host's parent to be a
     * CoordinatorLayout.
     */
    public void Unrotate() {
        navigationView.setVisibility(View.VISIBLE);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        BottomAppBar bar = findViewById(R.id.bar);
        FloatingActionButton fab = findViewById(R.id.fab);
        LinearLayout includer = findViewById(R.id.includeLayout);
        includer.setVisibility(View.VISIBLE);
        fab.setVisibility(View.VISIBLE);
        bar.setVisibility(View.VISIBLE);

        FrameLayout ss = findViewById(R.id.nav_host);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ss.getLayoutParams();
        layoutParams.setMargins(0, 130, 0, 0);
        ss.setLayoutParams(layoutParams);

        ss.setPadding(0, 0, 0, 100);

    }

    /**
     * Returns true when the mobile or Wi-Fi network reports CONNECTED, checking mobile first.
     * Other transports are not checked, so a device online only through them counts as offline.
     */
    public boolean isConnectToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // either network type may be missing on a device
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
    }


    /**
     * The delay in milliseconds for both the first check and every repeat in scheduleInternet.
     */
    private final int FIVE_SECONDS = 5000;

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * its runnables run on the UI thread and can show the dialog.
     */
    final Handler internetHandler = new Handler();

    public void scheduleInternet() {
        final Handler handler = internetHandler;
        // The runnable re-posts itself, so the connectivity check repeats every FIVE_SECONDS (5000
        // ms) until onStop. A new call to scheduleInternet drops the loop before it.
        handler.removeCallbacksAndMessages(null);
        // The first check runs only after the delay, not at the moment of scheduling.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isConnectToInternet()) {
                    NoInternet();
                }
                // Reposts itself whether or not the dialog was shown, so while offline NoInternet
                // is called again every five seconds.
                handler.postDelayed(this, FIVE_SECONDS);
            }
        }, FIVE_SECONDS);
    }

    /**
     * Starts the profile task with this activity on every onStart; any exception while starting it
     * is caught and printed.
     */
    private void GetProfile() {
        try {

            new GetProfileClass().execute(BaseActivity.this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * replace swaps only the fragments in nav_host, not the subclass views inflated there. No back
     * stack entry is added, so back does not return to the earlier fragment. commit after the
     * activity has saved its state throws IllegalStateException.
     */
    public void loadFragment(Fragment fragment) {

        Log.e("isCourseBase", String.valueOf(isCourseDetailActivity));
        if (isCourseDetailActivity && isplayWebView) {
            // Uses CourseDetailActivity's static webView to run a jQuery click on the player's
            // video element before the fragment changes.
            CourseDetailActivity.webView.loadUrl("javascript:(function(){  $(\"#player > div > div.container.pointer-enabled > video\").trigger(\"click\"); })()");
        }
        isplayWebView = false;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host, fragment);
        transaction.commit();
    }


    /**
     * Each fragment case clears the tab highlights, loads its fragment and closes the drawer.
     * Returning false tells NavigationView not to show the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case R.id.nav_user_account:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new UserFragment());
                mDrawer.close();
                break;
            case R.id.nav_home:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new HomeFragment());
                mDrawer.close();
                break;
            case R.id.nav_course:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);

                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new ALLCoursesFragment());
                mDrawer.close();
                break;

            case R.id.nav_book:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new BookFragment());
                mDrawer.close();
                break;

            case R.id.nav_ticket:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new TicketFragment());
                mDrawer.close();
                break;


            case R.id.nav_vote:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new PollFragment());
                mDrawer.close();
                break;

            case R.id.nav_factor:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new FactorFragment());
                mDrawer.close();
                break;

            case R.id.nav_notification:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new InboxFragment());
                mDrawer.close();
                break;

            case R.id.nav_setting:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new SettingFragment());
                mDrawer.close();
                break;

            case R.id.nav_ExitAccount:
                // Only opens the confirmation dialog; the logout itself runs when Accept is
                // pressed.
                ExitAccount();
                mDrawer.close();
                break;

            case R.id.nav_call:
                view_bottom_post_toogle.setVisibility(View.GONE);
                view_bottom_menu_toogle.setVisibility(View.GONE);
                view_bottom_course_toogle.setVisibility(View.GONE);
                view_bottom_channel_toogle.setVisibility(View.GONE);
                changColor(bottom_channel_toogle, R.color.transeparency_gray);
                changColor(bottom_post_toogle, R.color.transeparency_gray);
                changColor(bottom_course_toogle, R.color.transeparency_gray);
                loadFragment(new ContactUS());
                mDrawer.close();
                break;
            default:
                break;
        }


        return false;
    }

    /**
     * Shows a confirmation dialog built from the splash layout; reject only dismisses it. Accept
     * clears the saved preferences, unsubscribes topics, deletes the database and two folders, and
     * then returns to FirstActivity.
     */
    private void ExitAccount() {
        final Dialog error_dialog = new Dialog(BaseActivity.this, R.style.AppTheme);
        error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        error_dialog.setContentView(R.layout.splash);
        error_dialog.show();
        ((TextView) error_dialog.findViewById(R.id.question)).setTextColor(Color.BLACK);
        ((TextView) error_dialog.findViewById(R.id.question)).setText("آیا نسبت به خروج از حساب کاربری خود اطمینان دارید؟");

        final Button Accept = error_dialog.findViewById(R.id.accept);
        Button reject = error_dialog.findViewById(R.id.reject);
        Accept.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setCornerRadius(32);
                shape.setColor(Color.rgb(226, 255, 201));
                Accept.setBackground(shape);

                // Empties the MD5Preferences file; each block below does the same for another
                // preferences file.
                SharedPreferences MD5 = getSharedPreferences("MD5Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor MD5Editor = MD5.edit();
                MD5Editor.clear();
                MD5Editor.commit();
                MD5Editor.apply();

                SharedPreferences Loginsharepref = getSharedPreferences("LOGINPREF", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorLogin = Loginsharepref.edit();
                // SharedPreferences applies clear before any put at commit, whatever the call
                // order, so FirstTime remains stored as false.
                editorLogin.putBoolean("FirstTime", false);
                editorLogin.clear();
                editorLogin.commit();
                editorLogin.apply();

                SharedPreferences lastSeenStory = getSharedPreferences("LastSeenStory", Context.MODE_PRIVATE);
                SharedPreferences.Editor story = lastSeenStory.edit();
                story.clear();
                story.commit();
                story.apply();

                SharedPreferences lastPlayVideo = getSharedPreferences("lastVideo", Context.MODE_PRIVATE);
                SharedPreferences.Editor video = lastPlayVideo.edit();
                video.clear();
                video.commit();
                video.apply();
                // Must run before DeleteDB below, because it reads the topic names from the
                // UserChannel table.
                LogoutFirebase();
                SharedPreferences sp = getSharedPreferences("First", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
                edit.apply();

                new DeleteDB().DeleteDB(BaseActivity.this);
                File dest1Channel = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Channel");
                File dest1Story = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Story");
                // File.delete removes a directory only when it is empty, so these return false
                // when files remain; the results are only logged.
                boolean dChanel = dest1Channel.delete();
                boolean dStory = dest1Story.delete();
                Log.e("deletedStorage", dChanel + " " + dStory);

                Intent intent = new Intent(BaseActivity.this, FirstActivity.class);
                finish();
                // Also closes the main activity through its static reference, so back from
                // FirstActivity does not return to a signed-in screen.
                MainActivity.mainActivity.finish();
                startActivity(intent);


                error_dialog.dismiss();

            }
        });
        reject.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                error_dialog.dismiss();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onStart already sets the flag and starts the loop, so after a normal onStart this
        // restart just resets the timer. The flag stops a restart here after onStop has cleared
        // it.
        if (MainActivity.IsBaseActivity) scheduleInternet();
        Log.e("onResumeBase", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks this shell as active for onResume; onStop sets it back to false.
        MainActivity.IsBaseActivity = true;
        GetProfile();
        scheduleInternet();
        Log.e("IsBaseActivity", String.valueOf(MainActivity.IsBaseActivity));
        Log.e("onStartBase", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the pending self-reposting runnable, which ends the five-second check until the
        // next onStart.
        internetHandler.removeCallbacksAndMessages(null);
        Log.e("IsBaseActivity", String.valueOf(MainActivity.IsBaseActivity));
        MainActivity.IsBaseActivity = false;
    }


    /**
     * Hides the drawer, the bars and the floating button, locks the drawer closed, and clears
     * nav_host's margin and padding so that its content fills the screen; Unrotate restores them.
     */
    public void rotate() {
        navigationView.setVisibility(View.GONE);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        BottomAppBar bar = findViewById(R.id.bar);
        FloatingActionButton fab = findViewById(R.id.fab);
        LinearLayout includer = findViewById(R.id.includeLayout);
        includer.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
        FrameLayout ss = findViewById(R.id.nav_host);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ss.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        ss.setLayoutParams(layoutParams);
        ss.setPadding(0, 0, 0, 0);

    }

}
