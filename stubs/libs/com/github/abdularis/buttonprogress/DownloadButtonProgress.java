package com.github.abdularis.buttonprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AndroidButtonProgress library (not served here): a round download button with
 * four states, idle, indeterminate, determinate (with its current progress) and finished. A tap
 * tells the listeners which state it was made in.
 */
public class DownloadButtonProgress extends View implements View.OnClickListener {
    public static final int STATE_IDLE = 1;
    public static final int STATE_INDETERMINATE = 2;
    public static final int STATE_DETERMINATE = 3;
    public static final int STATE_FINISHED = 4;

    public interface OnClickListener {
        void onIdleButtonClick(View view);

        void onCancelButtonClick(View view);

        void onFinishButtonClick(View view);
    }

    private final List<OnClickListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int state = STATE_IDLE;
    private int currentProgress;
    private int determinateColor = Color.GREEN;
    private int indeterminateColor = Color.GREEN;
    private float sweepStart;

    public DownloadButtonProgress(Context context) {
        super(context);
        setOnClickListener(this);
    }

    /**
     * The attributes go only to View, so the library's own layout attributes, such as the starting
     * state, colours and icons, have no effect here.
     */
    public DownloadButtonProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setProgressDeterminateColor(int color) {
        determinateColor = color;
        invalidate();
    }

    public void setProgressIndeterminateColor(int color) {
        indeterminateColor = color;
        invalidate();
    }

    public void setCurrentProgress(int progress) {
        currentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getCurrState() {
        return state;
    }

    public void addOnClickListener(OnClickListener listener) {
        listeners.add(listener);
    }

    public void setIndeterminate() {
        setState(STATE_INDETERMINATE);
    }

    public void setDeterminate() {
        currentProgress = 0;
        setState(STATE_DETERMINATE);
    }

    public void setIdle() {
        setState(STATE_IDLE);
    }

    public void setFinish() {
        setState(STATE_FINISHED);
    }

    private void setState(int newState) {
        state = newState;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        for (OnClickListener listener : new ArrayList<>(listeners)) {
            if (state == STATE_IDLE) {
                listener.onIdleButtonClick(this);
            } else if (state == STATE_FINISHED) {
                listener.onFinishButtonClick(this);
            } else {
                listener.onCancelButtonClick(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(state == STATE_FINISHED ? determinateColor : Color.LTGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.DKGRAY);
        if (state == STATE_IDLE) {
            canvas.drawRect(cx - r / 6, cy - r / 2, cx + r / 6, cy + r / 3, paint);
        } else if (state != STATE_FINISHED) {
            canvas.drawRect(cx - r / 4, cy - r / 4, cx + r / 4, cy + r / 4, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 5);
            oval.set(cx - r * 0.8f, cy - r * 0.8f, cx + r * 0.8f, cy + r * 0.8f);
            if (state == STATE_DETERMINATE) {
                paint.setColor(determinateColor);
                canvas.drawArc(oval, -90, 360f * currentProgress / 100f, false, paint);
            } else {
                paint.setColor(indeterminateColor);
                canvas.drawArc(oval, sweepStart, 90, false, paint);
                sweepStart = (sweepStart + 10) % 360;
                postInvalidateDelayed(30);
            }
        }
    }
}
