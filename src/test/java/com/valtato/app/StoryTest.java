/*
 * Exercises the Home stories row and the story viewer dialog, logging in, clicking circles and
 * checking what the views show, what the server records and what lands in the local Story table
 * and cache folder. The row helper waits until the adapter and the laid-out children both hold the
 * expected number of circles, so later index-based reads hit real rows. openStory then clicks a
 * circle's ring and waits for the viewer to finish loading. The live flag is held both on the
 * server and in the static HomeFragment.isLive, so liveOff clears both after each test.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The stories row on Home and the story viewer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryTest extends AppTest {
    /**
     * All three media-read permissions, granted together where a test needs the viewer to open
     * straight away; the permission test also hands them back as the result of request code 101.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * Both live flags outlive a single test, so leaving either set would put an extra live circle
     * at the front of the next test's row and shift every index.
     */
    @After
    public void liveOff() throws Exception {
        server().setLive(false);
        HomeFragment.isLive = false;
    }

    /**
     * All three conditions must hold at once because an adapter can report the new count before
     * the RecyclerView has laid out that many children, and title and ring read children by
     * position.
     */
    private static RecyclerView row(MainActivity activity, int circles) {
        View home = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getView();
        RecyclerView row = home.findViewById(R.id.LiveStoryResycle);
        waitFor("the story circles", () -> row.getAdapter() != null && row.getAdapter().getItemCount() == circles && row.getChildCount() == circles);
        return row;
    }

    private static String title(RecyclerView row, int i) {
        return ((TextView) row.getChildAt(i).findViewById(R.id.Title)).getText().toString();
    }

    /**
     * Returns the drawable resource the ring background was created from, which is how the tests
     * tell the unseen ring from the seen one.
     */
    private static int ring(RecyclerView row, int i) {
        return shadowOf(row.getChildAt(i).findViewById(R.id.shape_layout).getBackground()).getCreatedFromResId();
    }

    /**
     * The short settle lets the click's work run before the latest dialog is taken; the wait then
     * requires the dialog to be showing and its Progress view gone, so callers assert on loaded
     * content.
     */
    private static Dialog openStory(RecyclerView row, int i) {
        row.getChildAt(i).findViewById(R.id.shape_layout).performClick();
        settle(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("the story", () -> dialog.isShowing() && dialog.findViewById(R.id.Progress).getVisibility() == View.GONE);
        return dialog;
    }

    /**
     * Reads the app's own SQLite database; moveToFirst is false on an empty result, so this is
     * true only when a Story row with this id exists, and try-with-resources closes the cursor.
     */
    private static boolean stored(String id) {
        try (Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("SELECT * FROM Story WHERE id=?", new String[]{id})) {
            return c.moveToFirst();
        }
    }

    /**
     * With live off the row has two circles and the first ring is animated; turning live on makes
     * a third circle appear at index 0, pushing the earlier first circle to index 1.
     */
    @Test
    public void theRowHasTodayAndTheServersHighlightsAndLiveAfterARefresh() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        RecyclerView row = row(activity, 2);
        assertEquals("امروز", title(row, 0));
        assertEquals("نتایج", title(row, 1));
        assertEquals(R.drawable.ic_stories_ring, ring(row, 0));
        assertNotNull(row.getChildAt(0).findViewById(R.id.shape_layout).getAnimation());

        server().setLive(true);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // Two refreshes separated by a pause; only after the second is the row expected to hold
        // three circles.
        home.onRefresh();
        settle(500);
        home.onRefresh();
        row = row(activity, 3);
        assertEquals("زنده", title(row, 0));
        assertEquals(View.VISIBLE, row.getChildAt(0).findViewById(R.id.live).getVisibility());
        assertEquals("امروز", title(row, 1));

        // The live circle opens a dialog rather than the story viewer, and its WebView loads the
        // server's live page; the close button dismisses it.
        row.getChildAt(0).findViewById(R.id.shape_layout).performClick();
        Dialog live = ShadowDialog.getLatestDialog();
        assertTrue(live.isShowing());
        WebView page = live.findViewById(R.id.LiveWebView);
        assertEquals(server().url() + "/files/live.html", shadowOf(page).getLastLoadedUrl());
        live.findViewById(R.id.close).performClick();
        assertFalse(live.isShowing());
    }

    /**
     * Story 1 is displayed, saved to the Story table, cached as a non-empty PNG under the
     * documents folder, and reported to the server as exactly one view.
     */
    @Test
    public void watchingDownloadsEachStoryShowsThemInTurnAndMarksTheRowSeen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        MainActivity activity = logIn("09120000001", "secret1");
        RecyclerView row = row(activity, 2);
        Dialog story = openStory(row, 0);
        assertEquals("استوری امروز", ((TextView) story.findViewById(R.id.description)).getText().toString());
        waitFor("the story picture", () -> ((ImageView) story.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        screenshot(story.getWindow().getDecorView(), "story_viewer");
        assertTrue(stored("1"));
        File cached = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "StoryCach/story-1.png");
        assertTrue(cached.length() > 0);
        waitFor("the view report", () -> server().views("story", "1") == 1);

        // Advancing the main looper's clock by 8100 ms is expected to move the viewer to story 2;
        // a second 8100 ms advance ends the last story, so the dialog closes, circle 0 switches to
        // the seen ring and its animation is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8100));
        waitFor("the second story", () -> stored("2"));
        assertEquals("the second story keeps the text before it", "استوری امروز", ((TextView) story.findViewById(R.id.description)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8100));
        settle(100);
        assertFalse(story.isShowing());
        assertEquals(R.drawable.seen_ring, ring(row, 0));
        assertNull(row.getChildAt(0).findViewById(R.id.shape_layout).getAnimation());
    }

    /**
     * Audio is left ungranted here, and the viewer still opens story 1 with only images and video
     * allowed.
     */
    @Test
    public void imagesAndVideoAreEnoughToWatch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity activity = logIn("09120000001", "secret1");
        Dialog story = openStory(row(activity, 2), 0);
        assertEquals("استوری امروز", ((TextView) story.findViewById(R.id.description)).getText().toString());
    }

    /**
     * With nothing granted, clicking circle 1 requests READ_MEDIA_IMAGES first and story 3 is not
     * stored; only once a granted result for request code 101 arrives is that highlight's story
     * saved.
     */
    @Test
    public void withoutThePermissionItIsAskedForFirst() {
        MainActivity activity = logIn("09120000001", "secret1");
        RecyclerView row = row(activity, 2);
        row.getChildAt(1).findViewById(R.id.shape_layout).performClick();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(stored("3"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        activity.onRequestPermissionsResult(101, MEDIA, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor("the highlight story", () -> stored("3"));
    }

    /**
     * The like button toggles: the first click records a like and shows the animated heart, the
     * second removes it and restores the plain heart.
     */
    @Test
    public void likeReplyAndLinkReachTheServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        MainActivity activity = logIn("09120000001", "secret1");
        Dialog story = openStory(row(activity, 2), 0);
        View like = story.findViewById(R.id.Like);
        like.performClick();
        waitFor("the like", () -> server().likes("story", "1") == 1);
        assertEquals(R.drawable.avd_instagram_like, shadowOf(like.getBackground()).getCreatedFromResId());
        like.performClick();
        waitFor("the unlike", () -> server().likes("story", "1") == 0);
        assertEquals(R.drawable.heart_svgrepo_com, shadowOf(like.getBackground()).getCreatedFromResId());

        // Counts the replies already on the server so this test's replies can be found by index:
        // the first at replies, the second at replies + 1.
        int replies = server().storyReplies().size();
        story.findViewById(R.id.SendComment).performClick();
        settle(200);
        assertEquals("an empty reply is not sent", replies, server().storyReplies().size());
        EditText box = story.findViewById(R.id.edit_story_message);
        box.setText("عالی بود");
        story.findViewById(R.id.SendComment).performClick();
        // A sent reply shows the success toast, reaches the server under the replay key and
        // empties the text box.
        waitFor("the reply", () -> "پیام شما با موفقیت ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("عالی بود", server().storyReplies().get(replies).getString("replay"));
        assertEquals("", box.getText().toString());

        // Story 1 carries a link, so the link bar is visible and clicking it starts an ACTION_VIEW
        // intent for that address.
        View link = story.findViewById(R.id.linkly);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://app.example/offer", open.getDataString());

        // Skipping moves to story 2, which has no link; from then on, likes and replies go to
        // story 2 while story 1 keeps zero likes.
        story.findViewById(R.id.skip).performClick();
        waitFor("the second story", () -> stored("2"));
        assertEquals("a story without a link hides the bar", View.GONE, link.getVisibility());
        like.performClick();
        waitFor("the like on the second story", () -> server().likes("story", "2") == 1);
        assertEquals(0, server().likes("story", "1"));
        box.setText("دومی هم خوب بود");
        story.findViewById(R.id.SendComment).performClick();
        waitFor("the second reply", () -> server().storyReplies().size() == replies + 2);
        assertEquals("2", server().storyReplies().get(replies + 1).getString("story_id"));
    }
}
