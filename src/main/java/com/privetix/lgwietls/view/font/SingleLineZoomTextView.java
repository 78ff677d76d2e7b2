/*
 * Fitting runs on every measure: after the normal pass, onMeasure shrinks a copy of the paint from
 * originTextSize one pixel at a time until the text fits the width inside the padding or the size
 * reaches 10sp, then applies that size and measures again. The overridden setTextSize keeps
 * originTextSize as the app's size, while the fit calls super.setTextSize, which skips the
 * override, so a shrunk size never becomes the next starting point.
 */
package com.privetix.lgwietls.view.font;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行文字：放不下时缩小字号，直到整行显示（最小 10sp）。
 */
public class SingleLineZoomTextView extends AppCompatTextView {

    private float originTextSize;

    public SingleLineZoomTextView(Context context) {
        this(context, null);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        originTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        // Measured with a copy, so the view's own paint changes only through setTextSize.
        TextPaint paint = new TextPaint(getPaint());
        float size = originTextSize;
        paint.setTextSize(size);
        while (size > minSize && paint.measureText(getText().toString()) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Since each fit starts from originTextSize, a shorter text grows back toward it; when the
        // size is unchanged no second measure is made.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    // A size that the app sets is where the next fit starts.
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originTextSize = getTextSize();
    }
}
