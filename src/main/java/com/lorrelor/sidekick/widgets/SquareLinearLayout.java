/*
 * A LinearLayout measured as a square: the smaller of width and height, or the width when the
 * height is 0, becomes an exact spec for both dimensions.
 */
package com.lorrelor.sidekick.widgets;

import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

    protected int squareMeasureSpec(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int finalSize = width <= h || h == 0 ? width : h;
        return MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec = squareMeasureSpec(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(measureSpec, measureSpec);
    }

    /**
     * Protected, so only subclasses or code in the same package can construct it this way.
     */
    protected SquareLinearLayout() {
        super(null);
    }
}
