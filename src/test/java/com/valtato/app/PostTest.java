/*
 * Drives the post tab and the screens it opens: the post grid, PostDetailActivity with its image
 * and video pager, likes, and the comment screen. The helpers chain together: grid opens the tab
 * and waits for the cells, opened taps a cell and builds the detail screen from the captured
 * intent, and open drops the controller when no lifecycle steps follow. Server effects such as
 * view and like totals are awaited through the server object, because the requests finish after
 * the clicks.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valtato.app.Activites.CommentPostActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Activites.PostDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Posts: grid, detail with images and videos, likes, comments. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostTest extends AppTest {

    /**
     * Each call presses the post tab again. Exactly three laid-out cells are required before any
     * child is read.
     */
    private static GridView grid(MainActivity activity) {
        activity.findViewById(R.id.bottom_post_toogle).performClick();
        settle(100);
        GridView grid = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getView().findViewById(R.id.postGradiview);
        waitFor("the posts", () -> grid.getAdapter() != null && grid.getChildCount() == 3);
        return grid;
    }

    private static PostDetailActivity open(MainActivity activity, int position) {
        return opened(activity, position).get();
    }

    /**
     * The controller is returned so a caller can pause, stop and destroy the detail screen. The
     * settle gives it time to run its work after setup.
     */
    private static ActivityController<PostDetailActivity> opened(MainActivity activity, int position) {
        grid(activity).getChildAt(position).findViewById(R.id.layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<PostDetailActivity> post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup();
        settle(100);
        return post;
    }

    /**
     * Throws a ClassCastException if the view is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theGridShowsEachPostWithItsCounts() {
        MainActivity activity = logIn("09120000001", "secret1");
        GridView grid = grid(activity);
        View first = grid.getChildAt(0);
        // The first post has several files, marked by MultiplePost, and one comment; the second
        // post has a single file.
        assertEquals(View.VISIBLE, first.findViewById(R.id.MultiplePost).getVisibility());
        assertEquals("1", ((TextView) first.findViewById(R.id.comment)).getText().toString());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.MultiplePost).getVisibility());
    }

    @Test
    public void openingAPostCountsTheViewAndShowsItsFiles() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        // The count is read before opening, so the wait proves that opening adds exactly one view
        // whatever earlier tests did.
        int views = server().views("post", "1");
        PostDetailActivity post = open(activity, 0);
        screenshot(post, "post_detail");
        waitFor("the view to be counted", () -> server().views("post", "1") == views + 1);
        assertEquals("تحلیل هفتگی", text(post, R.id.Titr));
        assertEquals("تحلیل هفتگی بازار", text(post, R.id.caption));
        // Only the suffix is fixed, because the number depends on earlier views counted by the
        // same server.
        assertTrue(text(post, R.id.ViewConut).endsWith(" ویو "));
        ViewPager pager = post.findViewById(R.id.viewPager);
        // Two files give two pages and two slider dots. The first file is an image, so its page
        // shows imageView and hides the player.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) post.findViewById(R.id.SliderDots)).getChildCount());
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.player_view).getVisibility());
    }

    @Test
    public void aVideoPostPlaysInItsOwnPage() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        // Grid position 1 is a video post; the controller is kept for the teardown below.
        ActivityController<PostDetailActivity> screen = opened(activity, 1);
        PostDetailActivity post = screen.get();
        ViewPager pager = post.findViewById(R.id.viewPager);
        View page = pager.getChildAt(0);
        PlayerView player = page.findViewById(R.id.player_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.imageView).getVisibility());
        // The media item must point at the server's post-2-0.mp4, with the URI built on the
        // server's base URL.
        assertEquals(server().url() + "/files/post-2-0.mp4", player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // Only a full pause, stop and destroy is checked for releasing the same Player instance
        // read earlier.
        screen.pause().stop().destroy();
        assertTrue("closing the post releases its player", released(player.getPlayer()));
    }

    @Test
    public void theHeartAndADoubleTapLikeAndTheServerFollows() {
        MainActivity activity = logIn("09120000001", "secret1");
        PostDetailActivity post = open(activity, 0);
        // Parsed as an int later, so likeCount must hold a plain integer.
        String before = text(post, R.id.likeCount);
        ImageView heart = post.findViewById(R.id.likeButtonHeart);
        heart.performClick();
        // The count changes on the click itself, before the server's like total for post 1 reaches
        // 1; the second press brings both back.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), text(post, R.id.likeCount));
        // Icons are compared by the resource they were created from, like_svg or unlike_svg.
        assertEquals(R.drawable.like_svg, shadowOf(heart.getDrawable()).getCreatedFromResId());
        waitFor("the like", () -> server().likes("post", "1") == 1);
        heart.performClick();
        assertEquals(before, text(post, R.id.likeCount));
        assertEquals(R.drawable.unlike_svg, shadowOf(heart.getDrawable()).getCreatedFromResId());
        waitFor("the unlike", () -> server().likes("post", "1") == 0);

        View page = ((ViewPager) post.findViewById(R.id.viewPager)).getChildAt(0);
        // Two clicks on the page frame act as a double tap: they show the likepost overlay and add
        // one like. The heart then unlikes it, so the server total ends at 0.
        page.findViewById(R.id.fram).performClick();
        page.findViewById(R.id.fram).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.likepost).getVisibility());
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), text(post, R.id.likeCount));
        waitFor("the double-tap like", () -> server().likes("post", "1") == 1);
        post.findViewById(R.id.likeButtonHeart).performClick();
        waitFor("the unlike", () -> server().likes("post", "1") == 0);
    }

    @Test
    public void commentsListAndAcceptANewCommentButNotAnEmptyOne() {
        MainActivity activity = logIn("09120000001", "secret1");
        PostDetailActivity post = open(activity, 0);
        post.findViewById(R.id.commenttext).performClick();
        Intent intent = shadowOf(post).getNextStartedActivity();
        assertEquals(CommentPostActivity.class.getName(), intent.getComponent().getClassName());
        // The comment screen is built from the captured intent and must show one existing comment,
        // with SupportLy visible and the expected SupportText.
        CommentPostActivity comments = Robolectric.buildActivity(CommentPostActivity.class, intent).setup().get();
        waitFor("the comments", () -> {
            RecyclerView list = comments.findViewById(R.id.CommentRecycleView);
            return list.getAdapter() != null && list.getChildCount() == 1;
        });
        RecyclerView list = comments.findViewById(R.id.CommentRecycleView);
        assertEquals("ممنون", ((TextView) list.getChildAt(0).findViewById(R.id.SupportText)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.SupportLy).getVisibility());

        // An empty send must only raise the error toast. A real send then shows the success toast,
        // reloads the list to two items, clears the box and leaves it focusable.
        comments.findViewById(R.id.button_comment_send).performClick();
        waitFor("the refusal", () -> "خطا".equals(ShadowToast.getTextOfLatestToast()));

        EditText box = comments.findViewById(R.id.edit_comment_message);
        box.setText("خیلی مفید بود");
        comments.findViewById(R.id.button_comment_send).performClick();
        waitFor("the sent comment", () -> "کامنت شما با موفقیت ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the reloaded list", () -> ((RecyclerView) comments.findViewById(R.id.CommentRecycleView)).getAdapter().getItemCount() == 2);
        assertEquals("", box.getText().toString());
        assertTrue("another comment can be typed", box.isFocusable());
    }
}
