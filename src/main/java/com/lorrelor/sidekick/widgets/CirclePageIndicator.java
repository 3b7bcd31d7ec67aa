/*
 * Draws a row of dots, one per page of the attached ViewPager, with the dot of the current page
 * filled white. setViewPager registers this view as page and adapter listener on the pager. Page
 * selection updates currentPage and redraws, and an adapter change remeasures and redraws. The
 * other page events are only passed on to the listener set with setOnPageChangeListener. Width and
 * height come from the page count and the dot radius, and onDraw places the dots with the same
 * spacing that onMeasure reserves.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lorrelor.sidekick.util.SidekickUtils;

/**
 * One dot per page of a ViewPager, the current page filled. Page events of the pager are passed
 * on to the listener set with setOnPageChangeListener. The page count is read from the pager's
 * adapter when drawing, so an adapter set later is picked up too.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener,
        ViewPager.OnAdapterChangeListener {

    private final Paint pagePaint;
    private final Paint strokePaint;
    private final Paint fillPaint;
    /**
     * Dot radius in pixels, converted once from 4dp; onMeasure and onDraw derive every size and
     * spacing from it.
     */
    private final float radius;

    /**
     * Null until setViewPager is called; getCount then reports 0, so only padding and outline are
     * measured and nothing is drawn.
     */
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Index of the filled dot, taken from the pager on attach and on adapter change, and from each
     * onPageSelected.
     */
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radius = SidekickUtils.dpToPx(4f, context);

        /* Unselected dots are translucent, the selected one white; all have a light outline */
        pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0x33000000);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(SidekickUtils.dpToPx(1f, context));
        strokePaint.setColor(0xFFDDDDDD);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Detach from the previous pager so that its page and adapter events stop reaching
            // this view.
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(this);
        }
        // pager must not be null, since it is dereferenced right away.
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(this);
        // Start from the pager's current page, because no onPageSelected arrives for a page that
        // is already shown.
        currentPage = viewPager.getCurrentItem();
        // The new pager may have a different page count, and with it a different measured width.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Each dot takes one diameter and each gap another, plus the outline on both sides.
        // Example: 3 pages, radius 8px, stroke 2px gives 3*16 + 2*16 + 4 = 84px wide and 16 + 4 =
        // 20px high, plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * radius * 2 + strokePaint.getStrokeWidth() * 2);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius
                + strokePaint.getStrokeWidth() * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }

        /* Dots are centred, one diameter apart */
        float step = radius * 4;
        // Span from the first centre to the last; left is the first centre, placed so that the
        // span sits in the middle of the content area. For the 84px example: step 32, span 64,
        // left (84 - 64) / 2 = 10, which is the radius plus the stroke.
        float totalWidth = (count - 1) * step;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
            // The outline is drawn over every dot, whether selected or not.
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection moves the filled dot; onPageScrolled does not redraw, so the dot jumps
        // rather than following the swipe.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                 @Nullable PagerAdapter newAdapter) {
        // A new adapter may bring another page count and current item, so both the position and
        // the size are refreshed.
        currentPage = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }
}
