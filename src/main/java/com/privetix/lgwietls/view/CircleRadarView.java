/*
 * Draws a radar chart: horizontal and vertical axes through the centre, four concentric rings, and
 * a filled, outlined shape whose four vertices sit on the axes at distances proportional to values
 * out of 100. onSizeChanged fixes the centre and radius, setCoordinateValue converts the four
 * values to vertex coordinates and invalidates, and onDraw draws the shape only once values exist.
 * Vertices are computed from the centre and radius at call time, so setCoordinateValue must follow
 * sizing; before it they all fall at the origin.
 */
package com.privetix.lgwietls.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.privetix.lgwietls.R;

public class CircleRadarView extends View {

    private String TAG = "CircleView";

    private Path mPath;
    private Context mContext;
    private Paint circlePaint, centerFillPaint, pointPaint;

    // 默认尺寸
    private int defaultSize = 204;
    // 外圆边框最小值
    private int paddingSize = 2;
    // 圆点坐标
    private int centerY;
    private int centerX;
    // 半径
    private int mRadius;
    // 四个顶点的坐标
    private int leftX;
    private int rightX;
    private int topY;
    private int bottomY;

    // 圆环颜色
    private int circleColor;
    private int contentColor;
    private int pathColor;
    // 数据最大值
    private final float maxValue = 100f;
    // 是否设置了值
    private boolean isSetValue = false;

    /**
     * Pixels by which each curve's control point moves from its chord midpoint toward the centre.
     * offsetOne to offsetFour cover top-right, right-bottom, bottom-left and left-top.
     */
    private final int offset = 10;
    private int offsetOne;
    private int offsetTwo;
    private int offsetThree;
    private int offsetFour;

    public CircleRadarView(Context context) {
        this(context, null);
    }

    public CircleRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRadarView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // Colours are read by styleable index: 1 for axes and rings (default gray), 0 for the
        // shape's fill (default yellow), 2 for its outline (default gray).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleRadarView);
        //获取自定义属性和默认值
        circleColor = ta.getColor(1, Color.GRAY);
        contentColor = ta.getColor(0, Color.YELLOW);
        pathColor = ta.getColor(2, Color.GRAY);
        ta.recycle();
        init();
    }

    private void init() {
        mPath = new Path();
        circlePaint = new Paint();
        circlePaint.setDither(true);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStrokeWidth(2);
        circlePaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint();
        pointPaint.setDither(true);
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(pathColor);
        pointPaint.setStrokeWidth(4);
        pointPaint.setStyle(Paint.Style.STROKE);

        centerFillPaint = new Paint();
        centerFillPaint.setDither(true);
        centerFillPaint.setAntiAlias(true);
        centerFillPaint.setStrokeWidth(4);
        centerFillPaint.setColor(contentColor);
        centerFillPaint.setStyle(Paint.Style.FILL);
        //convert to pixel
        defaultSize = SizeUtils.dp2px(defaultSize);
        paddingSize = SizeUtils.dp2px(paddingSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent's size is taken for both EXACTLY and AT_MOST, so wrap_content fills the space
        // offered; only UNSPECIFIED falls back to defaultSize.
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;
        // Radius comes from the width only; e.g. 300 px wide with 6 px padding gives centerX 150
        // and radius 144, whatever the height.
        mRadius = centerX - paddingSize;
    }

    /**
     * @description 测量宽度
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        int result;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = val;
                break;
            case MeasureSpec.AT_MOST:
                result = val;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;
                break;
        }

        return result;
    }

    /**
     * @description 测量高度
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        int result;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = val;
                break;
            case MeasureSpec.AT_MOST:
                result = val;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;
                break;
        }
        return result;
    }

    public void setCoordinateValue(double one, double two, double three, double four) {
        offsetFour = offset;
        offsetThree = offset;
        offsetTwo = offset;
        offsetOne = offset;
        // All four nudges reset to offset first; an exact zero then removes the nudge from both
        // segments meeting at that vertex, e.g. one = 0 clears offsetOne (top-right) and
        // offsetFour (left-top).
        if (one == 0.00) {
            offsetOne = 0;
            offsetFour = 0;
        }
        if (two == 0.00) {
            offsetTwo = 0;
            offsetOne = 0;
        }
        if (three == 0.00) {
            offsetTwo = 0;
            offsetThree = 0;
        }
        if (four == 0.00) {
            offsetThree = 0;
            offsetFour = 0;
        }
        isSetValue = true;

        topY = centerY;
        rightX = centerX;
        bottomY = centerY;
        leftX = centerX;

        // For example, with centerX = centerY = 102 and mRadius 100, one = 50 gives topY 52 and two = 100 gives rightX 202.
        topY = (int) (centerY - ((one / maxValue) * mRadius));

        // Values above 100 push a vertex past the outer ring, and negative values put it across
        // the centre.
        rightX = (int) (centerX + ((two / maxValue) * mRadius));

        bottomY = (int) (centerY + ((three / maxValue) * mRadius));

        leftX = (int) (centerX - ((four / maxValue) * mRadius));

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画横轴
        canvas.drawLine(0, centerY, getWidth(), centerY, circlePaint);
        // 画纵轴
        canvas.drawLine(centerX, 0, centerX, getHeight(), circlePaint);
        // 画同心圆
        for (int i = 0; i < 4; i++) {//圆环效果
            // Integer division sets ring radii: mRadius 102 gives 25, 50, 75 and 100.
            canvas.drawCircle(centerX, centerY, (mRadius / 4) * (i + 1), circlePaint);
        }

        drawPoints(canvas);
    }


    private void drawPoints(Canvas canvas) {
        if (isSetValue) {
            mPath.reset();

            // The path goes top, right, bottom, left and back to top, each rQuadTo taking its
            // control and end points relative to the current point.
            mPath.moveTo(centerX, topY);

            int endX1 = rightX - centerX;
            int endY1 = centerY - topY;
            Log.d(TAG, "第一个点: endX1=" + endX1 + ",endY1=" + endY1);
            // The control point is the chord midpoint moved offsetOne left and down. E.g. top
            // (102, 52) and right (202, 102) give end (100, 50) and control (40, 35).
            mPath.rQuadTo(endX1 / 2 - offsetOne, endY1 / 2 + offsetOne, endX1, endY1);

            int endX2 = -endX1;
            int endY2 = bottomY - centerY;
            mPath.rQuadTo(endX2 / 2 - offsetTwo, endY2 / 2 - offsetTwo, endX2, endY2);
            Log.d(TAG, "第二个点: endX2=" + endX2 + ",endY2=" + endY2);

            int endX3 = -(centerX - leftX);
            int endY3 = -(bottomY - centerY);
            mPath.rQuadTo(endX3 / 2 + offsetThree, endY3 / 2 - offsetThree, endX3, endY3);
            Log.d(TAG, "第三个点: endX3=" + endX3 + ",endY3=" + endY3);

            // These deltas end exactly at (centerX, topY), the start point, so the fill encloses
            // the whole shape.
            int endX4 = (centerX - leftX);
            int endY4 = topY - centerY;
            mPath.rQuadTo(endX4 / 2 + offsetFour, endY4 / 2 + offsetFour, endX4, endY4);
            Log.d(TAG, "第四个点: endX4=" + endX4 + ",endY4=" + endY4);
            // Fill is drawn before the outline so the stroke stays on top.
            canvas.drawPath(mPath, centerFillPaint);
            canvas.drawPath(mPath, pointPaint);
        }
    }

}
