/*
 * Runs the app's main screen, a right-to-left layout with a drawer and a bottom bar that swap
 * content fragments into nav_host, plus unread counts read from the local Notification table.
 * onCreate opens the database, starts a one-shot reachability check and builds the views in
 * MainInitialize. It then stores the general channel and every channel the server marks as
 * registered into UserChannel, and subscribes to a messaging topic for each new row. The messaging
 * token and device data are posted on each start until a reply with status true clears the
 * FirstTime flag in the First preferences. While the activity is started, a handler polls
 * connectivity every five seconds and shows a dialog that cannot be cancelled while offline.
 * Logging out leaves every stored topic, wipes preferences and the database, and returns to
 * FirstActivity.
 */
package com.valtato.app.Activites;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtato.app.Adapter.LiveStoryAdapter;
import com.valtato.app.R;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.SQLite.DeleteDB;
import com.valtato.app.SQLite.GetDB;
import com.valtato.app.common.GetProfileClass;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.Loading;
import com.valtato.app.common.RetrofitClientInstance;
import com.valtato.app.common.ServiceAddress;
import com.valtato.app.common.WebSocket;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import fonticon.FontIconDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles drawer item selection itself. Several fields are public or static, so code outside the
 * class can reach them. mainActivity holds the current instance once onCreate has run.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Shared handle that InsertSubscribToDB, LogoutFirebase and getNotificationCount each
     * reassign, after building a fresh DatabaseHelper.
     */
    public SQLiteDatabase db;
    public DatabaseHelper DatabaseHelper;

    public Dialog UpdateReqDialog, NoInternetDialog;
    public LinearLayout toog;

    ProgressDialog progres_wait;

    public FrameLayout frameLayout;

    public PackageInfo info;

    private String token;

    /**
     * Set true in onStart and false in onStop. onResume restarts polling only while it is true.
     */
    public static boolean IsMainActivity = false;
    /**
     * Only logged in this class.
     */
    public static boolean IsBaseActivity = false;

    /**
     * Request code that checkPermission passes. onRequestPermissionsResult matches it through the
     * literal 200.
     */
    public static final int PERMISSION_REQUEST_CODE = 200;
    private static final int REQUEST_CODE_OVERLAY_PERMISSION = 1003;
    private final int FIVE_SECONDS = 5 * 1000;

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1002;

    private FirebaseAuth mAuth;

    String updateUrl;
    private String model;
    private String appversion;
    private String version;

    public ActionBarDrawerToggle toggle;

    protected DrawerLayout mDrawer;

    /**
     * Assigned in onCreate. The notification launcher and the permission callback use it as the
     * Toast context.
     */
    public static MainActivity mainActivity;

    public TextView bottom_post_toogle, bottom_menu_toogle;
    public TextView bottom_course_toogle, bottom_channel_toogle;

    public View view_bottom_post_toogle, view_bottom_menu_toogle;
    public View view_bottom_course_toogle, view_bottom_channel_toogle;

    /**
     * Read in onRequestPermissionsResult to load stories once access is granted under code 101, so
     * it must be set before that result arrives.
     */
    public static LiveStoryAdapter liveStoryAdapter;

    public NavigationView navigationView;

    /**
     * name and family are read once in MainInitialize for the drawer header. Changing them later
     * does not update UserName unless its text is set again.
     */
    public static String name, family, phone, email, auth;

    public static TextView UserName;

    /**
     * Assigned in MainInitialize and written through badge().
     */
    public static TextView DrawerGeneralNotification, channel_notification_badge, general_notification_badge;

    /**
     * Storage pair that permissions() returns below API 33.
     */
    public static String[] storge_permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Media permissions used from API 33, where the storage pair no longer grants access to media
     * files.
     */
    @RequiresApi(api = 33)
    public static String[] storge_permissions_33 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * Fetches the channel list for the static auth value and stores each channel whose registered
     * field is the string true, which also subscribes its topic. The status field is read as a
     * string and parsed with Boolean.valueOf, so only a case-insensitive true passes. Any JSON
     * error is printed and the remaining entries are skipped. An HTTP error or a network failure
     * shows a short error toast.
     */
    private void ChannelName() {
        RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class).ChannelList(auth).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.e("responseerseeid", response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = Boolean.valueOf(jsonObject.getString("status"));
                        if (status) {
                            JSONArray jsonArray = jsonObject.getJSONArray("response");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                String id = obj.getString("id");
                                String chsupport = obj.getString("chsupport");
                                String registered = obj.getString("registered");
                                String chsupport_name = obj.getString("chsupport_name");
                                // Exact string match: a registered value such as True or 1 is not
                                // stored.
                                if (registered.equals("true"))
                                    InsertSubscribToDB(id, chsupport, chsupport_name);
                                Log.e("chsupport_name", chsupport_name);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(MainActivity.this, "خطا", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the installed versionCode as a string. PostApi sends it to the server as appversion.
     */
    private String CheckAppVersion() {
        try {
            info = MainActivity.this.getPackageManager().getPackageInfo(MainActivity.this.getPackageName(), PackageManager.GET_ACTIVITIES);
            Log.e("VersionCode", String.valueOf(info.versionCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(info.versionCode);
    }

    /**
     * Shows a confirmation dialog. Accepting logs the user out completely, and rejecting only
     * closes the dialog.
     */
    private void ExitAccount() {

        Dialog normalDialog = new Dialog(MainActivity.this, R.style.AppTheme);
        normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        normalDialog.setContentView(R.layout.splash);
        normalDialog.show();

        TextView question = normalDialog.findViewById(R.id.question);
        question.setTextColor(Color.BLACK);
        question.setText("آیا نسبت به خروج از حساب کاربری خود اطمینان دارید؟");

        Button accept = normalDialog.findViewById(R.id.accept);
        Button reject = normalDialog.findViewById(R.id.reject);
        accept.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                // Gives the accept button a rounded light green background as press feedback
                // before the activity is replaced.
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setCornerRadius(32);
                gd.setColor(Color.rgb(226, 255, 201));
                accept.setBackground(gd);

                // Each preference file is cleared in turn. commit writes the change synchronously
                // before the next step runs.
                SharedPreferences md5Details = getSharedPreferences("MD5Preferences", MODE_PRIVATE);
                SharedPreferences.Editor MD5Edit = md5Details.edit();
                MD5Edit.clear();
                MD5Edit.commit();
                MD5Edit.apply();

                SharedPreferences loginDetails = getSharedPreferences("LOGINPREF", MODE_PRIVATE);
                SharedPreferences.Editor LoginEdit = loginDetails.edit();
                // SharedPreferences applies clear before any put in the same edit, whatever the
                // call order, so LOGINPREF ends up holding only FirstTime set to false.
                LoginEdit.putBoolean("FirstTime", false);
                LoginEdit.clear();
                LoginEdit.commit();
                LoginEdit.apply();

                SharedPreferences lastSeenStory = getSharedPreferences("LastSeenStory", MODE_PRIVATE);
                SharedPreferences.Editor lastSeenStoryEdit = lastSeenStory.edit();
                lastSeenStoryEdit.clear();
                lastSeenStoryEdit.commit();
                lastSeenStoryEdit.apply();

                SharedPreferences lastVideo = getSharedPreferences("lastVideo", MODE_PRIVATE);
                SharedPreferences.Editor lastVideoEdit = lastVideo.edit();
                lastVideoEdit.clear();
                lastVideoEdit.commit();
                lastVideoEdit.apply();

                // Clearing First removes FirstTime, so after the next login the token registration
                // in MainInitialize runs again.
                SharedPreferences First = getSharedPreferences("First", MODE_PRIVATE);
                SharedPreferences.Editor FirstEdit = First.edit();
                FirstEdit.clear();
                FirstEdit.commit();
                FirstEdit.apply();

                // Must run before DeleteDB, because it reads the UserChannel table to learn which
                // topics to leave.
                LogoutFirebase();

                new DeleteDB().DeleteDB(MainActivity.this);

                // File.delete removes a directory only when it is empty. Both results are only
                // logged.
                File store_Channel = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Channel");
                File store_Story = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Story");
                boolean Channel = store_Channel.delete();
                boolean Story = store_Story.delete();
                Log.e("deletedStorage", Channel + " " + Story);

                // finish drops this activity, so Back from FirstActivity does not return to the
                // logged-out screen.
                Intent logbacktologin = new Intent(MainActivity.this, FirstActivity.class);
                finish();
                startActivity(logbacktologin);
                normalDialog.dismiss();
            }
        });

        reject.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
            }
        });
    }

    /**
     * Picks the permission set by SDK level. On API 33 or higher it returns the three media
     * permissions, and below that the write and read storage pair.
     */
    public static String[] permissions() {
        String[] p;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storge_permissions_33;
        } else {
            p = storge_permissions;
        }
        return p;
    }

    /**
     * Sets the icon of menu item itemid to a font glyph drawn in black. The drawable is wrapped
     * with DrawableCompat so it can take tints on every API level.
     */
    @SuppressLint("ResourceAsColor")
    public void FountAwsome(String text, @IdRes int itemid, int color) {
        FontIconDrawable drawable = new FontIconDrawable(this, "\uf013", Color.BLACK);
        Drawable wrapped = DrawableCompat.wrap(drawable);
        navigationView.getMenu().findItem(itemid).setIcon(wrapped);
    }

    /**
     * Fills and shows the single NoInternetDialog created in onCreate. Both StatusCode and the
     * five second poll call it. Any exception is printed and swallowed.
     */
    public void NoInternet() {
        try {
            NoInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            NoInternetDialog.setContentView(R.layout.no_internet);
            Button rf = NoInternetDialog.findViewById(R.id.refresh);
            rf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isConnectToInternet()) {
                        NoInternetDialog.dismiss();
                        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.nav_host, HomeFragment.class, null).commit();
                    } else {
                        Log.e("NOO", "NO");
                    }
                }
            });
            // The dialog cannot be cancelled. Only the refresh button closes it, and only when a
            // connection is back, which also puts a fresh HomeFragment in place of the content.
            NoInternetDialog.setCancelable(false);
            NoInternetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when access is already held. Otherwise it starts the system request and returns
     * false at once, and the answer arrives later in onRequestPermissionsResult under code 200.
     */
    public boolean checkPermission() {
        // The three media permissions are checked from API 33 and storage reading below it, as
        // the request uses permissions(), which picks the set by SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                : ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("checkPermission Status", "true");
            return true;
        } else {
            String[] permission = permissions();
            ActivityCompat.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
            Log.e("checkPermission Status", "false");
            return false;
        }
    }

    /**
     * Returns the user-visible release string, such as 13, not the SDK number. PostApi sends it as
     * version.
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        return release;
    }

    /**
     * Used by StatusCode, by the refresh button of the offline dialog and by the five second poll.
     */
    public boolean isConnectToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only mobile and Wi-Fi are checked, so any other transport counts as offline here.
        // A device without one of them (a Wi-Fi-only tablet has no mobile network) gets null for it.
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Replaces whatever is in nav_host without adding to the back stack. Back therefore never
     * returns to an earlier fragment and goes to onBackPressed instead.
     */
    public void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nav_host, fragment);
        transaction.commit();
    }

    /**
     * On API 33 and higher, asks for POST_NOTIFICATIONS only when it is not held and no rationale
     * is due. The answer reaches requestPermissionLauncher.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // A rationale is expected here; no request is made.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * Registered as a field initializer, during construction, because the Activity Result API
     * requires registration before the activity is started.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            // FCM SDK (and your app) can post notifications.
            Log.e("notif", "okee");
        } else {
            // Inform user that your app will not show notifications.
            Toast.makeText(mainActivity, "دسترسی  نوتیفیکیشن  داده نشد!", Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * Never calls super, so Back never closes the activity by itself. The first press only sets a
     * flag for 2000 ms, and a press while the flag is set opens the exit dialog and sets the flag
     * again. Presses at 0 ms and 1200 ms open the dialog. Presses at 0 ms and 2500 ms do not,
     * because the reset posted at 0 ms ran at 2000 ms.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            Dialog normalDialog = new Dialog(MainActivity.this, R.style.AppTheme);
            normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            normalDialog.setContentView(R.layout.exitapp);
            normalDialog.show();

            TextView question = normalDialog.findViewById(R.id.question);
            question.setTextColor(Color.BLACK);

            AppCompatButton accept = normalDialog.findViewById(R.id.accept);
            AppCompatButton reject = normalDialog.findViewById(R.id.reject);

            accept.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    // finishAffinity closes the activities of this task, and System.exit then ends
                    // the process.
                    finishAffinity();
                    System.exit(0);

                }
            });

            reject.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    normalDialog.dismiss();
                }
            });
        }

        this.doubleBackToExitPressedOnce = true;
        // Each press posts its own reset, so an earlier reset can clear the flag before a later
        // press's 2000 ms have passed. With presses at 0 ms and 1500 ms, the flag is cleared at
        // 2000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Set by onBackPressed and cleared by the delayed reset.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Request code that onRequestPermissionsResult matches for the storage grant that loads
     * stories.
     */
    private int STORAGE_PERMISSION_CODE = 101;
