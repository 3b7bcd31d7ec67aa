/*
 * Returns indicator colors by cycling through the array given to setColors; with two colors,
 * position 3 gets colors[1].
 */
package com.lorrelor.sidekick.widgets;

class SimpleTabColorizer implements SlidingTabLayout$TabColorizer {
    private int[] colors;

    @Override
    public final int getIndicatorColor(int position) {
        return colors[position % colors.length];
    }

    void setColors(int... colors) {
        this.colors = colors;
    }
}
