/*
 * Draws a row of tab views with a colored indicator bar under the selected tab and a border along
 * the bottom edge. setScrollPosition stores the selected index and the fraction scrolled toward
 * the next tab. onDraw uses these two values to slide the bar between neighbouring tabs and blend
 * their colors. Colors come from the custom colorizer when one is set, otherwise from the default
 * one, whose color list setSelectedIndicatorColors replaces.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final SimpleTabColorizer defaultColorizer;
    private SlidingTabLayout$TabColorizer customColorizer;

    private int selectedPosition;

    /**
     * Fraction from 0 to 1 of the way from selectedPosition toward the next tab, as passed in by
     * SlidingTabPageListener.
     */
    private float selectionOffset;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, so drawing must be enabled for the indicator and
        // border to appear.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        defaultColorizer = new SimpleTabColorizer();

        defaultColorizer.setColors(0xFF33B5E5);


        // Zero thickness, so the border rectangle drawn in onDraw has no height.
        bottomBorderThickness = (int) (0 * density);
        bottomBorderPaint = new Paint();
        // The border uses the theme foreground color with its alpha replaced by 38 out of 255.
        bottomBorderPaint.setColor(setColorAlpha(themeForegroundColor,
                (byte) 38));

        selectedIndicatorThickness = (int) (3 * density);
        selectedIndicatorPaint = new Paint();
    }

    void setCustomTabColorizer(SlidingTabLayout$TabColorizer customTabColorizer) {
        customColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        defaultColorizer.setColors(colors);
        invalidate();
    }

    void setScrollPosition(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final SlidingTabLayout$TabColorizer tabColorizer = customColorizer != null ? customColorizer
                : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // The bar only moves between tabs while scrolling toward an existing next tab; on the
            // last tab it stays put.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer
                        .getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // blendColors weights its first argument by the ratio, so offset 0.25 gives
                    // 25% of the next color and 75% of the current one.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation of the edges; e.g. offset 0.5 with left edges 0 and 200
                // puts the bar's left edge at 100.
                left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset)
                        * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset)
                        * right);
            }

            selectedIndicatorPaint.setColor(color);
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height,
                bottomBorderPaint);
    }

    /** Set the alpha value of the {@code color} to be the given {@code alpha} value. */
    private static int setColorAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color),
                Color.blue(color));
    }

    /** Blend {@code color1} and {@code color2} using the given ratio. */
    private static int blendColors(int color1, int color2, float ratio) {
        // Each channel is mixed separately and truncated to int, and the result is fully opaque
        // because Color.rgb sets alpha to 255.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

}
