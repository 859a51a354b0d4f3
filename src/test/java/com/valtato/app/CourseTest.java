/*
 * Exercises the course screens: the course list in MainActivity's notification tab, and
 * CourseDetailActivity with its episodes, seasons sheet, web player, comments, results and channel
 * links. Each test logs in through AppTest.logIn against the replacement server. courses() and
 * detail() then follow a user's taps, and because the shadow only records intents, the detail
 * activity is built from the recorded intent. Some tests call AllcourseAdapter or
 * YourCourceAdapter bind methods directly on one holder, binding a different course first, to
 * check that a reused holder is fully reset. MainActivity.auth and BaseActivity.isplayWebView are
 * static and are set directly to force a refused request or a playing state.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valtato.app.Activites.ChannelDetailActivity;
import com.valtato.app.Activites.CourseDetailActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.AllcourseAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Courses: list, detail, seasons and episodes, player, comments, results, channels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseTest extends AppTest {

    /**
     * Waits for an adapter holding four courses, because the tests below reach positions 0 to 3:
     * bought, free, stopped and for sale.
     */
    private static RecyclerView courses(MainActivity activity) {
        activity.findViewById(R.id.bottom_notification_toogle).performClick();
        settle(100);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getView().findViewById(R.id.recycler_view);
        // The wait reads the adapter's item count, not the laid-out rows, since the later cards
        // may lie below the screen.
        waitFor("the course list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return list;
    }

    /**
     * Scrolls and settles first, because findViewHolderForAdapterPosition returns null for a
     * position that has not been bound yet.
     */
    private static View card(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * parent does not contain it.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the first course of the list with its Show button. */
    private static CourseDetailActivity detail(MainActivity activity) {
        card(courses(activity), 0).findViewById(R.id.Show).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        RecyclerView episodes = detail.findViewById(R.id.VideoRecycleView);
        // The list is looked up once. The wait then polls its adapter and its laid-out rows, which
        // fill in as background work reaches the main looper.
        waitFor("the episodes", () -> episodes != null && episodes.getAdapter() != null && episodes.getChildCount() > 0);
        return detail;
    }

    private static RecyclerView episodes(CourseDetailActivity detail) {
        RecyclerView episodes = detail.findViewById(R.id.VideoRecycleView);
        // The 50 ms settle lets pending layout run, so getChildAt reflects the adapter's latest
        // data, such as after a season switch.
        settle(50);
        return episodes;
    }

    @Test
    public void theListShowsBoughtAndUnboughtCoursesWithTheirButtons() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        RecyclerView list = courses(activity);
        screenshot(activity, "courses");
        View bought = card(list, 0);
        assertEquals("آموزش تحلیل تکنیکال", text(bought, R.id.name));
        assertEquals(View.VISIBLE, bought.findViewById(R.id.Show).getVisibility());
        // A bought course shows Show in place of Shop.
        assertEquals(View.GONE, bought.findViewById(R.id.Shop).getVisibility());
        assertEquals("کانال پلاس تکنیکال", text(bought, R.id.ChannelPlus));
        bought.findViewById(R.id.ChannelPlus).performClick();
        assertEquals("https://t.me/plus_technical", shadowOf(activity).getNextStartedActivity().getDataString());
        bought.findViewById(R.id.Show).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        // Show opens CourseDetailActivity and passes the course id as the string extra product_id.
        assertEquals("12", open.getStringExtra("product_id"));

        View stopped = card(list, 2);
        assertEquals(View.GONE, stopped.findViewById(R.id.Shop).getVisibility());
        // A course whose sale is stopped hides Shop and shows the stopped-sale label in the
        // old-price field.
        assertEquals("توقف فروش", text(stopped, R.id.off));

        View forSale = card(list, 3);
        assertEquals("1800000 تومان ", text(forSale, R.id.Price));
        assertEquals("2000000 تومان ", text(forSale, R.id.off));
        // Paint flags carry several bits, so the strike-through is tested with a mask, not by
        // equality.
        assertTrue((((TextView) forSale.findViewById(R.id.off)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        forSale.findViewById(R.id.Shop).performClick();
        assertEquals("https://app.example/shop/30", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFreeCourseShowsAsFreeToAUserWhoHasNotGotIt() {
        // The second user does not own the free course, so it shows the free label and Shop rather
        // than Show.
        MainActivity activity = logIn("09120000002", "secret2");
        RecyclerView list = courses(activity);
        View free = card(list, 1);
        assertEquals("رایگان", text(free, R.id.Price));
        assertEquals(View.VISIBLE, free.findViewById(R.id.Shop).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.Show).getVisibility());

        AllcourseAdapter adapter = (AllcourseAdapter) list.getAdapter();
        AllcourseAdapter.MyViewHolder card = adapter.onCreateViewHolder(list, 0);
        // Binding the free course first and then the paid one checks that the old-price colour
        // comes back to R.color.Red and is not carried over from the earlier bind.
        adapter.onBindViewHolder(card, 1);
        adapter.onBindViewHolder(card, 3);
        assertEquals("a paid course's old price in the card's own colour", ContextCompat.getColor(activity, R.color.Red),
                ((TextView) card.itemView.findViewById(R.id.off)).getCurrentTextColor());
    }

    @Test
    public void aRefusedListLeavesNoLoadingDialog() {
        MainActivity activity = logIn("09120000001", "secret1");
        // A token the server does not accept makes the course request fail. The toast count taken
        // before the tap separates the refusal's toast from earlier ones.
        MainActivity.auth = "unknown";
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.bottom_notification_toogle).performClick();
        waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
        // The loading dialog must be dismissed on the failure path as well.
        assertFalse(com.valtato.app.common.Loading.LoadingDialog.isShowing());
    }

    @Test
    public void aRecycledCardShowsTheNewCoursesOwnLabelsAndButtons() {
        MainActivity activity = logIn("09120000001", "secret1");
        RecyclerView list = courses(activity);
        AllcourseAdapter adapter = (AllcourseAdapter) list.getAdapter();
        AllcourseAdapter.MyViewHolder card = adapter.onCreateViewHolder(list, 0);
        // Binding the for-sale course first leaves the strike-through set, so binding the stopped
        // course afterwards must clear it.
        adapter.onBindViewHolder(card, 3);
        adapter.onBindViewHolder(card, 2);
        TextView off = card.itemView.findViewById(R.id.off);
        assertEquals("توقف فروش", off.getText().toString());
        assertEquals("a stopped sale is not struck through", 0, off.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        adapter.onBindViewHolder(card, 1);
        // Binding the free course and then the bought one checks that LastRefresh and ChannelPlus
        // are shown again. It also checks that Show gets width 0 and weight 1, the layout a
        // LinearLayout uses to share the row by weight.
        adapter.onBindViewHolder(card, 0);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.LastRefresh).getVisibility());
        android.widget.LinearLayout.LayoutParams show = (android.widget.LinearLayout.LayoutParams) card.itemView.findViewById(R.id.Show).getLayoutParams();
        assertEquals(0, show.width);
        assertEquals(1f, show.weight, 0f);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.ChannelPlus).getVisibility());
    }

    @Test
    public void aBoughtCourseRowOpensThatCourse() {
        MainActivity activity = logIn("09120000001", "secret1");
        java.util.ArrayList<com.valtato.app.Model.YourCourceModel> bought = new java.util.ArrayList<>();
        // One bought course with id 12 is fed straight to YourCourceAdapter, without going through
        // the list screen.
        bought.add(new com.valtato.app.Model.YourCourceModel("12", "آموزش تحلیل تکنیکال", "1402/12/12", ""));
        com.valtato.app.Adapter.YourCourceAdapter adapter = new com.valtato.app.Adapter.YourCourceAdapter(activity, bought);
        com.valtato.app.Adapter.YourCourceAdapter.SingleItemRowHolder row = adapter.onCreateViewHolder(new RecyclerView(activity), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.Show).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("12", open.getStringExtra("product_id"));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        // The detail activity started from that row's intent loads course 12, shown by its level
        // label appearing.
        waitFor("the course", () -> text(detail.getWindow().getDecorView(), R.id.Level).equals("مقدماتی تا پیشرفته"));
    }

    @Test
    public void aLinkTapInThePlayerAndBackWhilePlayingKeepThePlayFlagRight() {
        CourseDetailActivity detail = detail(logIn("09120000001", "secret1"));
        WebView web = detail.findViewById(R.id.WebView);
        // The flag is static on BaseActivity, so it is reset before the tap and no earlier test's
        // value remains.
        com.valtato.app.Activites.BaseActivity.isplayWebView = false;
        // A touch down at (1, 1) with down and event time 0 and no meta state, followed by a link
        // load, is how a tap on a link inside the page arrives.
        web.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://courses.example/link");
        // Advancing the clock 600 ms runs any handling of the tap that was posted with a delay
        // before the flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse("a link tap is not a play tap", com.valtato.app.Activites.BaseActivity.isplayWebView);

        com.valtato.app.Activites.BaseActivity.isplayWebView = true;
        // With the flag set to playing, one back press should clear it.
        detail.onBackPressed();
        settle(100);
        assertFalse("back pauses once", com.valtato.app.Activites.BaseActivity.isplayWebView);
    }

    @Test
    public void theDetailShowsTheCourseAndTheSeasonsSheetSwitchesEpisodes() throws Exception {
        CourseDetailActivity detail = detail(logIn("09120000001", "secret1"));
        screenshot(detail, "course_detail");
        assertEquals("مقدماتی تا پیشرفته", text(detail.getWindow().getDecorView(), R.id.Level));
        // The leading space in the date text is part of the expected label.
        assertEquals(" 1402/12/12", text(detail.getWindow().getDecorView(), R.id.LastUpdate));
        RecyclerView episodes = episodes(detail);
        assertEquals(4, episodes.getAdapter().getItemCount());
        assertEquals("1: معرفی دوره", text(episodes.getChildAt(0), R.id.VideoName));

        detail.findViewById(R.id.ChoseHeadding).performClick();
        // The seasons sheet is the latest dialog; the cast fails if the button opened a dialog of
        // another kind.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView seasons = sheet.findViewById(R.id.PlatFormRecycleView);
        settle(50);
        assertEquals(2, seasons.getAdapter().getItemCount());
        // Picking the second of the two seasons changes the heading and swaps the episode list for
        // that season's single episode.
        seasons.getChildAt(1).performClick();
        settle(50);
        assertEquals("فصل دوم: الگوها", text(detail.getWindow().getDecorView(), R.id.ChoseHeadding));
        episodes = episodes(detail);
        assertEquals(1, episodes.getAdapter().getItemCount());
        assertEquals("1: الگوهای بازگشتی", text(episodes.getChildAt(0), R.id.VideoName));
    }

    @Test
    public void tappingAnEpisodeLoadsThePlayerAndMarksItLastWatched() {
        CourseDetailActivity detail = detail(logIn("09120000001", "secret1"));
        // Row 1 is a video episode, and tapping it loads the player page whose HTML names episode
        // 102.
        episodes(detail).getChildAt(1).performClick();
        WebView web = detail.findViewById(R.id.WebView);
        waitFor("the player page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("episode-102"));
        // The web view refuses mixed content, so the loaded page cannot pull plain-http resources.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertEquals(View.VISIBLE, web.getVisibility());

        detail.findViewById(R.id.VideoCourseButton).performClick();
        settle(100);
        RecyclerView episodes = episodes(detail);
        // After switching back to the episodes tab, the tapped row 1 has the grey last-watched
        // background, RGB 220, 220, 220, and row 0 stays white.
        assertEquals(android.graphics.Color.rgb(220, 220, 220), ((CardView) episodes.getChildAt(1)).getCardBackgroundColor().getDefaultColor());
        assertEquals(android.graphics.Color.WHITE, ((CardView) episodes.getChildAt(0)).getCardBackgroundColor().getDefaultColor());

        detail.findViewById(R.id.fullscreenn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        // The fullscreen button toggles between landscape and portrait on each tap.
        detail.findViewById(R.id.fullscreenn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
    }

    @Test
    public void aLockedEpisodeShowsTheLockAndAFileEpisodeOpensItsUrl() {
        CourseDetailActivity detail = detail(logIn("09120000001", "secret1"));
        RecyclerView episodes = episodes(detail);
        // Row 3 is the locked episode, as its status label shows.
        assertEquals("قفل", text(episodes.getChildAt(3), R.id.Status));
        episodes.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.Lock).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.WebView).getVisibility());
        // Tapping the locked episode shows the lock and hides the player, and the server refuses
        // the player request with an error toast. The null check then confirms the web view never
        // loaded a page.
        waitFor("the server refusing its player", () -> "خطا".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf((WebView) detail.findViewById(R.id.WebView)).getLastLoadDataWithBaseURL());

        View file = episodes.getChildAt(2);
        assertEquals(View.VISIBLE, file.findViewById(R.id.download).getVisibility());
        // Row 2 is a file episode, and its download button opens the file's URL on the replacement
        // server in a view intent.
        file.findViewById(R.id.download).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server().url() + "/files/episode-103.pdf", open.getDataString());
    }

    @Test
    public void commentsPageInAsTheListScrolls() {
        CourseDetailActivity detail = detail(logIn("09120000001", "secret1"));
        detail.findViewById(R.id.CommentCourseButton).performClick();
        settle(100);
        RecyclerView comments = detail.findViewById(R.id.CommentRecycleView);
        // The first page holds five comments, while the count label reports six in total.
        waitFor("the first page", () -> comments.getAdapter().getItemCount() == 5);
        assertEquals("6 دیدگاه ", text(detail.getWindow().getDecorView(), R.id.CountOfComment));
        assertEquals("ممنون از شما", text(comments.getChildAt(0), R.id.SupportText));
        assertEquals(View.VISIBLE, comments.getChildAt(0).findViewById(R.id.SupportLy).getVisibility());
        // Only the first comment has a support reply, so only its reply block is visible.
        assertEquals(View.GONE, comments.getChildAt(1).findViewById(R.id.SupportLy).getVisibility());

        NestedScrollView scroll = detail.findViewById(R.id.NestedScrollView);
        // Scrolling by the whole content height goes past the end; the view clamps it to the
        // bottom, which is what starts loading the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Two seconds of clock time let any delayed page request run before the wait for the sixth
        // comment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the second page", () -> ((RecyclerView) detail.findViewById(R.id.CommentRecycleView)).getAdapter().getItemCount() == 6);
    }

    @Test
    public void aResultOpensTheVideoDialog() throws Exception {
        CourseDetailActivity detail = detail(logIn("09120000001", "secret1"));
        detail.findViewById(R.id.ResultCourseButton).performClick();
        settle(100);
        RecyclerView results = detail.findViewById(R.id.CourseResultRecycleView);
        // The course has three results, and the first one's image opens a video dialog.
        waitFor("the results", () -> results.getChildCount() == 3);
        results.getChildAt(0).findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        PlayerView player = video.findViewById(R.id.exoplayer);
        assertEquals(server().url() + "/files/result-12-1.mp4",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        video.findViewById(R.id.close).performClick();
        assertFalse(video.isShowing());
        settle(50);
        // The reflection helper reads the player's private released flag, because closing the
        // dialog must release the player and not only hide it.
        assertTrue("the closed dialog's player is released", released(player.getPlayer()));
    }

    @Test
    public void theChannelButtonsOpenTheSupportChannelAndThePlusLink() {
        CourseDetailActivity detail = detail(logIn("09120000001", "secret1"));
        detail.findViewById(R.id.SupportChannel).performClick();
        Intent channel = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), channel.getComponent().getClassName());
        // The support channel button starts ChannelDetailActivity and names the channel in the
        // Chsupport extra. The other button opens the course's plus link.
        assertEquals("technical", channel.getStringExtra("Chsupport"));
        detail.findViewById(R.id.OtherChannel).performClick();
        assertEquals("https://t.me/plus_technical", shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
