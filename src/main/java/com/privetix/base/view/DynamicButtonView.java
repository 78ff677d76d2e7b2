/*
 * Fills its whole area with a rectangle painted by a moving diagonal gradient band, clear to faint
 * white to clear, which sweeps across as a shimmer. Each onMeasure rebuilds the path from the
 * measured size, then cancels any previous animator and starts a new one. Each animation frame
 * swaps the paint's shader and redraws. Detaching from the window cancels the animator.
 */
package com.privetix.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.SizeUtils;

public class DynamicButtonView extends View {

    private Path mPath;
    private Paint mPaint;
    private ValueAnimator mValueAnimator;
    private LinearGradient mLinearGradient;

    public DynamicButtonView(Context context) {
        super(context);
        init();
    }

    public DynamicButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setStrokeWidth(SizeUtils.dp2px(2));
        mPath = new Path();
    }

    /**
     * Rebuilds the full-size rectangle path and restarts the sweep for the given size.
     */
    private void initPointAndAnimator(int width,int height){
        // onMeasure may run several times; start over with a single path and animator
        mPath.reset();
        if (mValueAnimator != null){
            mValueAnimator.cancel();
        }

        Point leftTop = new Point(0,0);
        Point rightTop = new Point(width,0);
        Point rightBottom = new Point(width,height);
        Point leftBottom = new Point(0,height);

        mPath.moveTo(leftTop.x,leftTop.y);
        mPath.lineTo(rightTop.x,rightTop.y);
        mPath.lineTo(rightBottom.x,rightBottom.y);
        mPath.lineTo(leftBottom.x,leftBottom.y);
        mPath.close();

        // Worked example: width 400 and height 100 give ratio 0.25 and offset 100, so the
        // animation runs from -200 to 600. The band starts fully past the left edge and ends past
        // the right edge, moving along a slope of height over width.
        final float ratio = height * 1.0f / width;
        final float offset = 1.0f*width / 4;
        float max = -offset*2;
        float[] floats = new float[]{0 + max,width-max};
        mValueAnimator = ValueAnimator.ofFloat(floats);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the sweep restarts every 1500 ms
        // until it is cancelled.
        mValueAnimator.setRepeatCount(-1);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(1500);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // A new gradient is built on every frame. Its three colors are spaced evenly
                // because the positions array is null, and CLAMP keeps everything outside the band
                // at the clear edge color.
                mLinearGradient = new LinearGradient(animatedValue,ratio*animatedValue,
                        animatedValue+offset,ratio*(animatedValue+offset),new int[]{
                                Color.parseColor("#00FFFFFF"),Color.parseColor("#2AFFFFFF"),Color.parseColor("#00FFFFFF")},
                        null, Shader.TileMode.CLAMP);
                mPaint.setShader(mLinearGradient);
                invalidate();
            }
        });
        mValueAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the sizes from the measure specs rather than the measured dimensions, and restarts
        // the animation on every measure pass.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        initPointAndAnimator(width,height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shader moves and the path stays fixed, so each frame repaints the whole rectangle
        // with the band at its new position.
        canvas.drawPath(mPath,mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the per-frame invalidate calls; nothing restarts the sweep on reattach
        // until the next measure.
        if (mValueAnimator != null){
            mValueAnimator.cancel();
        }
    }
}
