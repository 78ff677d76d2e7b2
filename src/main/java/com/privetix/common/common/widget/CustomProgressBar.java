/*
 * Draws a circular progress ring: a full circle stroked in the second color, with an arc in the
 * main color drawn over it along the circle. setSchedule turns a progress count into an arc length
 * on the circumference, scaled by the max value. onDraw rebuilds the circle path on every draw and
 * cuts that length out of it with PathMeasure. Colors, stroke width, radius and maximum come from
 * the Circle_View attributes, and a radius of 0 is replaced by half the smaller side once the view
 * gets its size.
 */
package com.privetix.common.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.privetix.common.R;

/**
 * 自定义进度Bar
 */
public class CustomProgressBar extends View {
    private Paint bluePaint;
    private Paint greenPaint;
    /**
     * 定义线的颜色
     */
    private int mainColor;
    private int secondColor;
    /**
     * 画笔宽度
     */
    private int mPaintWidth;
    /**
     * 0 means no radius was set; onSizeChanged then derives one from the view size.
     */
    private int mCircleRadius;
    private Path mPath;
    private Path mDst;
    /**
     * Length in pixels of the arc to highlight. It starts at 0, so no arc is drawn until
     * setSchedule runs; with radius 50, max 100 and progress 25 it becomes 25 × (2π·50/100) ≈
     * 78.5, a quarter of the circle.
     */
    private float dstLength;
    private int maxValue;

    public CustomProgressBar(Context context, AttributeSet attribute) {
        super(context, attribute);
        TypedArray mTypedArray = context.obtainStyledAttributes(attribute, R.styleable.Circle_View);
        mainColor = mTypedArray.getColor(R.styleable.Circle_View_mainColor, Color.BLUE);
        secondColor = mTypedArray.getColor(R.styleable.Circle_View_secondColor, Color.RED);
        // Read as a plain int, so the width is taken in raw pixels rather than as a dimension.
        mPaintWidth = mTypedArray.getInt(R.styleable.Circle_View_pbWidth, 2);
        mCircleRadius = mTypedArray.getDimensionPixelSize(R.styleable.Circle_View_pbCircleRadius, 0);
        maxValue = mTypedArray.getInt(R.styleable.Circle_View_maxProgress, 100);
        mTypedArray.recycle();
        init();
    }

    private void init() {
        bluePaint = new Paint();
        //防抖动
        bluePaint.setDither(true);
        //抗锯齿
        bluePaint.setAntiAlias(true);
        //描边
        bluePaint.setStrokeWidth(mPaintWidth);
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setColor(secondColor);

        greenPaint = new Paint();
        greenPaint.setDither(true);
        greenPaint.setAntiAlias(true);
        greenPaint.setStrokeWidth(mPaintWidth);
        greenPaint.setStyle(Paint.Style.STROKE);
        greenPaint.setColor(mainColor);
        //设置结尾处样式为圆形
        greenPaint.setStrokeCap(Paint.Cap.ROUND);

        //绘制整个圆需要绘制的线条
        mPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mCircleRadius == 0) {
            // The radius is filled in only while it is still 0, so only the first size change sets
            // it; a 200x120 view gets radius 60.
            mCircleRadius = Math.min(w, h) / 2;
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxValue = maxLength;
    }

    public int getMaxLength() {
        return maxValue;
    }

    /**
     * 设置当前进度，按最大值换算为圆周上需要绘制的长度
     */
    public void setSchedule(int progressCount) {
        //绘制的是圆的周长，r为初始化时指定的半径
        dstLength = progressCount * ((float) (mCircleRadius * 2 * Math.PI) / maxValue);
        //需要刷新进度
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        // The circle is centered in the view and traced clockwise, so the arc grows clockwise.
        mPath.addCircle(getWidth() / 2, getHeight() / 2, mCircleRadius, Path.Direction.CW);
        mDst = new Path();
        //截取path中长度为dstLength的片段，添加到dst中
        PathMeasure measure = new PathMeasure(mPath, false);
        // getSegment clamps a length beyond the circle's length to the whole circle.
        // startWithMoveTo true makes the segment begin with a moveTo of its own.
        measure.getSegment(0, dstLength, mDst, true);
        // The full ring is drawn first so that the progress arc paints over it.
        canvas.drawPath(mPath, bluePaint);
        canvas.drawPath(mDst, greenPaint);
    }
}
