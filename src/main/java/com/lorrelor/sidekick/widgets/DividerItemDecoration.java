/*
 * Reserves a gap of height pixels below each row except the last in getItemOffsets, then fills
 * that gap with a rectangle in onDraw that spans the list's width inside its padding.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrelor.sidekick.util.SidekickUtils;

/**
 * Draws a one-pixel line below every row of a vertical list except the last one. The colour is
 * light grey unless one is given.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final int height;

    public DividerItemDecoration(Context context) {
        this(context, 0x1F000000);
    }

    public DividerItemDecoration(Context context, int color) {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The cast truncates, so a value under one pixel would become 0; the max keeps the line at
        // least one pixel thick.
        height = Math.max(1, (int) SidekickUtils.dpToPx(0.5f, context));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows without an adapter position get no line, and neither does the last row, which
            // matches the offsets.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Start at the child's bottom edge past its margin, shifted by its translation so that
            // the line moves with animated rows.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
