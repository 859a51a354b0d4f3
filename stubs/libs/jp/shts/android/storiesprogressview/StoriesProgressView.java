package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the StoriesProgressView library (not served here): one segment per story, the
 * current one filling over the story's duration. A filled segment moves to the next story
 * (onNext), the last one ends the row (onComplete); skip and reverse jump forward and back,
 * pause and resume hold and continue the current segment.
 */
public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final List<Segment> segments = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StoriesListener listener;
    private long duration = 2000;
    private int current = -1;
    private long elapsed;
    private long lastTick;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || current < 0 || current >= segments.size()) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            elapsed += now - lastTick;
            lastTick = now;
            float progress = Math.min(1f, elapsed / (float) Math.max(1, duration));
            segments.get(current).set(progress);
            if (progress >= 1f) {
                running = false;
                finished();
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };

    public StoriesProgressView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        removeAllViews();
        segments.clear();
        for (int i = 0; i < count; i++) {
            Segment s = new Segment(getContext());
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            lp.setMargins(3, 0, 3, 0);
            addView(s, lp);
            segments.add(s);
        }
    }

    public void setStoryDuration(long duration) {
        this.duration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void startStories(int from) {
        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).set(i < from ? 1f : 0f);
        }
        play(from);
    }

    public void skip() {
        if (current < 0 || current >= segments.size()) {
            return;
        }
        stop();
        segments.get(current).set(1f);
        finished();
    }

    public void reverse() {
        if (current < 0) {
            return;
        }
        stop();
        if (current < segments.size()) {
            segments.get(current).set(0f);
        }
        if (current > 0) {
            current--;
            segments.get(current).set(0f);
            play(current);
            if (listener != null) {
                listener.onPrev();
            }
        } else {
            play(0);
        }
    }

    public void pause() {
        if (running) {
            elapsed += SystemClock.uptimeMillis() - lastTick;
            running = false;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (!running && current >= 0 && current < segments.size()) {
            running = true;
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(tick, 50);
        }
    }

    public void destroy() {
        stop();
        current = -1;
    }

    private void play(int index) {
        stop();
        current = index;
        if (index < 0 || index >= segments.size()) {
            return;
        }
        elapsed = 0;
        resume();
    }

    private void finished() {
        if (current + 1 < segments.size()) {
            play(current + 1);
            if (listener != null) {
                listener.onNext();
            }
        } else {
            current = segments.size();
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private static class Segment extends View {
        private final Paint paint = new Paint();
        private float progress;

        Segment(Context context) {
            super(context);
        }

        void set(float progress) {
            this.progress = progress;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(Color.argb(110, 255, 255, 255));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
        }
    }
}
