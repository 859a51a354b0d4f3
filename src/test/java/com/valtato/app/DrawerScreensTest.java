/*
 * Exercises the screens reached from the navigation drawer after logging in. open fires a menu
 * item's action, settles, and returns the view of the fragment then in nav_host. Lists are awaited
 * by adapter plus laid-out row count, and autocomplete fields by adapter item count. Effects are
 * checked through the fake server's stored polls, the Notification table, Firebase topic
 * subscriptions, toasts and the intents the activity starts.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.suke.widget.SwitchButton;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.MessagingService;
import com.valtato.app.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The drawer screens: vote, invoices, books, inbox, notification settings, contact us. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerScreensTest extends AppTest {

    /**
     * performIdentifierAction runs the same handler as a tap; the returned view belongs to
     * whichever fragment is shown after a 100 ms settle.
     */
    private static View open(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle(100);
        return shown(activity).getView();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    /**
     * Matches the exact number of laid-out children, which can be fewer than the items in a long
     * list.
     */
    private static RecyclerView list(View screen, int id, int rows) {
        RecyclerView list = screen.findViewById(id);
        waitFor("the rows", () -> list.getAdapter() != null && list.getChildCount() == rows);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * -1 tells a field with no adapter yet apart from one whose list filtered down to zero.
     */
    private static int count(AutoCompleteTextView field) {
        return field.getAdapter() == null ? -1 : field.getAdapter().getCount();
    }

    @Test
    public void aVoteTakesTheFilteredPicksIsStoredAndReturnsHome() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        View vote = open(activity, R.id.nav_vote);
        AutoCompleteTextView department = vote.findViewById(R.id.Department);
        AutoCompleteTextView operator = vote.findViewById(R.id.PersonName);
        AutoCompleteTextView level = vote.findViewById(R.id.Level);
        AutoCompleteTextView score = vote.findViewById(R.id.Score);
        // Before any department is picked there are two departments, levels and scores, and three
        // operators in all.
        waitFor("the lists", () -> count(department) == 2 && count(level) == 2 && count(score) == 2 && count(operator) == 3);

        // The server's poll count before any submit is the baseline for every check that nothing
        // was sent.
        int polls = server().polls().size();
        // An empty submit animates the invalid fields and sends no poll.
        vote.findViewById(R.id.accept).performClick();
        assertNotNull(department.getAnimation());
        assertNotNull(vote.findViewById(R.id.Subject).getAnimation());
        settle(200);
        assertEquals(polls, server().polls().size());

        choose(department, 0);
        // Picking the first department narrows the operators from three to two.
        waitFor("the operators of the first department", () -> count(operator) == 2);
        choose(operator, 0);
        choose(level, 0);
        choose(score, 1);
        ((EditText) vote.findViewById(R.id.yourComment)).setText("پاسخ سریع بود");

        department.setText("فر");
        ((android.widget.ArrayAdapter<?>) department.getAdapter()).getFilter().filter("فر");
        waitFor("the filtered departments", () -> count(department) == 1);
        choose(department, 0);
        waitFor("the operators of the picked department", () -> count(operator) == 1);
        // Text typed into the operator field without a pick is refused; the old animation is
        // cleared first, so the assertion sees a new one.
        operator.setText("آقای موسوی");
        operator.clearAnimation();
        vote.findViewById(R.id.accept).performClick();
        assertNotNull("a typed operator is not a pick", operator.getAnimation());
        settle(200);
        assertEquals(polls, server().polls().size());

        choose(operator, 0);
        ((EditText) vote.findViewById(R.id.Subject)).setText(" ");
        vote.findViewById(R.id.accept).performClick();
        waitFor("the refusal", () -> "لطفا همه موارد را کامل کنید".equals(ShadowToast.getTextOfLatestToast()));
        settle(200);
        assertTrue(shown(activity) instanceof com.valtato.app.ui.home.PollFragment);

        ((EditText) vote.findViewById(R.id.Subject)).setText("پشتیبانی خوب");
        vote.findViewById(R.id.accept).performClick();
        waitFor("the vote", () -> server().polls().size() == polls + 1);
        // The stored poll carries the ids of the picked entries, not their labels: department 2,
        // operator 3, score 5.
        assertEquals("2", server().polls().get(polls).getString("department_id"));
        assertEquals("3", server().polls().get(polls).getString("operator_id"));
        assertEquals("5", server().polls().get(polls).getString("score_id"));
        // After a successful vote the app returns home and shows a confirmation toast.
        waitFor("Home", () -> shown(activity) instanceof HomeFragment);
        assertEquals("نظر شما ثبت شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invoicesAndBooksListTheUsersOrders() {
        MainActivity activity = logIn("09120000001", "secret1");
        View invoice = list(open(activity, R.id.nav_factor), R.id.FactorRecycleView, 1).getChildAt(0);
        assertEquals("آموزش تحلیل تکنیکال", text(invoice, R.id.CourseName));
        assertEquals("TR-1001", text(invoice, R.id.FactorNumber));
        assertEquals("2500000", text(invoice, R.id.Price));
        assertEquals("A1B2", text(invoice, R.id.Track));

        View book = list(open(activity, R.id.nav_book), R.id.BookRecycleView, 1).getChildAt(0);
        assertEquals("کتاب تحلیل تکنیکال", text(book, R.id.BookName));
        assertEquals("BK-77", text(book, R.id.TrackingCode));
        // The post button starts an intent whose data is a tracking link ending in the book's
        // tracking code.
        book.findViewById(R.id.Post).performClick();
        assertEquals("https://tracking.post.example/BK-77", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aUserWithoutOrdersSeesTheEmptyTexts() {
        // The second account has no orders, so both screens must show their empty-state view.
        MainActivity activity = logIn("09120000002", "secret2");
        View invoices = open(activity, R.id.nav_factor);
        waitFor("NoFactor", () -> invoices.findViewById(R.id.NoFactor).getVisibility() == View.VISIBLE);
        View books = open(activity, R.id.nav_book);
        waitFor("NoBook", () -> books.findViewById(R.id.NoBook).getVisibility() == View.VISIBLE);
    }

    /**
     * Reads the Notification table directly so stored rows can be counted apart from what the
     * inbox shows.
     */
    private static int notifications() {
        try (Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("SELECT * FROM Notification", null)) {
            return c.getCount();
        }
    }

    @Test
    public void theInboxShowsGeneralMessagesAndKeepsThemSeenWithTheBadgesCleared() {
        logIn("09120000001", "secret1");
        // One push has no data and counts as general; the other has type technical and must stay
        // out of the general inbox.
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage("g1", "تخفیف ویژه", "تا پایان هفته", Collections.emptyMap()));
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage("t1", "کانال", "پیام کانال", Collections.singletonMap("type", "technical")));
        // A new MainActivity is built after both pushes so its setup reads the stored
        // notifications and shows the general badge.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(200);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.general_notification_badge).getVisibility());
        View inbox = open(activity, R.id.nav_notification);
        RecyclerView list = list(inbox, R.id.NotificationRecycleView, 1);
        assertEquals("تخفیف ویژه", text(list.getChildAt(0), R.id.title));
        assertEquals("تا پایان هفته", text(list.getChildAt(0), R.id.body));
        // The date line must hold a ' | ' separator followed by a year beginning with 14.
        assertTrue(text(list.getChildAt(0), R.id.txt_date).contains(" | 14"));
        // Opening the inbox hides the badge, and both stored notifications remain, the general one
        // marked seen.
        assertEquals(View.GONE, activity.findViewById(R.id.general_notification_badge).getVisibility());
        assertEquals("the general message is kept, marked seen", 2, notifications());

        ((com.valtato.app.ui.home.InboxFragment) shown(activity)).onRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("تخفیف ویژه", text(list(inbox, R.id.NotificationRecycleView, 1).getChildAt(0), R.id.title));
        assertEquals(View.GONE, inbox.findViewById(R.id.NoNotification).getVisibility());
    }

    @Test
    public void notificationSwitchesUnsubscribeAndSubscribeAndAreKept() {
        MainActivity activity = logIn("09120000001", "secret1");
        // Logging in subscribes to the channel topics, and waiting for technical shows the channel
        // rows were stored.
        waitFor("the channel rows", () -> FirebaseMessaging.getInstance().getTopics().contains("technical"));
        RecyclerView switches = list(open(activity, R.id.nav_setting), R.id.SettingsRecycleView, 3);
        View technical = null;
        for (int i = 0; i < switches.getChildCount(); i++) {
            if (text(switches.getChildAt(i), R.id.name).contains("پشتیبانی تکنیکال")) {
                technical = switches.getChildAt(i);
            }
        }
        SwitchButton button = technical.findViewById(R.id.switch_button_channel);
        assertTrue(button.isChecked());
        // Switching the technical row off unsubscribes from its topic.
        button.setChecked(false);
        settle(300);
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("technical"));
        // Rebinding every row must keep the switch off and must not subscribe again.
        switches.getAdapter().notifyDataSetChanged();
        settle(100);
        for (int i = 0; i < switches.getChildCount(); i++) {
            if (text(switches.getChildAt(i), R.id.name).contains("پشتیبانی تکنیکال")) {
                assertFalse("a rebound row keeps its state", ((SwitchButton) switches.getChildAt(i).findViewById(R.id.switch_button_channel)).isChecked());
            }
        }
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("technical"));

        // Reopening the settings reads the stored state, so the switch is still off.
        switches = list(open(activity, R.id.nav_setting), R.id.SettingsRecycleView, 3);
        for (int i = 0; i < switches.getChildCount(); i++) {
            if (text(switches.getChildAt(i), R.id.name).contains("پشتیبانی تکنیکال")) {
                button = switches.getChildAt(i).findViewById(R.id.switch_button_channel);
            }
        }
        assertFalse("the state survives reopening", button.isChecked());
        // Switching it back on subscribes to the topic again.
        button.setChecked(true);
        settle(300);
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("technical"));
    }

    @Test
    public void contactUsListsTheContactsAndOpensTheirApps() {
        MainActivity activity = logIn("09120000001", "secret1");
        View contact = list(open(activity, R.id.nav_call), R.id.ContactRecycleView, 1).getChildAt(0);
        assertEquals("پشتیبانی دوره ها", text(contact, R.id.title));
        assertEquals("(مریم کاظمی)", text(contact, R.id.titleName));
        assertEquals("@support_valtato", text(contact, R.id.Telegram));
        // The mobile field starts a dial intent with the contact's number as a tel: URI.
        contact.findViewById(R.id.Mobile).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09122222222", dial.getDataString());
        // The handle opens a link built from it, aimed at the messaging app's package; the next
        // button targets a second messaging app's package.
        contact.findViewById(R.id.Telegram).performClick();
        Intent telegram = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.telegram.messenger", telegram.getPackage());
        assertEquals("https://t.me/support_valtato", telegram.getDataString());
        contact.findViewById(R.id.whatsapp).performClick();
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
    }
}
