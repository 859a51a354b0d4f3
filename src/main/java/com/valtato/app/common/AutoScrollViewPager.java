/*
 * Schedules page moves on the main looper through one Runnable that re-posts itself until
 * stopAutoScroll clears the running flag and the queue.
 */
package com.valtato.app.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval while auto scroll runs; with cycle on,
 * the last page is followed by the first.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 3000;
    private boolean cycle;
    private boolean running;

    /**
     * Each run moves one page forward and posts itself again, so one start gives a steady chain.
     */
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            // Ends the chain when stopped or when there is no adapter or no pages; nothing is
            // re-posted then.
            if (!running || getAdapter() == null || getAdapter().getCount() == 0) {
                return;
            }
            int next = getCurrentItem() + 1;
            if (next >= getAdapter().getCount()) {
                // At the end: cycle on wraps to page 0; cycle off stays on the last page, e.g.
                // count 3 gives page 2, but the chain keeps posting.
                next = cycle ? 0 : getAdapter().getCount() - 1;
            }
            setCurrentItem(next);
            // interval is read on every post, so setInterval takes effect from the next move.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void startAutoScroll() {
        running = true;
        // Removing first keeps repeated start calls from running two chains at double speed.
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, interval);
    }

    public void stopAutoScroll() {
        running = false;
        handler.removeCallbacks(scroll);
    }
}
