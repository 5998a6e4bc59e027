// Stand-in for the ashadow shadow layout: a LinearLayout that draws a plain soft shadow under its content,
// inside its padding.
package com.mosect.ashadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShadowLinearLayout extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint.setColor(0x22000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float radius = 6 * d;
        for (int i = 3; i >= 1; i--) {
            float spread = i * d;
            canvas.drawRoundRect(getPaddingLeft() - spread, getPaddingTop() - spread + 2 * d,
                    getWidth() - getPaddingRight() + spread, getHeight() - getPaddingBottom() + spread + 2 * d,
                    radius + spread, radius + spread, paint);
        }
        super.onDraw(canvas);
    }
}
