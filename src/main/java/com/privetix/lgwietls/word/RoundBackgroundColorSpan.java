/*
 * Draws a span's text inside a rounded outline: getSize measures the text plus mRadius padding on
 * each side and stores that width in mSize, which draw then uses for the outline's right edge.
 * draw therefore relies on getSize having run first for the same text, strokes a 2px rounded
 * rectangle in bgColor, and draws the text in textColor offset by mRadius.
 */
package com.privetix.lgwietls.word;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private int mRadius;
    private int mSize;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int mRadius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = mRadius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 40px wide with radius 8 gives mSize 56 and a reported width of 61, leaving
        // a 5px gap after the outline.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        return mSize + 5;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The Paint is shared with the rest of the layout, so its color and stroke width are saved
        // here and restored below.
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        // The 2.5px inset on left and top keeps the 2px stroke inside the span's box.
        RectF rect = new RectF(x + 2.5f, y + 2.5f + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
        paint.setColor(color);
    }
}
