package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the html-textview library (not served here): a TextView that shows the HTML it
 * is given as formatted text.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text instanceof String) {
            text = Html.fromHtml((String) text, Html.FROM_HTML_MODE_COMPACT);
        }
        super.setText(text, type);
    }
}
