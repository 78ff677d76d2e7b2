// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the one data set a PieChart shows, and whether values are written on the slices.
package com.github.mikephil.charting.data;

public class PieData {

    private PieDataSet dataSet;
    private boolean drawValues = true;

    public PieData() {
    }

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setDataSet(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getYValueSum() {
        return dataSet == null ? 0f : dataSet.getYValueSum();
    }
}
