/*
 * Drives the ticket screens of a logged-in MainActivity: the navigation drawer opens the ticket
 * list fragment, a bottom sheet sends a new ticket, and the detail activity shows the
 * conversation, takes replies and closes tickets. tickets must run first, since list and row read
 * the fragment's view. row finds a laid-out item by its subject text and fails the test when none
 * matches. create fills every field of the sheet, catches the intent the app starts and builds
 * TicketDetailActivity from it, because Robolectric records started activities without launching
 * them. The last test bypasses the UI and calls Sort on a hand-filled list.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Activites.TicketDetailActivity;
import com.valtato.app.ui.home.TicketFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tickets: list, new ticket, detail, reply, close. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketTest extends AppTest {

    /**
     * Triggers the drawer's ticket item through its menu, then waits until the list has an adapter
     * and at least one laid-out row.
     */
    private static TicketFragment tickets(MainActivity activity) {
        activity.<com.google.android.material.navigation.NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_ticket, 0);
        settle(100);
        TicketFragment fragment = (TicketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        waitFor("the tickets", () -> list(fragment).getAdapter() != null && list(fragment).getChildCount() > 0);
        return fragment;
    }

    private static RecyclerView list(TicketFragment fragment) {
        return fragment.getView().findViewById(R.id.TicketRecycleView);
    }

    /**
     * Searches only the children the RecyclerView has laid out, so a ticket scrolled out of view
     * counts as missing and raises the AssertionError.
     */
    private static View row(TicketFragment fragment, String subject) {
        RecyclerView list = list(fragment);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.Title)).getText().toString().equals(subject)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no ticket " + subject);
    }

    /** Opens the new-ticket sheet and sends a ticket; returns the detail screen the app opens. */
    private static TicketDetailActivity create(MainActivity activity, TicketFragment fragment, String subject) {
        fragment.getView().findViewById(R.id.NewTicket).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView support = sheet.findViewById(R.id.SupportText);
        AutoCompleteTextView course = sheet.findViewById(R.id.Course);
        AutoCompleteTextView priority = sheet.findViewById(R.id.PriorityText);
        // Waits until each of the three pickers holds its two entries, so the picks by position
        // below land on real items.
        waitFor("the three lists", () -> support.getAdapter() != null && support.getAdapter().getCount() == 2
                && course.getAdapter() != null && course.getAdapter().getCount() == 2 && priority.getAdapter().getCount() == 2);
        // Entries are chosen from the lists rather than typed, because the empty-fields test shows
        // typed text is rejected.
        choose(support, 0);
        choose(course, 0);
        choose(priority, 1);
        ((EditText) sheet.findViewById(R.id.TitleTicket)).setText(subject);
        ((EditText) sheet.findViewById(R.id.Message)).setText("سلام، کمک لازم دارم");
        sheet.findViewById(R.id.SendTicket).performClick();
        // The ticket is sent in the background, so the test waits until an activity start has been
        // recorded before taking it.
        waitFor("the new ticket", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Replays the detail intent into a fully set-up activity and waits until at least one
        // message has been laid out in its conversation.
        TicketDetailActivity screen = Robolectric.buildActivity(TicketDetailActivity.class, detail).setup().get();
        waitFor("the conversation", () -> ((RecyclerView) screen.findViewById(R.id.TicketDetailRecycleView)).getChildCount() > 0);
        return screen;
    }

    /**
     * The seeded ticket 500 shows its status text on a pill tinted #2E7D32, with its id in the
     * TicketId view.
     */
    @Test
    public void theListShowsTheUsersTicketsWithTheirStatusPill() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        TicketFragment fragment = tickets(activity);
        screenshot(activity, "tickets");
        View seeded = row(fragment, "مشکل ورود به دوره");
        TextView status = seeded.findViewById(R.id.Status);
        assertEquals("پاسخ داده شده", status.getText().toString());
        assertEquals(Color.parseColor("#2E7D32"), status.getBackgroundTintList().getDefaultColor());
        assertEquals("500", ((TextView) seeded.findViewById(R.id.TicketId)).getText().toString());
    }

    /**
     * After creation the toast starts with the ticket-number prefix, the list reloads with the new
     * subject, and the detail screen shows the subject after a prefix.
     */
    @Test
    public void aNewTicketIsStoredListedAndOpened() throws Exception {
        MainActivity activity = logIn("09120000001", "secret1");
        TicketFragment fragment = tickets(activity);
        TicketDetailActivity detail = create(activity, fragment, "تیکت جدید آزمایشی");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("تیکت شما با شماره"));
        // row throws until the subject is listed, so this wait passes only once the reloaded list
        // contains the new ticket.
        waitFor("the reloaded list", () -> {
            row(fragment, "تیکت جدید آزمایشی");
            return true;
        });
        screenshot(detail, "ticket_detail");
        assertEquals("موضوع تیکت: تیکت جدید آزمایشی", ((TextView) detail.findViewById(R.id.Subject)).getText().toString());
    }

    /**
     * An empty send marks the title and support fields with an animation and starts no detail
     * screen.
     */
    @Test
    public void emptyFieldsShakeAndNothingIsSent() {
        MainActivity activity = logIn("09120000001", "secret1");
        TicketFragment fragment = tickets(activity);
        int before = list(fragment).getAdapter().getItemCount();
        fragment.getView().findViewById(R.id.NewTicket).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.SendTicket).performClick();
        assertNotNull(sheet.findViewById(R.id.TitleTicket).getAnimation());
        assertNotNull(sheet.findViewById(R.id.SupportText).getAnimation());
        settle(300);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        ((EditText) sheet.findViewById(R.id.SupportText)).setText("فنی");
        ((EditText) sheet.findViewById(R.id.Course)).setText("دوره");
        ((EditText) sheet.findViewById(R.id.PriorityText)).setText("عادی");
        ((EditText) sheet.findViewById(R.id.TitleTicket)).setText("بدون انتخاب");
        ((EditText) sheet.findViewById(R.id.Message)).setText("متن");
        // The earlier animation is cleared so that any animation found after the second send must
        // come from that send.
        sheet.findViewById(R.id.SupportText).clearAnimation();
        sheet.findViewById(R.id.SendTicket).performClick();
        assertNotNull("typed text is not a pick", sheet.findViewById(R.id.SupportText).getAnimation());
        settle(300);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // A refresh that leaves the count unchanged shows that neither attempt created a ticket on
        // the server.
        fragment.onRefresh();
        settle(300);
        assertEquals(before, list(fragment).getAdapter().getItemCount());
    }

    /**
     * The seeded ticket has two messages: the user's at index 0 with only the user layout visible,
     * and support's at index 1; ShowMore opens a sheet with status, department and priority.
     */
    @Test
    public void theConversationShowsBothSidesAndTheDetailsSheet() {
        MainActivity activity = logIn("09120000001", "secret1");
        TicketFragment fragment = tickets(activity);
        row(fragment, "مشکل ورود به دوره").findViewById(R.id.view).performClick();
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView chat = detail.findViewById(R.id.TicketDetailRecycleView);
        waitFor("the conversation", () -> chat.getChildCount() == 2);
        View user = chat.getChildAt(0), support = chat.getChildAt(1);
        assertEquals(View.VISIBLE, user.findViewById(R.id.UserLy).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.SupportLy).getVisibility());
        assertEquals("ویدیوها باز نمی شوند", ((TextView) user.findViewById(R.id.text)).getText().toString());
        assertEquals(View.VISIBLE, support.findViewById(R.id.SupportLy).getVisibility());
        assertEquals("مشکل برطرف شد", ((TextView) support.findViewById(R.id.SupportText)).getText().toString());

        detail.findViewById(R.id.ShowMore).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("پاسخ داده شده", ((TextView) sheet.findViewById(R.id.Statuss)).getText().toString());
        assertEquals("فنی", ((TextView) sheet.findViewById(R.id.DepartmentSupport)).getText().toString());
        assertEquals("عادی", ((TextView) sheet.findViewById(R.id.Prority)).getText().toString());
    }

    /**
     * Sending an empty reply marks the Message field; after a real reply the conversation reloads
     * to two items, with the new reply second after the opening message.
     */
    @Test
    public void aReplyIsStoredAndAnEmptyOneShakes() {
        MainActivity activity = logIn("09120000001", "secret1");
        TicketDetailActivity detail = create(activity, tickets(activity), "پرسش درباره پرداخت");
        detail.findViewById(R.id.SendReply).performClick();
        assertNotNull(detail.findViewById(R.id.Message).getAnimation());
        ((EditText) detail.findViewById(R.id.Message)).setText("پاسخ دوم");
        detail.findViewById(R.id.SendReply).performClick();
        waitFor("the reply", () -> "پاسخ شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView chat = detail.findViewById(R.id.TicketDetailRecycleView);
        waitFor("the reloaded conversation", () -> chat.getChildCount() == 2);
        assertEquals("پاسخ دوم", ((TextView) chat.getChildAt(1).findViewById(R.id.text)).getText().toString());
    }

    /**
     * The close button sits in the ShowMore sheet; the list shows the closed status only after a
     * refresh reloads it.
     */
    @Test
    public void closingATicketShowsItClosedInTheList() {
        MainActivity activity = logIn("09120000001", "secret1");
        TicketFragment fragment = tickets(activity);
        TicketDetailActivity detail = create(activity, fragment, "تیکت برای بستن");
        detail.findViewById(R.id.ShowMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.CloseTicket).performClick();
        waitFor("the close", () -> "تیکت بسته شد".equals(ShadowToast.getTextOfLatestToast()));
        fragment.onRefresh();
        waitFor("the closed ticket", () -> ((TextView) row(fragment, "تیکت برای بستن").findViewById(R.id.Status)).getText().toString().equals("بسته شده"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void closedTicketsSortAfterOpenOnes() throws Exception {
        TicketFragment fragment = new TicketFragment();
        // Ticketlist is private, so reflection fills it on a fragment that is never attached, and
        // Sort is called directly.
        java.lang.reflect.Field field = TicketFragment.class.getDeclaredField("Ticketlist");
        field.setAccessible(true);
        java.util.ArrayList<com.valtato.app.Model.TicketModel> list = (java.util.ArrayList<com.valtato.app.Model.TicketModel>) field.get(fragment);
        String[] states = {"بسته شده", "در انتظار پاسخ", "پاسخ داده شده", "بسته شده", "در انتظار پاسخ"};
        for (int i = 0; i < states.length; i++) {
            list.add(new com.valtato.app.Model.TicketModel(String.valueOf(i + 1), "d", states[i], "s", "#9E9E9E"));
        }
        fragment.Sort();
        StringBuilder order = new StringBuilder();
        for (com.valtato.app.Model.TicketModel t : list) {
            order.append(t.getTicket_id());
        }
        // Ids 1 and 4 carry the same status text the closing test expects for a closed ticket;
        // after Sort they move to the end, while 2, 3 and 5 keep their relative order, as do 1 and
        // 4 between themselves, giving 23514.
        assertEquals("23514", order.toString());
    }
}
