/*
 * A FrameLayout measured as a square: onMeasure builds one exact spec from the smaller of the
 * offered width and height and passes it as both dimensions.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        this(context, null);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected int squareMeasureSpec(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // A height size of 0 is ignored and the width is used; e.g. 300 by 200 gives 200, and 300
        // by 0 gives 300.
        int finalSize = width <= h || h == 0 ? width : h;
        return MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec = squareMeasureSpec(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(measureSpec, measureSpec);
    }
}