/**
 * The order of steps matters. The database and NoInternetDialog must exist before StatusCode
 * starts, since its result may show that dialog. MainInitialize must build the views that
 * getNotificationCount and badge write to. The general row is stored before ChannelName, so the
 * general topic is subscribed even if the channel request fails.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Forces the light theme whatever the system setting is.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    setContentView(R.layout.activity_main);

    Log.e("IsMainActivity", String.valueOf(IsMainActivity));
    Log.e("IsBaseActivity", String.valueOf(IsBaseActivity));

    DatabaseHelper = new DatabaseHelper(this);
    db = DatabaseHelper.getWritableDatabase();

    appversion = CheckAppVersion();
    version = getAndroidVersion();

    new Loading().initialize(this);

    // Created once here and reused by every NoInternet call, so repeated offline checks work on
    // the same dialog.
    NoInternetDialog = new Dialog(MainActivity.this, R.style.Theme_AppCompat);
    new StatusCode().execute();
    mainActivity=MainActivity.this;

    new GetDB().GETDDB(getApplicationContext());

    MainInitialize();
    // Fixed row with id 0 for general notifications. InsertSubscribToDB skips it when id 0 already
    // exists, so its topic is subscribed only when the row is new, as after a fresh install or a
    // logout.
    InsertSubscribToDB("0", "general", "سایر");
    askNotificationPermission();

    ChannelName();
}

    /**
     * One-shot reachability check. The background step connects to the portal login address and
     * returns the HTTP status code, or 0 when opening the connection throws.
     */
    public class StatusCode extends AsyncTask {

        int status = 0;
        boolean flag = false;

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                URL url = new URL("https://academy-portal.example/chcryptoo/login");
                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.connect();
                status = urlConnection.getResponseCode();
                urlConnection.disconnect();
            } catch (IOException e) {
                Log.e("doHttpGetRequest", e.toString());
                e.printStackTrace();
            }
            return status;
        }


        /**
         * s is the Integer returned by doInBackground, and parsing its text gives back the code.
         * 200, 301 and 302 count as reachable. The dialog appears only when the device is offline
         * and the server check also failed. A mixed result, such as online with status 0 or 500,
         * changes nothing here.
         */
        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            Log.e("statusCode", s.toString());
            switch (Integer.parseInt(s.toString())) {
                case 200:
                    flag = true;
                    break;
                case 301:
                    flag = true;
                    break;
                case 302:
                    flag = true;
                    break;
                default:
                    flag = false;
            }
            if (isConnectToInternet() && flag) {
                Log.e("CheckConnection", "true");
            } else if (!isConnectToInternet() && !flag) {
                Log.e("CheckConnection", "false");
                NoInternet();
            }
        }
    }

    /**
     * Builds the drawer, toolbar, bottom bar and floating button, reads the unread counts, shows
     * HomeFragment, then requests the messaging token.
     */
    private void MainInitialize() {
        // Forces right-to-left layout for the whole window, whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryDark));
        mDrawer = findViewById(R.id.drawer_layoutt);
        navigationView = findViewById(R.id.nav_view);
        UserName = navigationView.getHeaderView(0).findViewById(R.id.UserName);
        UserName.setText(name + " " + family + " " + "عزیز");
        LinearLayout toog = findViewById(R.id.toog);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toggle links the toolbar's navigation button to mDrawer. syncState sets its icon to
        // the drawer's current state.
        toggle = new ActionBarDrawerToggle(MainActivity.this, MainActivity.this.mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        MainActivity.this.mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Passes toog to the toggle's opened callback as the drawer view, which sets the toggle
        // icon to its open position.
        toggle.onDrawerOpened(toog);
        // The title is blanked right after the toolbar becomes the action bar, so no app name
        // shows in it.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }

        toog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawer.open();
            }
        });

        // Looked up before getNotificationCount, which writes the counts into them through badge.
        channel_notification_badge = findViewById(R.id.channel_notification_badge);
        general_notification_badge = findViewById(R.id.general_notification_badge);


        // Action view of the notification drawer item, styled as bold red text for the unseen
        // general count.
        DrawerGeneralNotification = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_notification));
        DrawerGeneralNotification.setGravity(Gravity.CENTER_VERTICAL);
        DrawerGeneralNotification.setTypeface(null, Typeface.BOLD);
        DrawerGeneralNotification.setTextColor(getResources().getColor(R.color.Red));

        getNotificationCount();

        // Uses add because nav_host is still empty here. Later screens arrive through
        // loadFragment, which replaces the current fragment.
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.nav_host, HomeFragment.class, null).commit();

        bottom_menu_toogle = findViewById(R.id.bottom_menu_toogle);
        bottom_post_toogle = findViewById(R.id.bottom_post_toogle);
        // bottom_course_toogle is bound to the view with id bottom_notification_toogle, and its
        // underline view is bound the same way.
        bottom_course_toogle = findViewById(R.id.bottom_notification_toogle);
        bottom_channel_toogle = findViewById(R.id.bottom_channel_toogle);

        view_bottom_post_toogle = findViewById(R.id.view_bottom_post_toogle);
        view_bottom_menu_toogle = findViewById(R.id.view_bottom_menu_toogle);
        view_bottom_course_toogle = findViewById(R.id.view_bottom_notification_toogle);
        view_bottom_channel_toogle = findViewById(R.id.view_bottom_channel_toogle);

        // Each bottom button shows only its own underline view, tints its icon customblue and the
        // other two icons transeparency_gray, then replaces the content. Every handler hides the
        // menu underline, and none shows it.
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

        // Only opens the drawer. Underlines and tints stay as they were.
        bottom_menu_toogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.open();
            }
        });

        FloatingActionButton fab;
        fab = findViewById(R.id.fab);
        // newDrawable and mutate give this button its own drawable state, so the color filter does
        // not reach other users of baseline_home.
        Drawable unwrappedDrawable = getResources().getDrawable(R.drawable.baseline_home).getConstantState().newDrawable();
        unwrappedDrawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        fab.setImageDrawable(unwrappedDrawable);
        // Home clears every underline and grays every icon, the same as the drawer's home entry.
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

        FirebaseApp.initializeApp(MainActivity.this);

        /*
         * @explain
         * Firebase Authentication
         * component
         */
        mAuth = FirebaseAuth.getInstance();
        // The current user is only logged. Nothing below depends on it.
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser == null) {
            Log.e("ok", "ok");
        } else {
            Log.e("no", "no");

        }
        // model must be set before the token callback runs, because PostApi sends it along with
        // version and appversion.
        appversion = CheckAppVersion();
        version = getAndroidVersion();
        model = getDeviceName();


        /*
          @explain
         get Firebase TOKEN
         */
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.e("failed!!!!!", String.valueOf(task.getException()));
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();

                Log.e("tokennnnn", "token received");
                MainActivity.this.token = token;

                // FirstTime defaults to true when absent, so a fresh install or a logout, which
                // clears First, triggers registration. It stays true until PostApi gets status
                // true, so registration repeats on every start until the server accepts it.
                SharedPreferences FirstPre = getSharedPreferences("First", MODE_PRIVATE);
                Boolean First = FirstPre.getBoolean("FirstTime", true);

                if (First) {
                    new PostApi().execute(token, model, version, appversion);
                }

            }
        });


    }

    /**
     * Tints every compound drawable of the TextView with SRC_IN, so each drawable keeps its shape
     * but takes exactly the given color. The text color is not touched. The color resource is
     * resolved through the context of bottom_channel_toogle.
     */
    private void changColor(TextView item, @ColorRes int color) {
        Drawable[] drawables = item.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(bottom_channel_toogle.getContext(), color), PorterDuff.Mode.SRC_IN));
            }

        }
    }

    /**
     * Skips the manufacturer when the model already starts with it, and the check is
     * case-sensitive. For example, samsung with SM-G960F gives Samsung SM-G960F, while Google with
     * Google Pixel gives Google Pixel.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter at the start and after each whitespace. Non-letters in between
     * keep the pending flag, so lg g6 becomes Lg G6 and hello 2world becomes Hello 2World. A null
     * or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * Posts the token and device data as one registration attempt. When the reply's status is
     * true, it sets FirstTime to false so later starts skip registration.
     */
    private class PostApi extends AsyncTask<String, String, Object> {
        String url;
        String data;

        @Override
        protected Object doInBackground(String... strings) {
            try {
                // Form-encoded body in a fixed order, such as
                // token=T&model=Samsung+SM-G960F&version=13&appversion=42. URLEncoder turns spaces
                // into plus signs. If encoding throws, data keeps whatever was built before the
                // failure.
                data = URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8");
                data += "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8");
                data += "&" + URLEncoder.encode("version", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8");
                data += "&" + URLEncoder.encode("appversion", "UTF-8") + "=" + URLEncoder.encode(strings[3], "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The request body carries the FCM token, so only its length is logged
            Log.e("data", "length " + (data == null ? 0 : data.length()));

            url = String.format(ServiceAddress.Api);
            // Runs on the background thread, and the returned object is handed to onPostExecute on
            // the main thread.
            return WebSocket.postContent(url, data);
        }

        @Override
        protected void onPostExecute(Object result) {
            Log.e("result", result.toString());
            try {
                // The reply must be a JSON object with a status field. Anything else throws, is
                // printed, and leaves FirstTime true for the next start.
                String status = ((JSONObject) new JSONTokener(result.toString()).nextValue()).getString("status");
                Log.e("statussss", status);

                if (status.equals("true")) {
                    SharedPreferences FirstPre = getSharedPreferences("First", MODE_PRIVATE);
                    SharedPreferences.Editor editor = FirstPre.edit();
                    editor.putBoolean("FirstTime", false);
                    editor.commit();
                    editor.apply();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Stores a channel row only when its id is new, and subscribes to its chsupport topic only in
     * that case. A duplicate therefore neither overwrites the row nor subscribes again; a second
     * call with id 0 just logs Repted. switchstatus is always stored as the string true.
     * Exceptions are printed and dropped.
     */
    private void InsertSubscribToDB(String id, String chsupport, String chsupport_name) {
        try {
            DatabaseHelper = new DatabaseHelper(this);
            db = DatabaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", id);
            contentValues.put("chsupport", chsupport);
            contentValues.put("chsupport_name", chsupport_name);
            contentValues.put("switchstatus", "true");
            Cursor cd = db.rawQuery("SELECT * FROM " + "UserChannel" + " WHERE " + "id" + "=?", new String[]{id});
            if (cd.moveToNext()) {
                Log.e("Repted", "UserChannel");
            } else {
                long x = db.insertWithOnConflict("UserChannel", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                Log.e("insertedUserChannel", String.valueOf((int) x));
                setSubscribeToTopic(chsupport);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes this install to the messaging topic named by chsupport. The outcome is only
     * logged, with the topic as the tag.
     */
    public void setSubscribeToTopic(String chsupport) {
        FirebaseMessaging.getInstance().subscribeToTopic(chsupport).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                String msg = "successsss";
                if (!task.isSuccessful()) {
                    msg = "failedddddd";
                }
                Log.e(chsupport, msg);
            }
        });
    }

    /**
     * Leaves the messaging topic of every row in UserChannel. The unsubscribe calls finish
     * asynchronously, possibly after the database has been deleted. Each listener keeps its own
     * chsupport value for the log.
     */
    @SuppressLint("Range")
    private void LogoutFirebase() {
        try {
            DatabaseHelper = new DatabaseHelper(this);
            db = DatabaseHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM UserChannel", null);
            while (cursor.moveToNext()) {
                String chsupport = cursor.getString(cursor.getColumnIndex("chsupport"));
                FirebaseMessaging.getInstance().unsubscribeFromTopic(chsupport)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                String msg = "unsubscribeFromTopics uccesssss";
                                if (!task.isSuccessful()) {
                                    msg = "failedddddd";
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
     * Drawer items are not in the bottom bar, so each one resets the bar, with no underline and
     * gray icons, before replacing the content and closing the drawer. The logout item only opens
     * its dialog. Returning false tells NavigationView not to mark the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case R.id.nav_ExitAccount:
                ExitAccount();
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
        }
        return false;
    }


    /**
     * Runs three independent checks on requestCode. Only code 101 acts: it loads stories on grant,
     * or shows a long toast on denial. Code 200, the one checkPermission uses, only reads the
     * results into locals.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "READ_PHONE_STATE Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }

        switch (requestCode) {
            // full storage
            case 200:
                if (grantResults.length > 0) {
                    int write = grantResults[0];
                    int read = grantResults[1];
                }
                break;
        }

        // Storage
        if (requestCode == STORAGE_PERMISSION_CODE) {
            Log.e("Permission Status", "miaddddd");
            // Checking whether user granted the permission or not.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission Status", "Storage Permission Granted");
                liveStoryAdapter.LoadStoryAfterGetPermission();
            } else {
                Log.e("Permission Status", "Storage Permission Denied");
                Toast.makeText(mainActivity, "برای نمایش استوری ها احتیاج به دریافت دسترسی حافظه داریم. لطفا آنرا صادر کنید!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counts unseen notifications in the Notification table, where seen is stored as the string
     * false. Rows of type general go to the general badges, and rows of every other type go to the
     * channel badge. With 3 unseen general rows and 2 unseen rows of other types, both general
     * views show 3 and the channel badge shows 2.
     */
    private void getNotificationCount() {
        try {
            DatabaseHelper = new DatabaseHelper(this);
            db = DatabaseHelper.getWritableDatabase();

            // Only logs whether the database file exists. The queries run either way.
            File database = getDatabasePath(getDatabasePath("db.db").getAbsolutePath());
            if (database.exists()) {
                Log.e("ddddd", "true");
            } else {
                Log.e("ddddd", "false");
            }

            if (db != null && db.isOpen()) {
                String selectSQL = "select * from " + "Notification" + " where " + "seen" + " = ? AND " + "type" + " = ? ";
                Cursor cursor = db.rawQuery(selectSQL, new String[]{"false", "general"});
                final int gcount = cursor.getCount();
                Log.e("GNotificationCount", String.valueOf(gcount));

                badge(gcount, "general");

                selectSQL = "select * from " + "Notification" + " where " + "seen" + " = ? AND " + "type" + " != ? ";
                cursor = db.rawQuery(selectSQL, new String[]{"false", "general"});
                final int ccount = cursor.getCount();
                Log.e("chNotificationCount", String.valueOf(ccount));
                badge(ccount, "channel");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A zero count hides the bottom badge. For general, the drawer count text is left as it was
     * last set. Any type other than general updates the channel badge.
     */
    private void badge(int count, String type) {
        if (type.equals("general")) {
            if (count != 0) {
                general_notification_badge.setVisibility(View.VISIBLE);
                DrawerGeneralNotification.setText(String.valueOf(count));
                general_notification_badge.setText(String.valueOf(count));
            } else {
                general_notification_badge.setVisibility(View.GONE);
            }
        } else {
            if (count != 0) {
                channel_notification_badge.setVisibility(View.VISIBLE);
                channel_notification_badge.setText(String.valueOf(count));
            } else {
                channel_notification_badge.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Each time the activity becomes visible, it refreshes the profile and starts connectivity
     * polling.
     */
    @Override
    protected void onStart() {
        super.onStart();
        IsMainActivity = true;
        GetProfile();
        scheduleInternet();
        Log.e("onStartMain", "onStartMain");
    }

    /**
     * Also runs right after onStart, so scheduleInternet is called a second time. That call drops
     * the chain posted by onStart, leaving one chain whose first check comes 5000 ms after the
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (IsMainActivity)
            scheduleInternet();
        Log.e("onResumeMain", "onResumeMain");
    }

    /**
     * Stops polling while the activity is not visible, so the offline dialog is not raised for a
     * hidden screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        internetHandler.removeCallbacksAndMessages(null);
        IsMainActivity = false;
        Log.e("onStopMain", "onStopMain");
    }

    /**
     * Starts GetProfileClass with this activity. An exception thrown while starting it is printed.
     */
    private void GetProfile() {
        try {
            new GetProfileClass().execute(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument constructor during activity construction on the main thread, so
     * it posts to the main looper. scheduleInternet and onStop share it.
     */
    final Handler internetHandler = new Handler();

    public void scheduleInternet() {
        // One polling chain at a time: a new call drops the one before, and onStop ends it. The
        // runnable reposts itself every 5000 ms until then.
        Handler handler = internetHandler;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isConnectToInternet()) {
                    NoInternet();
                }
                // Reposts whether or not the device is online, so while offline NoInternet runs
                // again every 5000 ms.
                handler.postDelayed(this, 5000);
            }
        }, 5000);
    }
}
