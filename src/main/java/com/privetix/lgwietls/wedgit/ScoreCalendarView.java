package com.privetix.lgwietls.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the chosen one sits in the middle in the choose size and colour,
 * the others above and below it in the smaller size and fading out. Dragging moves the wheel a
 * row at a time; on release the listener gets the text now in the middle.
 */
public class ScoreCalendarView extends View {

    private List<String> data = new ArrayList<>();
    private int selected = 0;
    private float chooseTextSize = 60;
    private float noChooseTextSize = 50;
    private int chooseColor = Color.BLACK;
    private int noChooseColor = Color.GRAY;
    private boolean drawRect = false;
    private int rectColor = Color.TRANSPARENT;
    /**
     * Row height as a multiple of the smaller text size.
     */
    private float marginAlpha = 1.5f;
    /**
     * Rows drawn on each side of the middle one.
     */
    private int sideCount = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float moveLen = 0;
    private float lastDownY;
    private OnSelectListener onSelectListener;

    public ScoreCalendarView(Context context) {
        this(context, null);
    }

    public ScoreCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    public void setIsDrawRect(boolean isDrawRect, int color) {
        drawRect = isDrawRect;
        rectColor = color;
        invalidate();
    }

    public void setChooseColorText(int color) {
        chooseColor = color;
        invalidate();
    }

    public void setNoChooseColorText(int color) {
        noChooseColor = color;
        invalidate();
    }

    /**
     * Size in pixels of the text in the middle.
     */
    public void setChooseTextSize(int size) {
        chooseTextSize = size;
        invalidate();
    }

    /**
     * Size in pixels of the other texts.
     */
    public void setNoChooseTextSize(int size) {
        noChooseTextSize = size;
        requestLayout();
        invalidate();
    }

    /**
     * marginAlpha: row height as a multiple of the smaller text size; sideCount: rows drawn on
     * each side of the middle one.
     */
    public void setMarginAlpha(float marginAlpha, int sideCount) {
        this.marginAlpha = marginAlpha;
        this.sideCount = sideCount;
        requestLayout();
        invalidate();
    }

    /**
     * The list is shown as given; a selection past its end moves to its last row.
     */
    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        if (selected > this.data.size() - 1) {
            selected = Math.max(this.data.size() - 1, 0);
        }
        invalidate();
    }

    public List<String> getData() {
        return data;
    }

    /**
     * Moves the middle to the row at this index (ignored when out of range).
     */
    public void setSelected(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        selected = index;
        moveLen = 0;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    private float rowHeight() {
        return marginAlpha * noChooseTextSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (rowHeight() * (sideCount * 2 + 1));
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float row = rowHeight();
        if (drawRect) {
            rectPaint.setColor(rectColor);
            canvas.drawRect(0, centerY - row / 2, getWidth(), centerY + row / 2, rectPaint);
        }
        if (data.isEmpty()) {
            return;
        }
        for (int offset = -sideCount; offset <= sideCount; offset++) {
            int index = selected + offset;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + offset * row + moveLen;
            // Share of the way from the middle to the edge: 0 in the middle, 1 at the last row.
            float distance = Math.min(Math.abs(y - centerY) / (row * (sideCount + 1)), 1f);
            boolean middle = offset == 0;
            textPaint.setTextSize(middle ? chooseTextSize : noChooseTextSize);
            textPaint.setColor(middle ? chooseColor : noChooseColor);
            textPaint.setAlpha((int) (255 * (1 - distance * 0.8f)));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2;
            canvas.drawText(data.get(index), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                float row = rowHeight();
                // Dragging down shows earlier rows, dragging up later ones; the wheel stops at
                // either end of the list.
                while (moveLen > row / 2 && selected > 0) {
                    selected--;
                    moveLen -= row;
                }
                while (moveLen < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    moveLen += row;
                }
                if (selected == 0 && moveLen > 0 || selected == data.size() - 1 && moveLen < 0) {
                    moveLen = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveLen = 0;
                invalidate();
                performClick();
                if (onSelectListener != null && !data.isEmpty()) {
                    onSelectListener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Gets the text in the middle once a drag ends.
     */
    public interface OnSelectListener {
        void onSelect(String text);
    }
}
