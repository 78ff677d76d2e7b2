/*
 * Draws a row of lineNum horizontal segments across the vertical middle of the view, first in the
 * back colour and then over-painted in the fill colour to show progress. Each segment stands for
 * lineValue seconds, so setDrawFactValue stores an elapsed time and redraws, and onDraw fills each
 * passed segment and a proportional part of the current one.
 */
package com.privetix.lgwietls.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.privetix.lgwietls.R;

/**
 * 简单的虚线View
 */
public class DottedLineView extends View {

    private String TAG = "DottedLineView";
    private Context mContext;
    private Paint backPaint;//未做单位的坐标线
    private Paint fillPaint;//做单位赋值后划动画的坐标线
    private int backColor = Color.WHITE;//未做完成后的坐标线颜色
    private int fillColor = Color.BLUE;//做单位赋值后划动画的坐标线颜色
    private int defaultLineWidth = 4 * 4;//默认坐标线的长度(dp)
    private int defaultLintHeight = 10;//默认坐标线的高度
    private int spaceOfStartAndEnd = 4;//线条距离View起始点和终止点的距离(dp)
    private int lineNum = 3;//线条的条数
    private int spaceOfLine = 3 * 2;//线与线之间间隔的长度(dp)
    private double lineValue = 3d;//每条线对应的秒数
    private double factValue = 0;//实际秒数
    private int paintWidth;//默认虚线的线宽

    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DottedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Attributes are read by index: 0 gives the back colour, 1 the fill colour and 2 the
        // stroke width in pixels, each falling back to its default when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DottedLineView);
        backColor = typedArray.getColor(0, Color.WHITE);
        fillColor = typedArray.getColor(1, Color.BLUE);
        paintWidth = typedArray.getInt(2, 10);
        typedArray.recycle();
        // init must follow the attribute reads because both paints take backColor, fillColor and
        // paintWidth when created; later changes to those fields do not reach the paints.
        init();
    }

    private void init() {
        backPaint = new Paint();
        backPaint.setDither(true);
        backPaint.setAntiAlias(true);
        backPaint.setColor(backColor);
        backPaint.setStrokeWidth(paintWidth);
        backPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStrokeWidth(paintWidth);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        // The dp fields are converted to pixels in place, so init must run only once per instance
        // or the sizes would be scaled twice.
        spaceOfStartAndEnd = SizeUtils.dp2px(spaceOfStartAndEnd);
        spaceOfLine = SizeUtils.dp2px(spaceOfLine);
        defaultLineWidth = SizeUtils.dp2px(defaultLineWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int msWidth) {
        // Preferred width is three 16dp segments, two 6dp gaps and a 4dp margin on each side: 48 +
        // 12 + 8 = 68dp. AT_MOST and UNSPECIFIED both return it; only EXACTLY uses the spec size.
        int defaultWidth = (defaultLineWidth * lineNum + (spaceOfLine * (lineNum - 1))) + spaceOfStartAndEnd * 2;
        int specSizeMode = MeasureSpec.getMode(msWidth);
        int specSizeWidth = MeasureSpec.getSize(msWidth);
        switch (specSizeMode) {
            case MeasureSpec.AT_MOST: {
                defaultWidth = (defaultLineWidth * lineNum + (spaceOfLine * (lineNum - 1))) + spaceOfStartAndEnd * 2;
                break;
            }
            case MeasureSpec.EXACTLY: {
                defaultWidth = specSizeWidth;
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                defaultWidth = (defaultLineWidth * lineNum + (+spaceOfLine * (lineNum - 1))) + spaceOfStartAndEnd * 2;
                break;
            }
        }
        return defaultWidth;
    }

    private int measureHeight(int msHeight) {
        // Only EXACTLY takes the spec size; AT_MOST and UNSPECIFIED both give 10dp.
        int defaultHeight = SizeUtils.dp2px(defaultLintHeight);
        int specSizeModeHeight = MeasureSpec.getMode(msHeight);
        int specSizeHeight = MeasureSpec.getSize(msHeight);
        switch (specSizeModeHeight) {
            case MeasureSpec.AT_MOST: {
                defaultHeight = SizeUtils.dp2px(defaultLintHeight);
                break;
            }
            case MeasureSpec.EXACTLY: {
                defaultHeight = specSizeHeight;
                break;
            }
        }
        return defaultHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < lineNum; i++) {
            // Segment i starts after the margin plus i segments and i gaps; endX below always
            // works out to startX + defaultLineWidth.
            int startX = spaceOfStartAndEnd + defaultLineWidth * i + spaceOfLine * i;//起始点
            int x = i + 1;
            // Second bounds are cast to int; with lineValue 3, segment i covers seconds 3i to 3i +
            // 3.
            int startDrawSecond = (int) ((double) i * lineValue);//画完这条线所需的（开始的）秒数
            int endDrawSecond = (int) ((double) x * lineValue);//画完这条线所需的（结束的）秒数
            int endX = spaceOfStartAndEnd + defaultLineWidth * x + spaceOfLine * i;//终止点
            int startY = getHeight() / 2;//起始点
            int endY = getHeight() / 2;//终止点
            // The background goes down first so the fill stroke covers it.
            canvas.drawLine(startX, startY, endX, endY, backPaint);//画底图
            if (factValue > 0) {
                if (factValue >= (double) endDrawSecond) {//画完这条线有余，直接划完
                    canvas.drawLine(startX, getHeight() / 2, endX, getHeight() / 2, fillPaint);
                } else if (startDrawSecond < factValue && factValue < endDrawSecond) {//当前实际秒数>开始秒数且<结束秒数
                    // Partial fill is the elapsed fraction of this segment's seconds times its
                    // width. Example: factValue 4.5 fills segment 0 fully (4.5 ≥ 3), segment 1 by
                    // (4.5 − 3) / 3 = half of 16dp, and leaves segment 2 empty (4.5 < 6).
                    int surplusInterval = (int) (((factValue - startDrawSecond) / lineValue) * (double) defaultLineWidth);
                    endX = surplusInterval + startX;
                    canvas.drawLine(startX, getHeight() / 2, endX, getHeight() / 2, fillPaint);
                }

            }
        }
    }

    /**
     * Stores the seconds without clamping and schedules onDraw; zero or less shows only the
     * background, and 9 (lineNum × lineValue) or more fills every segment.
     */
    public void setDrawFactValue(double factValue) {
        this.factValue = factValue;
        invalidate();
    }
}
