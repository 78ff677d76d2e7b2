package com.privetix.lgwietls.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler: ticks from the minimum to the maximum value, one per step, with the chosen
 * value under the centre mark. Dragging moves the ruler; the value snaps to a step, stays within
 * the allowed range and is reported to the listener whenever it changes.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpace;
    private float value;
    private float minValue;
    private float maxValue = 1f;
    private float perValue = 0.1f;
    private float lowLimit;
    private float highLimit = 1f;
    private float lastX;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        paint.setStrokeWidth(tickSpace / 4);
    }

    /**
     * @param selectorValue the value shown first
     * @param minValue      the first tick
     * @param maxValue      the last tick
     * @param perValue      the value of one step between ticks
     * @param lowLimit      the lowest value that can be chosen
     * @param highLimit     the highest value that can be chosen
     */
    public void setValue(float selectorValue, float minValue, float maxValue, float perValue, float lowLimit, float highLimit) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        this.lowLimit = lowLimit;
        this.highLimit = highLimit;
        this.value = clamp(selectorValue);
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        float snapped = minValue + Math.round((v - minValue) / perValue) * perValue;
        return Math.max(lowLimit, Math.min(highLimit, snapped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastX - event.getX()) / tickSpace);
                if (steps != 0) {
                    lastX -= steps * tickSpace;
                    float newValue = clamp(value + steps * perValue);
                    if (newValue != value) {
                        value = newValue;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChange(value);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        int count = Math.round((maxValue - minValue) / perValue);
        paint.setColor(Color.GRAY);
        for (int i = 0; i <= count; i++) {
            float x = centre + (minValue + i * perValue - value) / perValue * tickSpace;
            float length = i % 5 == 0 ? getHeight() / 2f : getHeight() / 4f;
            canvas.drawLine(x, 0, x, length, paint);
        }
        paint.setColor(Color.parseColor("#2A7DFF"));
        canvas.drawLine(centre, 0, centre, getHeight() * 0.7f, paint);
    }
}
