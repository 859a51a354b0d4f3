/*
 * Drives MainActivity's home screen under Robolectric with native graphics. Each test logs in,
 * takes the HomeFragment from nav_host, and checks the banner pager, coin cards, course list, and
 * the news and article tabs, along with the screens they start. The helpers wait on waitFor until
 * adapters hold data and rows are laid out, so assertions run after the asynchronous loads.
 * Started screens are read from the activity shadow with getNextStartedActivity, and are built
 * from the captured intent only when the test must drive them further.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valtato.app.Activites.ChartCoinActivity;
import com.valtato.app.Activites.CourseDetailActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Activites.News_DocumentActivity;
import com.valtato.app.Activites.News_Document_DetailActivity;
import com.valtato.app.Fragments.MainTabFragment;
import com.valtato.app.common.AutoScrollViewPager;
import com.valtato.app.ui.home.ALLCoursesFragment;
import com.valtato.app.ui.home.HomeFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Home: banner, crypto prices, my courses, news and articles, refresh. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {

    /**
     * Casts whatever sits in nav_host, so call it only while home is shown; any other fragment
     * there fails the cast.
     */
    private static View home(MainActivity activity) {
        return ((HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)).getView();
    }

    /**
     * The parent must already contain the view, because it is looked up before the wait. The wait
     * also needs a laid-out child, so callers can read getChildAt(0) at once; a positive adapter
     * count alone can leave that null.
     */
    private static RecyclerView list(View parent, int id, int atLeast) {
        RecyclerView list = parent.findViewById(id);
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void theBannerShowsTheServersBannersAndScrollsByItselfAndByTheArrows() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        View home = home(activity);
        AutoScrollViewPager pager = home.findViewById(R.id.pager);
        // The banner count of 3 is the modulus used in the auto-scroll check below.
        waitFor("the banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        screenshot(activity, "home");
        // One step is expected within 3.1 idle seconds: from item 0 the pager should show (0 + 1)
        // % 3 = 1, and from item 2 it wraps to 0.
        int start = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals((start + 1) % 3, pager.getCurrentItem());
        // Two left presses must end on item 0 and one right press on item 1, giving a known
        // position before the long idle.
        home.findViewById(R.id.left_nav).performClick();
        home.findViewById(R.id.left_nav).performClick();
        assertEquals(0, pager.getCurrentItem());
        home.findViewById(R.id.right_nav).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Seven seconds spans more than two steps at the pace checked above, so staying on item 1
        // shows the timer stopped rather than being delayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("a tap stops the auto scroll", 1, pager.getCurrentItem());
    }

    @Test
    public void cryptoCardsShowPriceAndChangeAndOpenTheCoin() {
        MainActivity activity = logIn("09120000001", "secret1");
        RecyclerView coins = list(home(activity), R.id.DigitalCurrencyResycle, 2);
        View btc = coins.getChildAt(0);
        assertEquals("BTC", ((TextView) btc.findViewById(R.id.name)).getText().toString());
        // The intent below carries 43250.5678 and the card shows $43250.56, so the text is cut to
        // two decimals, not rounded to .57.
        assertEquals("$43250.56", ((TextView) btc.findViewById(R.id.price)).getText().toString());
        TextView change = btc.findViewById(R.id.percent);
        assertEquals("2.35", change.getText().toString());
        // The change text is tinted by direction: green on this card and R.color.Red on the
        // second.
        assertEquals(ContextCompat.getColor(activity, R.color.green), change.getCurrentTextColor());
        TextView eth = coins.getChildAt(1).findViewById(R.id.percent);
        assertEquals(ContextCompat.getColor(activity, R.color.Red), eth.getCurrentTextColor());
        assertEquals("$2300.10", ((TextView) coins.getChildAt(1).findViewById(R.id.price)).getText().toString());

        android.widget.ImageView chart = btc.findViewById(R.id.chart);
        // The switch to a software layer marks the chart as drawn. The drawable may be a
        // TransitionDrawable, whose layer 1 is the end image; that image must be a
        // PictureDrawable.
        waitFor("the mini chart", () -> chart.getLayerType() == View.LAYER_TYPE_SOFTWARE);
        android.graphics.drawable.Drawable shown = chart.getDrawable();
        if (shown instanceof android.graphics.drawable.TransitionDrawable) {
            shown = ((android.graphics.drawable.TransitionDrawable) shown).getDrawable(1);
        }
        assertTrue(shown instanceof android.graphics.drawable.PictureDrawable);

        // The chart screen gets the coin id and the raw server price, not the cut display text.
        btc.performClick();
        Intent coin = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChartCoinActivity.class.getName(), coin.getComponent().getClassName());
        assertEquals("1", coin.getStringExtra("crypto_id"));
        assertEquals("43250.5678", coin.getStringExtra("price"));

        // Models built by hand check prices with fewer than two decimals: 100 shows as $100 and
        // 43.5 as $43.5, with no zero padding.
        java.util.ArrayList<com.valtato.app.Model.DigitalCurrencyModel> prices = new java.util.ArrayList<>();
        for (String price : new String[]{"100", "43.5"}) {
            prices.add(new com.valtato.app.Model.DigitalCurrencyModel("n", "9", "", "S", "c", "", "", "green", price, "1"));
        }
        // coins only serves as the inflation parent; the holders are bound by hand and never
        // attached.
        com.valtato.app.Adapter.DigitalCurrencyAdapter adapter = new com.valtato.app.Adapter.DigitalCurrencyAdapter(activity, prices, 1080, 1920);
        for (int i = 0; i < prices.size(); i++) {
            com.valtato.app.Adapter.DigitalCurrencyAdapter.SingleItemRowHolder holder = adapter.onCreateViewHolder(coins, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(i == 0 ? "$100" : "$43.5", ((TextView) holder.itemView.findViewById(R.id.price)).getText().toString());
        }
    }

    @Test
    public void leavingHomeStopsTheCoinScroll() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        RecyclerView coins = list(home(activity), R.id.DigitalCurrencyResycle, 2);
        // Kept so the wait can tell when the refresh has installed a new adapter.
        RecyclerView.Adapter<?> first = coins.getAdapter();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        home.onRefresh();
        waitFor("the reloaded coins", () -> coins.getAdapter() != first);
        // After a refresh exactly one coin-scroll callback may be pending, so a reload replaces
        // the earlier one instead of adding another. Moving to the post tab must bring the count
        // to zero.
        assertEquals("a refresh keeps one scroll", 1, pending(HomeFragment.class, "onResponse"));
        activity.findViewById(R.id.bottom_post_toogle).performClick();
        settle(200);
        assertEquals(0, pending(HomeFragment.class, "onResponse"));
    }

    @Test
    public void myCoursesListsTheUsersCoursesAndContinueOpensOne() {
        MainActivity activity = logIn("09120000001", "secret1");
        View home = home(activity);
        RecyclerView courses = list(home, R.id.CourseResycle, 2);
        // A non-empty list hides NoCourse.
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.NoCourse).getVisibility());
        courses.getChildAt(0).findViewById(R.id.ContinuesCourse).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("product_id"));

        home.findViewById(R.id.item3).performClick();
        settle(200);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof ALLCoursesFragment);
    }

    @Test
    public void aUserWithoutCoursesSeesNoCourse() {
        // The second fixture user owns no courses, so the placeholder replaces the list.
        MainActivity activity = logIn("09120000002", "secret2");
        View home = home(activity);
        waitFor("NoCourse", () -> home.findViewById(R.id.NoCourse).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.CourseResycle).getVisibility());
    }

    @Test
    public void refreshReloadsAndShowsAtMostThreeCourses() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        View home = home(activity);
        list(home, R.id.CourseResycle, 2);
        // Appending two ids gives four owned courses, and the list must cap at three. The finally
        // block removes index 3 before index 2, because removing 2 first would move the old index
        // 3 down to 2.
        JSONArray owned = server().user("09120000001").getJSONArray("courses");
        owned.put("20").put("30");
        try {
            HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
            fragment.onRefresh();
            RecyclerView courses = home.findViewById(R.id.CourseResycle);
            waitFor("three courses", () -> courses.getAdapter().getItemCount() == 3);
            // After the reload settles, the swipe spinner must be off.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(!((SwipeRefreshLayout) home.findViewById(R.id.Swipeee)).isRefreshing());
        } finally {
            owned.remove(3);
            owned.remove(2);
        }
    }

    @Test
    public void newsAndArticlesTabsAndTheAllListOpenTheirScreens() {
        MainActivity activity = logIn("09120000001", "secret1");
        View home = home(activity);
        // The tabs load a MainTabFragment into document_fram, apart from nav_host.
        home.findViewById(R.id.news).performClick();
        settle(200);
        MainTabFragment tab = (MainTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.document_fram);
        RecyclerView news = tab.getView().findViewById(R.id.NewsRecycleView);
        assertEquals(3, news.getAdapter().getItemCount());
        // The all link's Status extra follows the chosen tab: NEWS here, DOCUMENT after the
        // document tab.
        assertEquals("مشاهده همه اخبار", ((TextView) home.findViewById(R.id.all)).getText().toString());
        home.findViewById(R.id.all).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(News_DocumentActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("NEWS", all.getStringExtra("Status"));

        home.findViewById(R.id.document).performClick();
        settle(200);
        tab = (MainTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.document_fram);
        assertTrue(tab.getView().findViewById(R.id.DocumentsRecycleView) instanceof RecyclerView);
        home.findViewById(R.id.all).performClick();
        all = shadowOf(activity).getNextStartedActivity();
        assertEquals("DOCUMENT", all.getStringExtra("Status"));

        // The captured intent is replayed into a real list screen so its items can be tapped; at
        // least eight must load.
        News_DocumentActivity list = Robolectric.buildActivity(News_DocumentActivity.class, all).setup().get();
        RecyclerView documents = list(list.findViewById(android.R.id.content), R.id.NewDocumentRecycleView, 8);
        documents.getChildAt(0).findViewById(R.id.Continue).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(News_Document_DetailActivity.class.getName(), detail.getComponent().getClassName());

        News_Document_DetailActivity page = Robolectric.buildActivity(News_Document_DetailActivity.class, detail).setup().get();
        // The detail page shows the Titr and Detail extras exactly as the list put them into the
        // intent.
        assertEquals(detail.getStringExtra("Titr"), ((TextView) page.findViewById(R.id.TitrText)).getText().toString());
        assertEquals(detail.getStringExtra("Detail"), ((TextView) page.findViewById(R.id.NewsText)).getText().toString());
        // Each press toggles the icon tint, red then white, set as a PorterDuffColorFilter.
        FloatingActionButton like = page.findViewById(R.id.Like_fab);
        like.performClick();
        assertEquals(android.graphics.Color.RED, colorOf(like));
        like.performClick();
        assertEquals(android.graphics.Color.WHITE, colorOf(like));
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        page.findViewById(R.id.shareLy).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /**
     * Fails with a ClassCastException if the filter is of another kind, and with a
     * NullPointerException if there is none.
     */
    private static int colorOf(FloatingActionButton fab) {
        return ((android.graphics.PorterDuffColorFilter) fab.getDrawable().getColorFilter()).getColor();
    }
}
