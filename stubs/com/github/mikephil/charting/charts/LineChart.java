// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// a line chart view: it draws each data set as straight segments through its points with a circle
// on each point, the x axis labels (from the axis' formatter, one per granularity step) along the
// bottom, and scales x to the axis range and y from 0 to the largest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Neither y axis is ever drawn here, and their settings play no part: y always runs from the
 * smaller of 0 and the data minimum up to the data maximum. The drag, scale and pinch-zoom flags
 * are only stored, since this view handles no touch. Each circle is drawn at half the set's circle
 * radius, where the library uses the full radius. The legend and value labels are not drawn.
 */
public class LineChart extends Chart<LineData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleEnabled;
    }

    @Override
    protected boolean hasValues() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float left = dp(12);
        float right = getWidth() - dp(12);
        float top = dp(12);
        float bottom = getHeight() - dp(mXAxis.isEnabled() ? 24 : 8);

        float xMin = mXAxis.hasCustomMinimum() ? mXAxis.getAxisMinimum() : mData.getXMin();
        float xMax = mXAxis.hasCustomMaximum() ? mXAxis.getAxisMaximum() : mData.getXMax();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, linePaint);
        }

        if (mXAxis.isEnabled()) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1));
            linePaint.setColor(Color.LTGRAY);
            canvas.drawLine(left, bottom, right, bottom, linePaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
            for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
                float px = left + (x - xMin) / (xMax - xMin) * (right - left);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, top, px, bottom, linePaint);
                }
                canvas.drawText(mXAxis.getFormattedLabel(x), px, bottom + dp(16), mTextPaint);
            }
        }

        for (LineDataSet set : mData.getDataSets()) {
            float prevX = 0f;
            float prevY = 0f;
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - xMin) / (xMax - xMin) * (right - left);
                float py = bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top);
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(set.getColor());
                linePaint.setStrokeWidth(dp(set.getLineWidth()));
                if (!first) {
                    canvas.drawLine(prevX, prevY, px, py, linePaint);
                }
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, linePaint);
                prevX = px;
                prevY = py;
                first = false;
            }
        }
    }
}
