package com.valtato.app.common;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to performClick, unless it comes within a second of the previous one.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long INTERVAL = 1000;
    private long lastClick = -INTERVAL;

    public abstract void performClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return;
        }
        lastClick = now;
        performClick(v);
    }
}
