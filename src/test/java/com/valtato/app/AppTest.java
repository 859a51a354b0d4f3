package com.valtato.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valtato.app.Activites.FirstActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Fragments.LoginTabFragment;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ReplacementServer;

/**
 * What the tests share: the replacement server (one per test JVM, the app's "server" setting
 * pointed at it) and waiting for the main looper, as a user waits for a screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    private static ReplacementServer server;

    public static synchronized ReplacementServer server() {
        if (server == null) {
            try {
                server = new ReplacementServer(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server", server.url());
        }
        return server;
    }

    /** Each test has its own storage folders, so the file provider's cached roots are dropped. */
    @Before
    public void freshFileRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds, as the app's background work comes in. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException ignored) {
                // a view or list that is not there yet
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The view of the login (0) or register (1) tab of FirstActivity. */
    public static View tab(FragmentActivity first, int position) {
        for (Fragment f : first.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginTabFragment && f.getArguments().getInt("pos") == position && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /** The main looper's waiting runnables declared in the given method of the class or its inner classes. */
    public static int pending(Class<?> owner, String method) throws Exception {
        java.lang.reflect.Field head = android.os.MessageQueue.class.getDeclaredField("mMessages");
        java.lang.reflect.Field next = android.os.Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int n = 0;
        for (android.os.Message m = (android.os.Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (android.os.Message) next.get(m)) {
            java.lang.reflect.Method in = m.getCallback() == null ? null : m.getCallback().getClass().getEnclosingMethod();
            if (in != null && in.getDeclaringClass().getName().startsWith(owner.getName()) && in.getName().equals(method)) {
                n++;
            }
        }
        return n;
    }

    /** Whether an ExoPlayer was released: the player keeps this flag to itself. */
    public static boolean released(Object player) throws Exception {
        java.lang.reflect.Field flag = player.getClass().getDeclaredField("playerReleased");
        flag.setAccessible(true);
        return flag.getBoolean(player);
    }

    /** A pick from an AutoCompleteTextView's drop-down, whose list shows the field's filtered adapter. */
    public static void choose(android.widget.AutoCompleteTextView field, int position) {
        android.widget.ListView list = new android.widget.ListView(field.getContext());
        list.setAdapter((android.widget.ListAdapter) field.getAdapter());
        field.setText(field.getAdapter().getItem(position).toString(), false);
        field.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    public static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /** A user's tap, a while after the last one (the buttons ignore a second tap within a second). */
    public static void click(View parent, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        parent.findViewById(id).performClick();
    }

    /** Logs in from the start with phone and password, as a user does, and opens MainActivity. */
    public static MainActivity logIn(String phone, String password) {
        server();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        settle(100);
        View login = tab(first, 0);
        type(login, R.id.LoginPhoneNumber, phone);
        click(login, R.id.FixedLogin);
        type(login, R.id.FixedPassword, password);
        click(login, R.id.SendToken);
        waitFor("MainActivity to start", () -> shadowOf(first).peekNextStartedActivity() != null);
        Intent main = shadowOf(first).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(300);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the permission requests of the first start
        }
        return activity;
    }

    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    public static File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
