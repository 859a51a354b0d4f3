/*
 * Drives the coin details screen under Robolectric with native graphics. Each test logs in, opens
 * the first home card through coin, and checks one tab of the resulting activity. coin replays the
 * intent the card click recorded, so the details screen gets the same extras. The text, arrow and
 * row helpers read views by id. The history test relies on the order of its scrolls to trigger
 * paging, and the chart test relies on the main looper being advanced before the dialog appears.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valtato.app.Activites.ChartCoinActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The coin screen: figures, chart, price history, wallets. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CryptoTest extends AppTest {

    /** Home, then the Bitcoin card. */
    private static ChartCoinActivity coin(MainActivity activity) {
        // The card list is looked up inside the view of the fragment now in nav_host, not in the
        // activity.
        View home = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getView();
        RecyclerView cards = home.findViewById(R.id.DigitalCurrencyResycle);
        // Cards load asynchronously, so clicking before any child is laid out would have no row to
        // click.
        waitFor("the coins", () -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        // Under Robolectric the click only records the started intent, so it is replayed here to
        // build the details activity with the same extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ChartCoinActivity coin = Robolectric.buildActivity(ChartCoinActivity.class, intent).setup().get();
        // A rank of 1 shows that the first card's data has been bound, which every later assertion
        // needs.
        waitFor("the coin details", () -> text(coin, R.id.Rank).equals("1"));
        return coin;
    }

    private static String text(ChartCoinActivity coin, int id) {
        return ((TextView) coin.findViewById(id)).getText().toString();
    }

    private static int arrow(ChartCoinActivity coin, int id) {
        // Index 0 of the compound drawables is the left one; the shadow reports the resource it
        // came from, so arrows are compared by drawable id rather than by pixels.
        return shadowOf(((TextView) coin.findViewById(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static RecyclerView history(ChartCoinActivity coin) {
        return coin.findViewById(R.id.PriceHistoryRecycleView);
    }

    private static int rows(ChartCoinActivity coin) {
        RecyclerView list = history(coin);
        // Counts adapter items, not laid-out children, so rows scrolled out of view still count;
        // yields 0 before an adapter exists so waitFor can poll from the start.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theCoinShowsItsFiguresAndIntro() throws Exception {
        ChartCoinActivity coin = coin(logIn("09120000001", "secret1"));
        screenshot(coin, "coin");
        assertEquals("BTC", text(coin, R.id.symbol));
        assertEquals("$43250.5678", text(coin, R.id.price));
        assertEquals(ContextCompat.getColor(coin, R.color.green), ((TextView) coin.findViewById(R.id.change)).getCurrentTextColor());
        assertEquals("0.52", text(coin, R.id.percent_change_1h));
        // The sign picks the arrow: 0.52 gets the up drawable and -1.20 the down one.
        assertEquals(R.drawable.arrow_up_fill, arrow(coin, R.id.percent_change_1h));
        assertEquals("-1.20", text(coin, R.id.percent_change_7d));
        assertEquals(R.drawable.ic_arrow_down_fill, arrow(coin, R.id.percent_change_7d));
        assertEquals("21000000", text(coin, R.id.max_supply));
        // The intro arrives after the figures, so it is awaited separately; the next line requires
        // the HTML tags to be rendered, not shown as literal text.
        waitFor("the intro", () -> text(coin, R.id.html).contains("اولین ارز دیجیتال"));
        assertFalse(text(coin, R.id.html).contains("<b>"));
    }

    @Test
    public void theChartOpensInTheLandscapeDialog() {
        ChartCoinActivity coin = coin(logIn("09120000001", "secret1"));
        coin.findViewById(R.id.PriceChartButton).performClick();
        settle(100);
        coin.findViewById(R.id.ShowComplete).performClick();
        // The landscape request happens on the click itself, while the dialog only shows after 300
        // ms of main-looper time.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, coin.getRequestedOrientation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog chart = ShadowDialog.getLatestDialog();
        assertTrue(chart.isShowing());
        WebView web = chart.findViewById(R.id.WebViewLand);
        // The chart markup reaches the WebView through loadDataWithBaseURL and must name the
        // BTC/USD pair.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("BTC/USD"));
        chart.dismiss();
        settle(50);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, coin.getRequestedOrientation());

        // A second open is requested and the screen finished before the delayed show runs; the
        // check after 300 ms is made on the dialog captured earlier.
        coin.findViewById(R.id.ShowComplete).performClick();
        coin.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse("a screen being closed gets no dialog", chart.isShowing());
    }

    /**
     * month is 1-based here and DatePicker months are 0-based, so pick(coin, b, 2024, 1, 5) sets
     * index 0, the first month.
     */
    private static void pick(ChartCoinActivity coin, int button, int year, int month, int day) {
        coin.findViewById(button).performClick();
        // Takes the latest dialog, so the button click must show the calendar synchronously.
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        calendar.findViewById(R.id.select).performClick();
    }

    @Test
    public void priceHistoryFiltersByTheChosenDatesAndPagesToTheEnd() {
        ChartCoinActivity coin = coin(logIn("09120000001", "secret1"));
        coin.findViewById(R.id.HistoryChartButton).performClick();
        settle(100);
        // The first page holds 10 rows, and child 0 is the newest day, shown in two calendars.
        waitFor("the first page", () -> rows(coin) == 10);
        View newest = history(coin).getChildAt(0);
        assertEquals("2024/02/14", ((TextView) newest.findViewById(R.id.date)).getText().toString());
        assertEquals("1402/11/25", ((TextView) newest.findViewById(R.id.Hijri_Date)).getText().toString());

        NestedScrollView scroll = coin.findViewById(R.id.ChartCoinNestedScrollView);
        // Bottom, top, bottom again: the second reach comes while the first page request is
        // pending, and it must not queue another, so the count settles at 20, not 30.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor("20 days", () -> rows(coin) == 20);
        settle(300);
        assertEquals("a second reach of the bottom while the page loads asks for nothing", 20, rows(coin));
        scroll.scrollTo(0, 0);
        // Each page adds 10 rows until the source runs short: 30, 40, then a last page of 5 gives
        // 45. Returning to the top each time makes every bottom reach a new one.
        for (int expected : new int[]{30, 40, 45}) {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            waitFor(expected + " days", () -> rows(coin) == expected);
            scroll.scrollTo(0, 0);
        }
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle(300);
        assertEquals("the last page adds nothing", 45, rows(coin));

        // Days 5 to 10 inclusive give 6 rows, and the newest, day 10, comes first.
        pick(coin, R.id.az, 2024, 1, 5);
        pick(coin, R.id.ta, 2024, 1, 10);
        assertEquals("از : 2024/01/05", ((TextView) coin.findViewById(R.id.az)).getText().toString());
        coin.findViewById(R.id.Action).performClick();
        waitFor("the filtered days", () -> rows(coin) == 6);
        assertEquals("2024/01/10", ((TextView) history(coin).getChildAt(0).findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void walletsOfTheChosenPlatformAreListed() {
        ChartCoinActivity coin = coin(logIn("09120000001", "secret1"));
        coin.findViewById(R.id.WalletsChartButton).performClick();
        settle(100);
        // The platform chooser is a bottom sheet whose list of two platforms fills after a short
        // settle.
        coin.findViewById(R.id.ChosePlatform).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView platforms = sheet.findViewById(R.id.PlatFormRecycleView);
        settle(50);
        assertEquals(2, platforms.getAdapter().getItemCount());
        // Picking a platform writes its name onto the chooser and starts loading that platform's
        // wallets.
        platforms.getChildAt(0).performClick();
        assertEquals("موبایل", text(coin, R.id.ChosePlatform));
        RecyclerView wallets = coin.findViewById(R.id.WalletsRecycleView);
        // Both the adapter and two laid-out rows are required, since rows bind after the adapter
        // is set.
        waitFor("the wallets", () -> wallets.getAdapter() != null && wallets.getChildCount() == 2);
        View trust = wallets.getChildAt(0);
        assertEquals("Trust Wallet", ((TextView) trust.findViewById(R.id.KifName)).getText().toString());
        assertEquals("اندروید-iOS", ((TextView) trust.findViewById(R.id.Platform)).getText().toString());
        assertEquals(4.5f, ((RatingBar) trust.findViewById(R.id.rate)).getRating(), 0.01);
        // Each wallet row nests its own token list; the first wallet has three tokens.
        assertEquals(3, ((RecyclerView) trust.findViewById(R.id.TokenRecycleView)).getAdapter().getItemCount());
        assertEquals(View.GONE, coin.findViewById(R.id.NoData).getVisibility());
        // The shield is drawn into a 48x48 bitmap and its centre pixel (24,24) is compared with
        // the Green colour resource, which needs native graphics mode to render real pixels; Green
        // is a different resource from the green used for the price change.
        android.graphics.drawable.Drawable shield = ((android.widget.ImageView) trust.findViewById(R.id.security)).getDrawable();
        android.graphics.Bitmap icon = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        shield.setBounds(0, 0, 48, 48);
        shield.draw(new android.graphics.Canvas(icon));
        assertEquals("a safe wallet's shield", ContextCompat.getColor(coin, R.color.Green), icon.getPixel(24, 24));
    }
}
