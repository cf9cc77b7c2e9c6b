// Small replacement of the scrolling-notice library, written for this project from its callers.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/** A one-line TextView that shows the given texts in turn, three seconds each. */
public class MarqueeView extends TextView {
    private final Runnable next = this::advance;
    private List<? extends CharSequence> texts = Collections.emptyList();
    private int index;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Shows the first text now and flips to the next one every three seconds. */
    public void setTexts(List<? extends CharSequence> texts) {
        this.texts = texts;
        removeCallbacks(next);
        index = -1;
        advance();
    }

    private void advance() {
        if (texts.isEmpty()) {
            setText(null);
            return;
        }
        index = (index + 1) % texts.size();
        setText(texts.get(index));
        if (texts.size() > 1) postDelayed(next, 3000);
    }
}
