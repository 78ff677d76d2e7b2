/*
 * Draws a centered label with a mirrored row of five rounded bars on each side, and animates the
 * bars with random heights while started. startAni runs a LineJitterTask on a cached thread pool.
 * On each tick the task pushes a new height onto the front of mWaveList, drops the last height,
 * sleeps for updateSpeed ms and posts a redraw. refreshElement and the drawing loop in onDraw both
 * lock on the view, so the worker never changes the list in the middle of a draw. stopAni ends the
 * loop and restores the default heights.
 */
package com.privetix.lgwietls.view.voice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.privetix.lgwietls.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @TODO 录制波形行
 **/

public class VoiceLineView extends View {
    private int textColor;
    private int lineColor;
    private float maxDb;
    private float textSize;
    private float lineWidth;
    private Paint paint = new Paint();
    private ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Marks the one loop that may keep running. It is volatile so a worker thread sees a
     * replacement set by startAni.
     */
    private volatile Runnable task;
    private RectF rectRight = new RectF();
    private RectF rectLeft = new RectF();
    private String text = DEFAULT_TEXT;
    private static final int LINE_WIDTH = 4;                //线的宽度
    private static final int MAX_WAVE_HEIGHT = 12;          //线的最大高度
    private static final int MIN_WAVE_HEIGHT = 2;          //线的最小高度
    private static final int UPDATE_INTERVAL_TIME = 100;    //刷新时间(毫秒)
    private static final String DEFAULT_TEXT = " 0'' ";
    /**
     * Starting heights for the five bars. refreshElement keeps the list at exactly five entries,
     * because onDraw reads indexes 0 to 4.
     */
    private static final int DEFAULT_WAVE_HEIGHT[] = {20, 40, 60, 40, 20};
    private LinkedList<Integer> mWaveList = new LinkedList<>();
    private int updateSpeed;
    public boolean isStart = false;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
        resetView(mWaveList, DEFAULT_WAVE_HEIGHT);
        // The task is assigned here but not started; the animation only begins in startAni.
        task = new LineJitterTask();
    }

    private void initView(AttributeSet attrs, Context context){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VoiceLineView);
        lineColor = ta.getColor(R.styleable.VoiceLineView_lineColor,context.getResources().getColor(R.color.font_white));
        lineWidth = ta.getDimension(R.styleable.VoiceLineView_lineWidth,LINE_WIDTH);
        textSize = ta.getDimension(R.styleable.VoiceLineView_textSize,42);
        textColor = ta.getColor(R.styleable.VoiceLineView_textColor,context.getResources().getColor(R.color.font_white));
        updateSpeed = ta.getColor(R.styleable.VoiceLineView_updateSpeed,UPDATE_INTERVAL_TIME);
        ta.recycle();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = SizeUtils.dp2px(120) + getPaddingLeft() + getPaddingRight();
        int defaultHeight = SizeUtils.dp2px(30) + getPaddingTop() + getPaddingBottom();

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        // Height always uses the default; the exact width spec is passed through as is
        int resultWidth;
        if(widthSpecMode == MeasureSpec.EXACTLY){
            resultWidth = widthMeasureSpec;
        }else {
            resultWidth = defaultWidth;
        }
        setMeasuredDimension(resultWidth, defaultHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        // Moving the baseline by -(ascent + descent) / 2 centers the glyphs vertically on y.
        canvas.drawText(text, x - (textWidth / 2), y - (paint.ascent() + paint.descent()) / 2, paint);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Each row's inner edge sits textWidth / 2 + 30 px from the center, so the gap between the
        // rows grows with the label.
        float lineInterval = paint.measureText(text) + 60f;
        synchronized (this) {
        for (int i = 0; i < 5; i++) {
            // Each bar is one lineWidth wide, and a new bar starts every four lineWidths. With
            // lineWidth 4, right bar 0 covers 4 to 8 px past the gap edge and bar 1 covers 20 to
            // 24 px. The left rects mirror these offsets.
            rectRight.left = x + lineInterval / 2 + ((i * 4) + 1) * lineWidth;
            // Half-height is the stored value * lineWidth / 8. A value of 40 with lineWidth 4
            // gives 20 px above and 20 px below the center line.
            rectRight.top = y - ((mWaveList.get(i) * lineWidth) / 8f);
            rectRight.right = x + lineInterval / 2 + ((i * 4) + 2) * lineWidth;
            rectRight.bottom = y + ((mWaveList.get(i) * lineWidth) / 8f);
            rectLeft.left = x - lineInterval / 2 - ((i * 4) + 2) * lineWidth;
            rectLeft.top = y - ((mWaveList.get(i) * lineWidth) / 8f);
            rectLeft.right = x - lineInterval / 2 - ((i * 4) + 1) * lineWidth;
            rectLeft.bottom = y + ((mWaveList.get(i) * lineWidth) / 8f);
            canvas.drawRoundRect(rectRight, 6, 6, paint);
            canvas.drawRoundRect(rectLeft, 6, 6, paint);
        }
        }
    }

    private void resetView(List<Integer> mList, int[] mData) {
        mList.clear();
        for (int i : mData) {
            mList.add(i);
        }
    }

    private synchronized void refreshElement() {
        // nextInt(5) returns 0 to 4, so maxDb ranges from 2 to 6.
        maxDb = new Random().nextInt(5) + MIN_WAVE_HEIGHT;
        // The stored height is maxDb * 10 + 2, which is 22 to 62. For example, maxDb 3 gives 32.
        int mainHeight = Math.round(maxDb * 10);
        int baseHeight = 2;
        // The newest height goes to index 0, the innermost bar, and the oldest leaves from the
        // end. This keeps five entries and makes the pattern move outward.
        mWaveList.add(0, mainHeight + baseHeight);
        mWaveList.removeLast();

    }

    private class LineJitterTask implements Runnable {
        @Override
        public void run() {
            // The loop stops when isStart is cleared or when startAni installs a newer task, so
            // after a restart only the latest loop keeps going. Both conditions are checked only
            // once per sleep.
            while (isStart && task == this) {
                refreshElement();
                try {
                    Thread.sleep(updateSpeed);
                } catch (Exception e) {
                    // An exception thrown during the sleep is printed, and the loop still redraws
                    // and checks its conditions again.
                    e.printStackTrace();
                }
                // postInvalidate is used because this code runs on a pool thread, not the UI
                // thread.
                postInvalidate();
            }
        }
    }

    public synchronized void startAni() {
        isStart = true;
        // Replacing task makes any earlier loop exit at its next condition check.
        task = new LineJitterTask();
        executorService.execute(task);
    }

    public synchronized void stopAni() {
        isStart = false;
        // This runs under the same lock as the drawing loop in onDraw, so a draw never sees the
        // list between the clear and the refill.
        mWaveList.clear();
        resetView(mWaveList,DEFAULT_WAVE_HEIGHT);
        postInvalidate();
    }

    /**
     * Sets the label drawn between the rows. Its measured width also sets the size of the gap.
     */
    public synchronized void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    /**
     * The running loop reads this value before each sleep, so a change takes effect from the next
     * tick.
     */
    public void setUpdateSpeed(int updateSpeed) {
        this.updateSpeed = updateSpeed;
    }
}
