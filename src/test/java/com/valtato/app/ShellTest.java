/*
 * Covers the frame around MainActivity's content: the navigation drawer, the bottom tabs and the
 * centre fab, the stored profile, logout, connectivity checks, the push token, topic subscriptions
 * and notification badges. Tests act through views, menu actions and lifecycle controllers. They
 * read back the fragment in nav_host, ShadowDialog's latest dialog, started intents,
 * SharedPreferences, DatabaseHelper tables and FirebaseMessaging topics. The helpers select drawer
 * items, draw frames so the drawer animation moves, count table rows, switch the shadow network
 * state and deliver push messages to MessagingService. The one server name change is undone in a
 * finally block.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.valtato.app.Activites.FirstActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.MessagingService;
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

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** MainActivity's shell: drawer, bottom tabs, profile, logout, connectivity, push, badges. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellTest extends AppTest {
    /**
     * The application context shared by the preference, database and connectivity checks.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Tests compare the exact class of this fragment, not an instance check.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    /**
     * Runs the menu action directly instead of tapping a drawer row, so it works whether the
     * drawer is open or closed. The settle lets the fragment transaction finish.
     */
    private static void select(MainActivity activity, int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        settle(200);
    }

    private static DrawerLayout drawer(MainActivity activity) {
        return activity.findViewById(R.id.drawer_layoutt);
    }

    /** The drawer slides while the window is drawn: draw frames while time passes. */
    private static void frames(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view, so this must run after layout; a zero width or height makes
        // createBitmap throw.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // Ten 100 ms steps give one second of animation, and each step draws a frame so the slide
        // can advance.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(new android.graphics.Canvas(bitmap));
        }
    }

    /**
     * Counts every row of the table through a new helper; try-with-resources closes the cursor.
     */
    private int rows(String table) {
        try (Cursor c = new DatabaseHelper(context).getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            return c.getCount();
        }
    }

    @Test
    public void everyDrawerItemOpensItsScreenAndClosesTheDrawer() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        // toog opens the drawer, but isDrawerOpen reports true only after frames have run.
        activity.findViewById(R.id.toog).performClick();
        frames(activity);
        assertTrue(drawer(activity).isDrawerOpen(GravityCompat.START));
        screenshot(activity, "shell_drawer");

        // items and screens are parallel arrays of ten: the menu id at index i must show the class
        // at i and leave the drawer closed. nav_home comes last, so the shell ends on home.
        int[] items = {R.id.nav_user_account, R.id.nav_course, R.id.nav_notification, R.id.nav_factor, R.id.nav_book,
                R.id.nav_vote, R.id.nav_ticket, R.id.nav_call, R.id.nav_setting, R.id.nav_home};
        Class<?>[] screens = {UserFragment.class, ALLCoursesFragment.class, InboxFragment.class, FactorFragment.class, BookFragment.class,
                PollFragment.class, TicketFragment.class, ContactUS.class, SettingFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            select(activity, items[i]);
            frames(activity);
            assertEquals(screens[i], shown(activity).getClass());
            assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START));
        }
        // bottom_menu_toogle is a second way to open the drawer.
        activity.findViewById(R.id.bottom_menu_toogle).performClick();
        frames(activity);
        assertTrue(drawer(activity).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aBaseActivityScreenHasTheSameDrawerAndLogout() {
        MainActivity main = logIn("09120000001", "secret1");
        Intent news = new Intent(context, com.valtato.app.Activites.News_DocumentActivity.class).putExtra("Status", "NEWS");
        // A BaseActivity screen built directly shares the drawer: its header shows the stored
        // user's name and its menu loads fragments into its own nav_host.
        com.valtato.app.Activites.News_DocumentActivity screen = Robolectric.buildActivity(com.valtato.app.Activites.News_DocumentActivity.class, news).setup().get();
        settle(200);
        assertEquals("علی رضایی عزیز", ((TextView) ((NavigationView) screen.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.UserName)).getText().toString());
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_ticket, 0);
        settle(200);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof TicketFragment);

        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_ExitAccount, 0);
        // Accepting logout here must finish both this screen and the earlier MainActivity, start
        // FirstActivity and empty UserInfo.
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        settle(100);
        assertTrue(screen.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(FirstActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, rows("UserInfo"));
    }

    @Test
    public void bottomTabsLoadTheirScreensWithTheirOwnIndicatorAndTint() {
        MainActivity activity = logIn("09120000001", "secret1");
        // tabs, lines and screens are parallel arrays. After each press only that tab's line is
        // visible and only its top compound drawable, index 1, carries customblue; the others
        // carry transeparency_gray, all as SRC_IN filters.
        int[] tabs = {R.id.bottom_post_toogle, R.id.bottom_channel_toogle, R.id.bottom_notification_toogle};
        int[] lines = {R.id.view_bottom_post_toogle, R.id.view_bottom_channel_toogle, R.id.view_bottom_notification_toogle};
        Class<?>[] screens = {PostFragment.class, ChannelFragment.class, ALLCoursesFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            settle(200);
            assertEquals(screens[i], shown(activity).getClass());
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, activity.findViewById(lines[j]).getVisibility());
                int color = ContextCompat.getColor(activity, i == j ? R.color.customblue : R.color.transeparency_gray);
                assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN),
                        ((TextView) activity.findViewById(tabs[j])).getCompoundDrawables()[1].getColorFilter());
            }
        }
        // The fab returns to home and hides every tab line.
        activity.findViewById(R.id.fab).performClick();
        settle(200);
        assertEquals(HomeFragment.class, shown(activity).getClass());
        for (int line : lines) {
            assertEquals(View.GONE, activity.findViewById(line).getVisibility());
        }
    }

    @Test
    public void theProfileShowsTheStoredUser() {
        MainActivity activity = logIn("09120000001", "secret1");
        select(activity, R.id.nav_user_account);
        // UserFragment exposes its TextViews as static fields, read here after the menu switch.
        // Wallet is grouped with commas. Today must match a day in Persian digits, a month word,
        // and a four-digit year that starts with ۱۴.
        assertEquals("علی رضایی عزیز", UserFragment.Name.getText().toString());
        assertEquals("09120000001", UserFragment.Phon.getText().toString());
        assertEquals("ali@example.com", UserFragment.Email.getText().toString());
        assertEquals("10:00:00 | 1402/10/20", UserFragment.RegisterDate.getText().toString());
        assertTrue(UserFragment.LastRefresh.getText().toString().startsWith(" آخرین ورود : "));
        assertTrue(UserFragment.Today.getText().toString().matches("امروز : [۰-۹]+ \\S+ ۱۴[۰-۹]{2}"));
        assertEquals("1,250,000 تومان ", UserFragment.Wallet.getText().toString());
        assertEquals(View.GONE, UserFragment.Error.getVisibility());
    }

    @Test
    public void anIncompleteProfileShowsTheErrorLineAndNoEmail() {
        // The second fixture user lacks an email, so the error line shows and Email holds the
        // placeholder.
        MainActivity activity = logIn("09120000002", "secret2");
        select(activity, R.id.nav_user_account);
        assertEquals(View.VISIBLE, UserFragment.Error.getVisibility());
        assertEquals("وارد نشده است", UserFragment.Email.getText().toString());
    }

    @Test
    public void aChangedProfileReplacesTheStoredUserAndARevokedOneLogsOut() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        // not_found is only the default passed to getString, so any other value means the first
        // run stored a hash.
        String firstHash = context.getSharedPreferences("MD5Preferences", 0).getString("md5", "not_found");
        assertFalse("first run stores the hash", firstHash.equals("not_found"));

        // After a server-side rename, a new MainActivity must replace the stored name. The finally
        // block restores the fixture name even if the wait fails.
        server().user("09120000001").put("name", "علیرضا");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor("the new name", () -> "علیرضا".equals(MainActivity.name));
        } finally {
            server().user("09120000001").put("name", "علی");
        }
        // UserInfo must still hold one row, with column 0 holding the JSON reply that carries the
        // new name at response.user.name.
        try (Cursor c = new DatabaseHelper(context).getReadableDatabase().rawQuery("SELECT * FROM UserInfo", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("علیرضا", new JSONObject(c.getString(0)).getJSONObject("response").getJSONObject("user").getString("name"));
        }

        // Once the server revokes the user, a new MainActivity must start FirstActivity and clear
        // FirstTime in LOGINPREF.
        server().revoke("09120000001");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the logout", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && FirstActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertFalse(context.getSharedPreferences("LOGINPREF", 0).getBoolean("FirstTime", false));
    }

    @Test
    public void logoutAsksThenClearsEverythingAndShowsTheLogin() {
        MainActivity activity = logIn("09120000001", "secret1");
        // Rejecting the dialog leaves the activity running. The technical topic is checked before
        // accepting, so its removal afterwards shows.
        select(activity, R.id.nav_ExitAccount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("آیا نسبت به خروج از حساب کاربری خود اطمینان دارید؟", ((TextView) dialog.findViewById(R.id.question)).getText().toString());
        dialog.findViewById(R.id.reject).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        select(activity, R.id.nav_ExitAccount);
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("technical"));
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        settle(100);
        // Accepting clears the LOGINPREF flag, drops the general and technical topics, and empties
        // both UserInfo and UserChannel.
        assertTrue(activity.isFinishing());
        assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(context.getSharedPreferences("LOGINPREF", 0).getBoolean("FirstTime", false));
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("technical"));
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("general"));
        assertEquals(0, rows("UserInfo"));
        assertEquals(0, rows("UserChannel"));
    }

    /**
     * Wifi and mobile always get the same state, so offline means no network of either type.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, online, state));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, online, state));
    }

    @Test
    public void offlineShowsTheNoInternetDialogUntilRefreshFindsTheNetwork() {
        MainActivity activity = logIn("09120000001", "secret1");
        setOnline(false);
        // Six idle seconds give the recurring check time to run and show the dialog with its
        // refresh button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.refresh));
        assertTrue(dialog.isShowing());
        // Refresh keeps the dialog while offline. Once online, the same button dismisses it and
        // home fills nav_host, seen as one child view.
        dialog.findViewById(R.id.refresh).performClick();
        assertTrue(dialog.isShowing());
        setOnline(true);
        dialog.findViewById(R.id.refresh).performClick();
        assertFalse(dialog.isShowing());
        settle(200);
        assertEquals("Home takes the place of the content", 1, ((android.view.ViewGroup) activity.findViewById(R.id.nav_host)).getChildCount());
    }

    @Test
    public void aDeviceWithoutAMobileNetworkIsOnlineByWifi() {
        MainActivity activity = logIn("09120000001", "secret1");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile NetworkInfo at all, a connected wifi alone must count as online, so the
        // check has to cope with a null mobile entry.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(activity.isConnectToInternet());
    }

    @Test
    public void theConnectivityCheckRunsOnceAWhileAScreenIsShownAndStopsWithIt() throws Exception {
        logIn("09120000001", "secret1");
        // The activity from logIn keeps its own entry, so counts are taken relative to before. A
        // new MainActivity adds exactly one entry however often it resumes, and stopping it
        // removes that one. BaseActivity screens follow the same rule.
        int before = pending(MainActivity.class, "scheduleInternet");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().resume().pause().resume();
        assertEquals(before + 1, pending(MainActivity.class, "scheduleInternet"));
        main.pause().stop();
        assertEquals(before, pending(MainActivity.class, "scheduleInternet"));

        Intent news = new Intent(context, com.valtato.app.Activites.News_DocumentActivity.class).putExtra("Status", "NEWS");
        ActivityController<com.valtato.app.Activites.News_DocumentActivity> screen = Robolectric.buildActivity(com.valtato.app.Activites.News_DocumentActivity.class, news).setup();
        assertEquals(1, pending(com.valtato.app.Activites.BaseActivity.class, "scheduleInternet"));
        screen.pause().stop();
        assertEquals(0, pending(com.valtato.app.Activites.BaseActivity.class, "scheduleInternet"));
    }

    @Test
    public void theStartProbeShowsTheDialogWhenTheDeviceIsOffline() {
        // The network is off before logIn, so the dialog comes from the probe at start, not from
        // the recurring check.
        setOnline(false);
        MainActivity activity = logIn("09120000001", "secret1");
        waitFor("the no-internet dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.refresh) != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePushTokenIsPostedOnceWithTheDevice() throws Exception {
        // Earlier logins on the same server may have posted devices, so the new entry is read at
        // index before.
        int before = server().devices().size();
        logIn("09120000001", "secret1");
        waitFor("the token post", () -> server().devices().size() == before + 1);
        JSONObject device = server().devices().get(before);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), device.getString("token"));
        assertEquals("23", device.getString("appversion"));
        assertEquals(MainActivity.getDeviceName(), device.getString("model"));
        // Once the token is posted, First's FirstTime flag is false, and a second MainActivity
        // must post nothing.
        assertFalse(context.getSharedPreferences("First", 0).getBoolean("FirstTime", true));

        Robolectric.buildActivity(MainActivity.class).setup();
        settle(500);
        assertEquals(before + 1, server().devices().size());
    }

    @Test
    public void theGeneralAndRegisteredChannelsAreStoredAndSubscribed() {
        logIn("09120000001", "secret1");
        // Three rows match the topics general, technical and crypto, and bourse stays
        // unsubscribed. A second MainActivity must not add rows.
        waitFor("the channel rows", () -> rows("UserChannel") == 3);
        assertTrue(FirebaseMessaging.getInstance().getTopics().containsAll(java.util.Arrays.asList("general", "technical", "crypto")));
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("bourse"));
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(500);
        assertEquals(3, rows("UserChannel"));
    }

    private void deliver(String id, String type) {
        // A null type sends an empty data map; otherwise the map has a single type entry.
        Map<String, String> data = type == null ? Collections.emptyMap() : Collections.singletonMap("type", type);
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(id, "عنوان " + id, "متن " + id, data));
    }

    @Test
    public void pushMessagesAreStoredAndCountedOnTheBadges() {
        logIn("09120000001", "secret1");
        deliver("m1", null);
        deliver("m2", "technical");
        deliver("m3", "technical");
        // A new MainActivity counts the stored messages. The untyped one sets the general badge
        // and the drawer counter to 1, and the two technical ones set the channel badge to 2.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(200);
        assertEquals("1", ((TextView) activity.findViewById(R.id.general_notification_badge)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.general_notification_badge).getVisibility());
        assertEquals("1", MainActivity.DrawerGeneralNotification.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.channel_notification_badge)).getText().toString());
    }

    @Test
    public void backTwiceShowsTheExitDialog() {
        MainActivity activity = logIn("09120000001", "secret1");
        // The dialog from before is kept, so the first press can be shown to open none. The second
        // press opens the exit dialog, and after three idle seconds a single press again shows
        // nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        assertSame("one press shows nothing", before, ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.reject).performClick();
        assertFalse(exit.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertSame("a press after two seconds shows nothing", exit, ShadowDialog.getLatestDialog());
    }
}
