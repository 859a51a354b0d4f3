package com.valtato.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valtato.app.Activites.FirstActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part and no more. It starts the replacement server, points the
 * app at it, launches FirstActivity, lets it settle, saves target/screenshots/start.png and
 * prints the visible texts. Run: mvn -q test -Dtest=Launch
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {

    @Test
    public void start() throws Exception {
        server();
        Activity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        settle(1500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screenshot(activity, "start").getAbsolutePath());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
