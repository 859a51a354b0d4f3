/*
 * Drives the channel screens end to end under Robolectric. Every test logs in through
 * AppTest.logIn against the replacement server, opens the channel tab of MainActivity, and starts
 * ChannelDetailActivity itself from the intent the tapped row would launch, because the shadow
 * only records started activities. The helpers read ChannelDetailActivity's static
 * ChannelDetailArrayList and channelDetailAdapter to count loaded messages, so any count is
 * trusted only after waitFor has seen it change. Older pages come from onRefresh and searches from
 * the search field. Unread badges are seeded through MessagingService, and read state and
 * downloads are checked in the app's SQLite tables.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.abdularis.buttonprogress.DownloadButtonProgress;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.messaging.RemoteMessage;
import com.valtato.app.Activites.ChannelDetailActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Model.ChannelDetailModel;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.MessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

/** Channels: the list with badges, messages, paging, search, media and files. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelTest extends AppTest {

    /**
     * Taps the bottom toggle, lets the nav host swap fragments for 100 ms, and then waits for an
     * adapter and two laid-out rows. The tests index rows 0 and 1, and getChildAt returns null for
     * a row that is not laid out yet.
     */
    private static RecyclerView channels(MainActivity activity) {
        activity.findViewById(R.id.bottom_channel_toogle).performClick();
        settle(100);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getView().findViewById(R.id.ChannelNameRecycle);
        waitFor("the channels", () -> list.getAdapter() != null && list.getChildCount() == 2);
        return list;
    }

    /**
     * The row click only records an intent on the shadow, so the activity is built from that
     * intent; setup() runs it through create, start and resume.
     */
    private static ChannelDetailActivity open(MainActivity activity, int row) {
        channels(activity).getChildAt(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ChannelDetailActivity channel = Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();
        // The adapter is static and may still be left from an earlier open, so the wait also needs
        // rows in this activity's own RecyclerView.
        waitFor("the messages", () -> ChannelDetailActivity.channelDetailAdapter != null && ((RecyclerView) channel.findViewById(R.id.MassageRecycle)).getChildCount() > 0);
        return channel;
    }

    /**
     * Counts every loaded message, including a pinned one placed after the page, as the test below
     * shows.
     */
    private static int count() {
        return ChannelDetailActivity.ChannelDetailArrayList.size();
    }

    /**
     * Loads one older page as a pull-to-refresh would. The 200 ms clock advance runs work posted
     * with a delay, and the wait needs the list to grow, so a channel with no older page times out
     * and fails the test.
     */
    private static void older(ChannelDetailActivity channel) {
        int before = count();
        channel.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("the next page", () -> count() > before);
    }

    /**
     * Finds the first loaded message of the type and scrolls to it. Scrolling and settling come
     * first because findViewHolderForAdapterPosition returns null for a position with no bound
     * holder.
     */
    private static View message(ChannelDetailActivity channel, String type) {
        RecyclerView list = channel.findViewById(R.id.MassageRecycle);
        for (int i = 0; i < count(); i++) {
            if (ChannelDetailActivity.ChannelDetailArrayList.get(i).getType().equals(type)) {
                list.scrollToPosition(i);
                settle(50);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Rows of a type appear only after enough pages are loaded, which is why the media and
        // file tests call older() before this.
        throw new AssertionError("no " + type + " message");
    }

    /**
     * Counts the unread records of one type left in the app's Notification table. The cursor is
     * closed by try-with-resources.
     */
    private static int notifications(String type) {
        try (Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT * FROM Notification WHERE type=?", new String[]{type})) {
            return c.getCount();
        }
    }

    @Test
    public void theListShowsTheUsersChannelsWithUnreadBadgesAndRenew() {
        MainActivity activity = logIn("09120000001", "secret1");
        for (String id : new String[]{"c1", "c2"}) {
            // Each call is one push of type technical, so two calls are what should make the first
            // channel's badge read 2.
            Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(id, "t", "b", Collections.singletonMap("type", "technical")));
        }
        RecyclerView list = channels(activity);
        View technical = list.getChildAt(0);
        assertEquals("کانال تکنیکال", ((TextView) technical.findViewById(R.id.ChannelName)).getText().toString());
        assertEquals("2", ((TextView) technical.findViewById(R.id.notification_badge)).getText().toString());
        // The second channel got no push, so its badge is hidden rather than showing 0.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.notification_badge).getVisibility());
        View renew = list.getChildAt(1).findViewById(R.id.Extension);
        assertEquals(View.VISIBLE, renew.getVisibility());
        renew.performClick();
        // The renew button starts a view intent whose data is the shop link for this channel.
        assertEquals("https://app.example/shop/48", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * One push is sent before opening, so a 0 count afterwards shows that opening the channel
     * deletes that channel's unread records.
     */
    @Test
    public void openingAChannelShowsItsMessagesAndMarksItRead() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage("c3", "t", "b", Collections.singletonMap("type", "technical")));
        ChannelDetailActivity channel = open(activity, 0);
        screenshot(channel, "channel");
        assertEquals(0, notifications("technical"));
        ChannelDetailModel newest = ChannelDetailActivity.ChannelDetailArrayList.get(0);
        // Index 0 holds the newest message, 12, and the pinned message 1 sits at the last index.
        assertEquals("شماره پیام:12", newest.getMassageNumber());
        assertEquals("12:00", newest.getTime());
        assertEquals("1402/12/16", newest.getDate());
        assertEquals("pinned message 1 comes after the page", "شماره پیام:1", ChannelDetailActivity.ChannelDetailArrayList.get(count() - 1).getMassageNumber());
        assertEquals("تاریخ پایان اعتبار: 1404/10/9", ((TextView) channel.findViewById(R.id.expire_date)).getText().toString());
        assertEquals("تعداد روزهای باقیمانده: 30", ((TextView) channel.findViewById(R.id.remaining_days)).getText().toString());

        // With pages of five, the first page held 12 down to 8 at indices 0 to 4 and the pinned 1
        // at index 5, so the next page starts at index 6 with message 7.
        older(channel);
        assertEquals("شماره پیام:7", ChannelDetailActivity.ChannelDetailArrayList.get(6).getMassageNumber());
    }

    @Test
    public void aChannelThatNeedsRenewingOffersTheRenewDialog() {
        MainActivity activity = logIn("09120000001", "secret1");
        // Row 1 is the channel that showed the renew button in the list; opening it shows the
        // renew dialog without any tap.
        ChannelDetailActivity channel = open(activity, 1);
        Dialog renew = ShadowDialog.getLatestDialog();
        assertTrue(renew.isShowing());
        assertNotNull(renew.findViewById(R.id.RenewChannel));
        renew.findViewById(R.id.RenewChannel).performClick();
        assertEquals("https://app.example/shop/48", shadowOf(channel).getNextStartedActivity().getDataString());
    }

    @Test
    public void searchShowsTheMatchingMessagesHighlighted() {
        MainActivity activity = logIn("09120000001", "secret1");
        ChannelDetailActivity channel = open(activity, 0);
        ((EditText) channel.findViewById(R.id.search_edittexttt)).setText("بیت");
        // Typing replaces the loaded list with the server's matches; exactly two messages match
        // this term.
        waitFor("the matches", () -> count() == 2);
        TextView text = message(channel, "text").findViewById(R.id.TextMessage);
        assertTrue(text.getText().toString().contains("بیت"));
        BackgroundColorSpan[] marks = ((Spanned) text.getText()).getSpans(0, text.length(), BackgroundColorSpan.class);
        // The matched term is marked with exactly one background colour span in the message text.
        assertEquals(1, marks.length);
        ((EditText) channel.findViewById(R.id.search_edittexttt)).setText("");
    }

    @Test
    public void searchPagesOnAndAnEmptyResultOrAClearedBoxStartOver() {
        MainActivity activity = logIn("09120000001", "secret1");
        ChannelDetailActivity channel = open(activity, 0);
        older(channel);
        EditText search = channel.findViewById(R.id.search_edittexttt);
        RecyclerView list = channel.findViewById(R.id.MassageRecycle);
        // A one-letter term matches enough messages to fill a first page of five and part of a
        // second, which brings the count to 7.
        search.setText("ا");
        waitFor("the first page of matches", () -> count() == 5 && list.getChildCount() > 0);
        older(channel);
        assertEquals("the second page of matches", 7, count());

        search.setText("zz");
        // A search with no match empties both the list and the RecyclerView.
        waitFor("no match", () -> count() == 0 && list.getChildCount() == 0);

        search.setText("");
        // Clearing the box starts over from the newest page, with message 12 first, and the page
        // after it begins with message 7 at index 5.
        waitFor("the newest page again", () -> count() == 5 && ChannelDetailActivity.ChannelDetailArrayList.get(0).getMassageNumber().equals("شماره پیام:12"));
        older(channel);
        assertEquals("the page after it", "شماره پیام:7", ChannelDetailActivity.ChannelDetailArrayList.get(5).getMassageNumber());

        // Calls the adapter's own filter directly, without the search field, and expects it to
        // narrow the shown rows to the two matches.
        ChannelDetailActivity.channelDetailAdapter.getFilter().filter("بیت");
        waitFor("the filtered rows", () -> ChannelDetailActivity.channelDetailAdapter.getItemCount() == 2);
    }

    @Test
    public void mediaMessagesOpenTheirViewers() {
        MainActivity activity = logIn("09120000001", "secret1");
        ChannelDetailActivity channel = open(activity, 0);
        // Two older pages are needed before the image, video, voice and kavimo rows exist.
        older(channel);
        older(channel);

        message(channel, "image").findViewById(R.id.LayoutImage).performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        assertNotNull(photo.findViewById(R.id.image));
        photo.dismiss();

        message(channel, "video").findViewById(R.id.ConstraintLayoutVideo).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        PlayerView player = video.findViewById(R.id.idExoPlayerVIew);
        // The player's media item is read back to check that the video dialog streams this
        // message's file from the replacement server.
        assertEquals(server().url() + "/files/technical-4.mp4", player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        video.findViewById(R.id.exo_close).performClick();
        assertFalse(video.isShowing());

        ImageView play = message(channel, "voice").findViewById(R.id.exo_play_voice);
        play.performClick();
        // The play button swaps its drawable between pause and play on each tap;
        // getCreatedFromResId tells which resource the drawable came from.
        assertEquals(R.drawable.ic_baseline_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.ic_baseline_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        message(channel, "kavimo").findViewById(R.id.ConstraintLayoutVideo).performClick();
        Dialog kavimo = ShadowDialog.getLatestDialog();
        WebView page = kavimo.findViewById(R.id.kavimo_webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("technical-6.html"));
        kavimo.findViewById(R.id.rotation).performClick();
        kavimo.findViewById(R.id.rotation).performClick();
        // After two taps on the rotation button the activity asks for landscape.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, channel.getRequestedOrientation());
        kavimo.dismiss();
        settle(50);
        assertEquals("closing turns the screen back", android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, channel.getRequestedOrientation());
    }

    @Test
    public void aFileIsAskedForDownloadedRecordedAndOpened() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        ChannelDetailActivity channel = open(activity, 0);
        // Opening the channel asks for the media permission. Robolectric gives no answer, so the
        // grant is passed in by hand with request code 101.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(channel).getLastRequestedPermission().requestedPermissions[0]);
        channel.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        older(channel);
        while (shadowOf(channel).getNextStartedActivity() != null) {
            // the permission request
        }
        DownloadButtonProgress button = message(channel, "file").findViewById(R.id.DownloadProgressView);
        button.performClick();
        // The download goes to the ChannelFile folder under the app's external documents
        // directory, and the view intent then carries a FileProvider content URI for it.
        File file = new File(channel.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ChannelFile/technical-5.pdf");
        waitFor("the file to open", () -> shadowOf(channel).peekNextStartedActivity() != null);
        Intent view = shadowOf(channel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.valtato.app.provider/channel/technical-5.pdf", view.getDataString());
        assertTrue(file.length() > 0);
        assertEquals(DownloadButtonProgress.STATE_FINISHED, button.getCurrState());
        // The download is recorded in the ChannelFile table under the message id 5, together with
        // its file name.
        try (Cursor c = new DatabaseHelper(channel).getReadableDatabase().rawQuery("SELECT filename FROM ChannelFile WHERE id=?", new String[]{"5"})) {
            assertTrue(c.moveToFirst());
            assertEquals("technical-5.pdf", c.getString(0));
        }

        // With the file already on disk, the tap starts the viewer at once without a new download.
        button.performClick();
        assertNotNull("a downloaded file opens directly", shadowOf(channel).getNextStartedActivity());

        // With the file gone from disk, the reopened channel shows the button idle again, and a
        // tap downloads the file anew.
        assertTrue(file.delete());
        channel.finish();
        ChannelDetailActivity again = open(activity, 0);
        older(again);
        button = message(again, "file").findViewById(R.id.DownloadProgressView);
        assertEquals(DownloadButtonProgress.STATE_IDLE, button.getCurrState());
        button.performClick();
        waitFor("the file downloaded again", () -> file.length() > 0);
    }
}
