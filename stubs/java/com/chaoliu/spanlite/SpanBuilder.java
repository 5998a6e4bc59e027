// Stand-in for the spanlite span builder: one piece of text with the colour, size, typeface and click
// spans asked for.
package com.chaoliu.spanlite;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class SpanBuilder {

    public interface Listerner {
        void onClick(View widget);
    }

    public static class Builder {
        private final SpannableStringBuilder text;
        private Integer color;

        public Builder(CharSequence source) {
            text = new SpannableStringBuilder(source == null ? "" : source);
        }

        private Builder span(Object span) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder drawTextColor(int textColor) {
            color = textColor;
            return span(new ForegroundColorSpan(textColor));
        }

        public Builder drawTextSizeAbsolute(int sizePx) {
            return span(new AbsoluteSizeSpan(sizePx));
        }

        public Builder drawTypeFaceBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder drawTypeFaceBoldItalic() {
            return span(new StyleSpan(Typeface.BOLD_ITALIC));
        }

        /**
         * The clickable text keeps its own colour (when one is set) and gets no underline.
         */
        public Builder setOnClick(Listerner listener) {
            return span(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (color != null) {
                        ds.setColor(color);
                    }
                    ds.setUnderlineText(false);
                }
            });
        }

        public SpannableStringBuilder build() {
            return text;
        }
    }
}
