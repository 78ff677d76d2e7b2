/*
 * Configures an MPAndroidChart LineChart and builds single-line LineData from practice report
 * lists. The constructor applies fixed styling once: no zoom, drag or scale, and the description
 * and legend are hidden. showTimeData and showRateData turn each non-null bean into one entry at x
 * equal to its list index, widen the shared XAxis maximum, and return the data without setting it
 * on the chart. setXAxis hides both y axes, sets the matching -0.5 minimum, and labels each x
 * position with a date from the given list.
 */
package com.privetix.lgwietls.my;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.privetix.common.utils.TimeUtil;
import com.privetix.factory.data.person.PracticeReportData;
import com.privetix.lgwietls.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {
    private Context mContext;
    public LineChart lineChart;

    public LineChartManager(Context mContext, final LineChart lineChart) {
        this.lineChart = lineChart;
        this.mContext = mContext;
        initCombinedChart();
    }

    /**
     * Runs once from the constructor, so these settings apply before any data is shown.
     */
    private void initCombinedChart() {
        lineChart.setPinchZoom(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        setDec();
        setLegend();
    }


    /**
     * 设置图例（底部居中，默认隐藏）
     */
    private void setLegend() {
        Legend legend = lineChart.getLegend();
        legend.setWordWrapEnabled(true);

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        legend.setDrawInside(false);

        // The legend is fully laid out but turned off; enabling it here is enough to show it.
        legend.setEnabled(false);

    }


    /**
     * 设置描述信息
     */
    private void setDec() {
        Description dec = lineChart.getDescription();
        dec.setEnabled(false);
    }


    /**
     * 显示时间折线图数据
     */
    public LineData showTimeData(List<PracticeReportData.TimeBean> list, int captainIndex) {
        LineData lineData = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        // The x value is the list index, not the entry count, so a null bean leaves a gap: a list
        // [a, null, c] yields entries at x=0 and x=2.
        for (int i = 0; i < list.size(); i++) {
            PracticeReportData.TimeBean bean = list.get(i);
            if (bean != null) {
                int time = 0;
                // Index 0 sums all four skills (listen 10, spoken 5, read 0, write 20 gives 35); 1
                // to 4 pick a single skill; any other index plots 0.
                switch (captainIndex) {
                    case 0:
                        time += bean.getListen() + bean.getSpoken() + bean.getRead() + bean.getWrite();
                        break;
                    case 1:
                        time = bean.getListen();
                        break;
                    case 2:
                        time = bean.getSpoken();
                        break;
                    case 3:
                        time = bean.getRead();
                        break;
                    case 4:
                        time = bean.getWrite();
                        break;
                }
                Entry entry = new Entry(i, time);
                entries.add(entry);
            }
        }

        // 每一个LineDataSet代表一條線
        LineDataSet lineDataSet = new LineDataSet(entries, "Line DataSet");
        lineDataSet.setColor(mContext.getResources().getColor(R.color.color_gold_light));
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.color_gold_light));
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setFillColor(Color.WHITE);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setValueTextColor(mContext.getResources().getColor(R.color.color_gold_light));
        lineData.addDataSet(lineDataSet);
        // Adds half a step past the last point, mirroring the -0.5 minimum in setXAxis; entries at
        // x=0..6 give an axis maximum of 6.5.
        lineChart.getXAxis().setAxisMaximum(lineData.getXMax() + 0.5f);
        // The caller still has to set this data on the chart for it to be drawn.
        return lineData;
    }

    /**
     * 显示正确率折线图数据
     */
    public LineData showRateData(List<PracticeReportData.RateBean> list, int captainIndex) {
        LineData lineData = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PracticeReportData.RateBean bean = list.get(i);
            if (bean != null) {
                int rate = 0;
                // Here index 0 plots the overall rate, 1 listening and 2 reading, unlike the time
                // chart where 2 is speaking; any other index plots 0.
                switch (captainIndex) {
                    case 0:
                        rate += bean.getAll();
                        break;
                    case 1:
                        rate = bean.getListen();
                        break;
                    case 2:
                        rate = bean.getRead();
                        break;
                }
                Entry entry = new Entry(i, rate);
                entries.add(entry);
            }
        }

        // 每一个LineDataSet代表一條線
        LineDataSet lineDataSet = new LineDataSet(entries, "Line DataSet");
        lineDataSet.setColor(mContext.getResources().getColor(R.color.color_gold_light));
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.color_gold_light));
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setFillColor(Color.WHITE);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setValueTextColor(mContext.getResources().getColor(R.color.color_gold_light));
        lineData.addDataSet(lineDataSet);
        lineChart.getXAxis().setAxisMaximum(lineData.getXMax() + 0.5f);
        return lineData;
    }

    public void setXAxis(final List<Long> dates) {
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        //设置X轴
        XAxis xAxis = lineChart.getXAxis();
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(-0.5f);
        // A granularity of 1 keeps labels on whole indices, which the formatter below maps to
        // dates.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        // X轴标签显示为日期
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The value is truncated to an int and wrapped by the list size, so with 5 dates
                // v=6.0 shows dates.get(1), and -0.5 truncates to index 0.
                return TimeUtil.longToString(dates.get((int) (v % dates.size())), TimeUtil.MM_DD_DOT);
            }
        });
    }

}
