// Stand-in for spanlite's text assembler: joins the built spans and sets them on the TextView, making
// clickable spans clickable.
package com.chaoliu.spanlite;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

public class SpanLite {

    private final TextView textView;
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    private SpanLite(TextView textView) {
        this.textView = textView;
    }

    public static SpanLite with(TextView textView) {
        return new SpanLite(textView);
    }

    public SpanLite append(CharSequence part) {
        if (part != null) {
            text.append(part);
        }
        return this;
    }

    public void active() {
        if (textView == null) {
            return;
        }
        if (text.getSpans(0, text.length(), ClickableSpan.class).length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
        }
        textView.setText(text);
    }
}
