/*
 * The bar is drawn entirely in onDraw from index and the view's width. levelX turns a level into
 * an x position, and nearestLevel turns a touch x back into a level. onTouchEvent moves index with
 * the finger but reports it only when the finger lifts, while setThumbLeftMargin changes index
 * from code without reporting.
 */
package com.privetix.lgwietls.view.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 字号调节条：五个档位（0-4）排成一行，拖动或点击滑块选择档位，选定后回调
 * {@link FontSizeChangeListener#fontSize(int)}。
 */
public class FontControlContainer extends FrameLayout {

    private static final int LEVELS = 5;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int index;
    private FontSizeChangeListener fontSizeChangeListener;

    public FontControlContainer(Context context) {
        this(context, null);
    }

    public FontControlContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontControlContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this the line, labels and thumb are never
        // drawn.
        setWillNotDraw(false);
        thumbRadius = dp(10);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(dp(1));
        thumbPaint.setColor(Color.parseColor("#784BCC"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // At this minimum height the line sits at 48dp and the labels' baseline at 34dp.
        setMinimumHeight((int) dp(72));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 把滑块放到第 index 档（0-4），不回调
     */
    public void setThumbLeftMargin(int index) {
        // Out-of-range input is clamped: -1 gives 0, 7 gives 4.
        this.index = Math.max(0, Math.min(LEVELS - 1, index));
        invalidate();
    }

    public void setFontSizeChangeListener(FontSizeChangeListener fontSizeChangeListener) {
        this.fontSizeChangeListener = fontSizeChangeListener;
    }

    private float levelX(int level) {
        // Both ends are inset by twice the thumb radius from the padding, so the thumb drawn at
        // level 0 or 4 stays inside the view. Example: with a 320px width, no padding and a 10px
        // radius, start is 20 and end is 300, so the levels sit at 20, 90, 160, 230 and 300.
        float start = getPaddingLeft() + thumbRadius * 2;
        float end = getWidth() - getPaddingRight() - thumbRadius * 2;
        return start + (end - start) * level / (LEVELS - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineY = getHeight() * 2 / 3f;
        canvas.drawLine(levelX(0), lineY, levelX(LEVELS - 1), lineY, linePaint);
        for (int i = 0; i < LEVELS; i++) {
            float x = levelX(i);
            canvas.drawLine(x, lineY - dp(4), x, lineY + dp(4), linePaint);
            // The label grows with the level, like the text it stands for.
            textPaint.setTextSize(dp(12 + i * 2));
            canvas.drawText("A", x, lineY - dp(14), textPaint);
        }
        canvas.drawCircle(levelX(index), lineY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move only move the thumb, so a whole drag ends in a single callback on
                // up.
                index = nearestLevel(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                index = nearestLevel(event.getX());
                invalidate();
                if (fontSizeChangeListener != null) {
                    // Reported on every up, even when the level is the same as before.
                    fontSizeChangeListener.fontSize(index);
                }
                return true;
            default:
                // ACTION_CANCEL falls here, so a cancelled drag leaves the thumb at its last level
                // without a callback.
                return super.onTouchEvent(event);
        }
    }

    private int nearestLevel(float x) {
        int nearest = 0;
        for (int i = 1; i < LEVELS; i++) {
            // Strict < sends a tie to the lower level; a touch beyond either end picks that end.
            if (Math.abs(levelX(i) - x) < Math.abs(levelX(nearest) - x)) {
                nearest = i;
            }
        }
        return nearest;
    }

    /**
     * 选定档位
     */
    public interface FontSizeChangeListener {
        void fontSize(int index);
    }
}
