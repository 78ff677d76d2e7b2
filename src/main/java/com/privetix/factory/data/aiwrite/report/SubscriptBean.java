/*
 * Stores a marker position as two float coordinates, each 0.0 until set.
 */
package com.privetix.factory.data.aiwrite.report;

/**
 * 作文上的批注角标位置：left/top 为相对作文图片的坐标
 */
public class SubscriptBean {
    /**
     * Floats keep fractional positions, and neither value is range-checked here.
     */
    private float left;
    private float top;

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }
}
