// Stand-in for ViewPagerIndicator's com.shizhefei.view.utils.ColorGradient (the shizhefei library
// is not served): the colours between a start and an end colour in a given number of steps.
package com.shizhefei.view.utils;

public class ColorGradient {

    private final int startColor;
    private final int endColor;
    private final int steps;

    public ColorGradient(int startColor, int endColor, int steps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = steps;
    }

    /** Step 0 is the start colour and step {@code steps} the end colour, each ARGB channel linear. */
    public int getColor(int step) {
        float f = steps <= 0 ? 1f : Math.max(0f, Math.min(1f, step / (float) steps));
        int color = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int from = (startColor >>> shift) & 0xFF;
            int to = (endColor >>> shift) & 0xFF;
            color |= (Math.round(from + (to - from) * f) & 0xFF) << shift;
        }
        return color;
    }
}
