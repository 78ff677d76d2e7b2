package com.privetix.mvvm.app.wedgit.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.privetix.mvvm.app.R;

/**
 * Sound wave of a recording: a row of bars whose heights follow the last volumes reported by the
 * recorder. While recording (setContinue) each new volume pushes the row one bar to the left;
 * paused (setPause), the row stays as it was.
 */
public class WaveView extends View {

    /** Volumes as the recorder reports them, 0 to 100. */
    private static final int MAX_VOLUME = 100;
    private static final int BAR_COUNT = 30;

    private final int[] volumes = new int[BAR_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private boolean running;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.font_purple));
    }

    /**
     * Adds the latest volume at the right end of the row; ignored while paused.
     */
    public void setVolume(int volume) {
        if (!running) {
            return;
        }
        System.arraycopy(volumes, 1, volumes, 0, BAR_COUNT - 1);
        volumes[BAR_COUNT - 1] = Math.max(0, Math.min(MAX_VOLUME, volume));
        invalidate();
    }

    /**
     * A new recording: the row starts flat and follows the volumes again.
     */
    public void setContinue() {
        running = true;
        for (int i = 0; i < BAR_COUNT; i++) {
            volumes[i] = 0;
        }
        invalidate();
    }

    public void setPause() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float step = width / (float) BAR_COUNT;
        float barWidth = step / 2;
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // A silent bar keeps a small height so the row stays visible.
            float barHeight = Math.max(barWidth, height * volumes[i] / (float) MAX_VOLUME);
            float left = getPaddingLeft() + i * step + (step - barWidth) / 2;
            bar.set(left, centerY - barHeight / 2, left + barWidth, centerY + barHeight / 2);
            canvas.drawRoundRect(bar, barWidth / 2, barWidth / 2, paint);
        }
    }
}
