package com.skyhope.showmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the ShowMoreText library (not served here): a TextView that shortens its text to
 * the given number of lines and adds a "more" link that expands it and a "less" link that
 * shortens it again.
 */
public class ShowMoreTextView extends AppCompatTextView {
    private int showingChar = 100;
    private int showingLine = 1;
    private String moreText = "more";
    private String lessText = "less";
    private int moreColor = Color.BLUE;
    private int lessColor = Color.BLUE;
    private CharSequence fullText = "";
    private boolean updating;

    public ShowMoreTextView(Context context) {
        super(context);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowingChar(int showingChar) {
        this.showingChar = showingChar;
    }

    public void setShowingLine(int showingLine) {
        this.showingLine = showingLine;
    }

    public void addShowMoreText(String more) {
        this.moreText = more;
    }

    public void addShowLessText(String less) {
        this.lessText = less;
    }

    public void setShowMoreColor(int color) {
        this.moreColor = color;
    }

    public void setShowLessTextColor(int color) {
        this.lessColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (updating) {
            super.setText(text, type);
            return;
        }
        fullText = text == null ? "" : text;
        super.setText(fullText, type);
        post(this::shorten);
    }

    private void shorten() {
        if (getLayout() == null || getLineCount() <= showingLine) {
            return;
        }
        int end = getLayout().getLineEnd(showingLine - 1);
        int cut = Math.max(0, Math.min(end, fullText.length()) - moreText.length() - showingChar);
        SpannableStringBuilder b = new SpannableStringBuilder(fullText.subSequence(0, cut)).append("... ");
        append(b, moreText, moreColor, false);
        show(b);
    }

    private void expand() {
        SpannableStringBuilder b = new SpannableStringBuilder(fullText).append(" ");
        append(b, lessText, lessColor, true);
        show(b);
    }

    private void append(SpannableStringBuilder b, String link, final int color, final boolean less) {
        int start = b.length();
        b.append(link);
        b.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (less) {
                    updating = true;
                    ShowMoreTextView.super.setText(fullText, BufferType.NORMAL);
                    updating = false;
                    post(ShowMoreTextView.this::shorten);
                } else {
                    expand();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        }, start, b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void show(CharSequence text) {
        updating = true;
        super.setText(text, BufferType.SPANNABLE);
        setMovementMethod(LinkMovementMethod.getInstance());
        updating = false;
    }
}
