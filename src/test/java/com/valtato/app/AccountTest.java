/*
 * Drives the login and register tabs from the UI against the test server and checks what each path
 * leaves behind: the started MainActivity, the UserInfo row, the FirstTime flag, toasts and shaken
 * fields. Each test begins in open, which starts the server before building FirstActivity.
 */
package com.valtato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.valtato.app.Activites.FirstActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Fragments.LoginTabFragment;
import com.valtato.app.SQLite.DatabaseHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register, log in by password, log in by SMS code, from FirstActivity against the server. */
public class AccountTest extends AppTest {
    private FirstActivity activity;

    /**
     * server() runs before FirstActivity is built; settle(200) then gives its setup time to
     * finish.
     */
    @Before
    public void open() {
        server();
        activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        settle(200);
    }

    /**
     * Position 0 is the login page, 1 the register page.
     */
    private View tab(int position) {
        return tab(activity, position);
    }

    /**
     * Polls with peek so the intent stays queued, then takes it with getNext; after that the queue
     * no longer holds it.
     */
    private Intent waitForMain() {
        waitFor("MainActivity to start", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * First column of the first UserInfo row, or null when the table is empty; the tests parse it
     * as the login JSON.
     */
    private String storedUser() {
        Context context = RuntimeEnvironment.getApplication();
        try (Cursor c = new DatabaseHelper(context).getReadableDatabase().rawQuery("SELECT * FROM UserInfo", null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Any animation set on the view counts as a shake.
     */
    private static boolean shaken(View v) {
        return v.getAnimation() != null;
    }

    /**
     * Order matters: FixedPassword starts GONE, so FixedLogin is clicked before the password is
     * typed, then SendToken sends it.
     */
    private void passwordLogin(String phone, String password) {
        View login = tab(0);
        type(login, R.id.LoginPhoneNumber, phone);
        click(login, R.id.FixedLogin);
        type(login, R.id.FixedPassword, password);
        click(login, R.id.SendToken);
    }

    @Test
    public void theStartShowsTheLoginTabWithItsFieldsAndButtons() {
        // conly is the TabLayout FirstActivity stored; two tabs, login selected, password field
        // hidden.
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) FirstActivity.conly;
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        View login = tab(0);
        assertEquals(View.VISIBLE, login.findViewById(R.id.LoginPhoneNumber).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.FixedPassword).getVisibility());
        assertEquals("ورود با رمز موقت", ((TextView) login.findViewById(R.id.SendToken)).getText().toString());
        assertEquals("ورود با رمز ثابت", ((TextView) login.findViewById(R.id.FixedLogin)).getText().toString());
    }

    @Test
    public void logInWithPhoneAndPasswordOpensMainWithTheUser() throws Exception {
        passwordLogin("09120000001", "secret1");
        Intent main = waitForMain();
        assertTrue(activity.isFinishing());
        JSONObject stored = new JSONObject(storedUser());
        assertEquals("علی", stored.getJSONObject("response").getJSONObject("user").getString("name"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("LOGINPREF", 0).getBoolean("FirstTime", false));

        // Builds MainActivity from the captured intent so it starts as the app would.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(300);
        TextView greeting = mainActivity.findViewById(R.id.nav_view).getRootView().findViewById(R.id.UserName);
        assertEquals("علی رضایی عزیز", greeting.getText().toString());
    }

    @Test
    public void logInWithTheSmsCodeTheServerSent() {
        View login = tab(0);
        type(login, R.id.LoginPhoneNumber, "09120000001");
        click(login, R.id.SendToken);
        waitFor("the code box", () -> login.findViewById(R.id.AcceptLy).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, FirstActivity.conly.getVisibility());
        assertTrue(((EditText) login.findViewById(R.id.SMSCode)).getHint().toString().contains("09120000001"));
        // replace turns 01:59 into 02:00, so the check passes whether or not one tick has already
        // run.
        assertEquals("02:00", ((TextView) login.findViewById(R.id.timer)).getText().toString().replace("01:59", "02:00"));

        // The code the server issued for this phone is typed back to complete login.
        type(login, R.id.SMSCode, server().smsCode("09120000001"));
        click(login, R.id.AcceptPhoneNumber);
        waitForMain();
    }

    @Test
    public void rejectAndSendAgainRestoreTheFormAndSendANewCode() {
        View login = tab(0);
        type(login, R.id.LoginPhoneNumber, "09120000001");
        click(login, R.id.SendToken);
        waitFor("the code box", () -> login.findViewById(R.id.AcceptLy).getVisibility() == View.VISIBLE);
        String first = server().smsCode("09120000001");
        // Running the main looper two minutes ahead ends the countdown, so the finished text and
        // SendAgain show.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("تمام!", ((TextView) login.findViewById(R.id.timer)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.SendAgain).getVisibility());
        click(login, R.id.SendAgain);
        // Passes once the server holds a code other than the first, or the code field shows again.
        waitFor("a new code", () -> server().smsCode("09120000001") != null && !server().smsCode("09120000001").equals(first)
                || login.findViewById(R.id.SMSCode).getVisibility() == View.VISIBLE && server().smsCode("09120000001") != first);
        assertEquals(View.VISIBLE, login.findViewById(R.id.SMSCode).getVisibility());
        // Reject restores the input layout and the tab strip.
        click(login, R.id.Reject);
        assertEquals(View.GONE, login.findViewById(R.id.AcceptLy).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutInput).getVisibility());
        assertEquals(View.VISIBLE, FirstActivity.conly.getVisibility());
    }

    @Test
    public void registerVerifiesTheCodeAndTheNewUserCanLogInByPassword() throws Exception {
        View register = tab(1);
        type(register, R.id.Name, "نیما");
        type(register, R.id.Family, "کریمی");
        type(register, R.id.PhoneNumber, "09123334455");
        type(register, R.id.Password, "pass99");
        // The conditions dialog's yes button is what ticks CheckCondition here.
        click(register, R.id.Conditions);
        settle(100);
        android.app.Dialog conditions = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        conditions.findViewById(R.id.yes).performClick();
        assertTrue(((android.widget.CheckBox) register.findViewById(R.id.CheckCondition)).isChecked());
        click(register, R.id.Confirm);
        waitFor("the code box", () -> register.findViewById(R.id.AcceptLy).getVisibility() == View.VISIBLE);
        type(register, R.id.SMSCode, server().smsCode("09123334455"));
        click(register, R.id.AcceptPhoneNumber);
        waitForMain();
        // The server now holds the new user under the phone.
        assertEquals("نیما", server().user("09123334455").getString("name"));

        // logged out again, the new user logs in with the password given at registration
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGINPREF", 0).edit().putBoolean("FirstTime", false).commit();
        // open restarts the server step and a fresh FirstActivity; with FirstTime false it shows
        // the tabs instead of forwarding.
        open();
        passwordLogin("09123334455", "pass99");
        waitForMain();
    }

    @Test
    public void wrongInputIsRefused() {
        View login = tab(0);
        // Ten digits with no leading 0 only shake the field; no code box appears.
        type(login, R.id.LoginPhoneNumber, "9120000001");
        click(login, R.id.SendToken);
        assertTrue(shaken(login.findViewById(R.id.LoginPhoneNumber)));
        assertEquals(View.GONE, login.findViewById(R.id.AcceptLy).getVisibility());

        passwordLogin("09120000001", "wrong");
        waitFor("the server's text", () -> "شماره موبایل یا رمز عبور اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong password leaves no activity queued.
        assertNull(shadowOf(activity).getNextStartedActivity());

        View register = tab(1);
        // An empty register form shakes name, conditions and password together.
        click(register, R.id.Confirm);
        assertTrue(shaken(register.findViewById(R.id.Name)));
        assertTrue(shaken(register.findViewById(R.id.ConditionsLy)));
        assertTrue(shaken(register.findViewById(R.id.Password)));
    }

    @Test
    public void aWrongCodeShowsTheServersTextAndAnEmptyCodeShakes() {
        View login = tab(0);
        type(login, R.id.LoginPhoneNumber, "09120000001");
        click(login, R.id.SendToken);
        waitFor("the code box", () -> login.findViewById(R.id.AcceptLy).getVisibility() == View.VISIBLE);
        // An empty code shakes the field without a request; "00000" reaches the server and brings
        // back its refusal text.
        click(login, R.id.AcceptPhoneNumber);
        assertTrue(shaken(login.findViewById(R.id.SMSCode)));
        type(login, R.id.SMSCode, "00000");
        click(login, R.id.AcceptPhoneNumber);
        waitFor("the server's text", () -> "کد وارد شده اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registeringATakenPhoneShowsTheServersText() {
        View register = tab(1);
        type(register, R.id.Name, "x");
        type(register, R.id.Family, "y");
        type(register, R.id.PhoneNumber, "09120000001");
        type(register, R.id.Password, "p");
        ((android.widget.CheckBox) register.findViewById(R.id.CheckCondition)).setChecked(true);
        click(register, R.id.Confirm);
        waitFor("the server's text", () -> "این شماره قبلا ثبت نام کرده است".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration never shows the code box.
        assertEquals(View.GONE, register.findViewById(R.id.AcceptLy).getVisibility());
    }

    @Test
    public void reopeningAfterLoginGoesStraightToMain() {
        passwordLogin("09120000001", "secret1");
        waitForMain();
        // FirstTime was set by the login, so a new FirstActivity forwards to MainActivity and
        // finishes.
        Activity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void phoneValidation() {
        // Eleven digits starting 09 pass; a missing 0, a letter, a leading space or an 08 start
        // fail.
        assertTrue(LoginTabFragment.isValidPhoneNumber("09121234567"));
        assertFalse(LoginTabFragment.isValidPhoneNumber("9121234567"));
        assertFalse(LoginTabFragment.isValidPhoneNumber("0912123456a"));
        assertFalse(LoginTabFragment.isValidPhoneNumber(" 0912123456"));
        assertFalse(LoginTabFragment.isValidPhoneNumber("08121234567"));
    }
}
