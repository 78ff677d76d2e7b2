// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// a pie chart view: it draws one slice per entry, its angle the entry's share of the sum of all
// values, in the data set's colours, with a hole in the middle while that is enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * The centre-text and rotation flags are only stored, unlike in the library: no centre text is
 * drawn, and touch does not turn the pie. Only entry labels are drawn, at a third of the chart
 * size from the centre, and never the values. The hole has no translucent ring.
 */
public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return drawCenterText;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    @Override
    protected boolean hasValues() {
        return mData != null && mData.getDataSet() != null && mData.getYValueSum() > 0f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - dp(8);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        PieDataSet set = mData.getDataSet();
        float sum = set.getYValueSum();
        float start = 270f;
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = e.getValue() / sum * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            if (drawEntryLabels && e.getLabel() != null) {
                double mid = Math.toRadians(start + sweep / 2f);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), cx + (float) Math.cos(mid) * size / 3f,
                        cy + (float) Math.sin(mid) * size / 3f, mTextPaint);
            }
            start += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, size / 4f, slicePaint);
        }
    }
}
