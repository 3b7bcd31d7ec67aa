package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lorrelor.sidekick.util.SidekickUtils;

/**
 * A horizontal recycler view for graph items which draws guide lines behind the graph.
 */
public class GraphView extends RecyclerView {

    /* Paint for lines behind graph */
    private Paint paint;

    /* Padding top and bottom */
    private final float padding;

    public GraphView(Context context) {
        this(context, null);
    }

    public GraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // RecyclerView skips onDraw by default, and the guide lines are drawn here.
        setWillNotDraw(false);

        /* Initialize paint */
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(SidekickUtils.dpToPx(1f, context));

        /* Padding top and bottom */
        padding = SidekickUtils.dpToPx(32f, context);

        /* Lay items out horizontally, stacked from the end */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        // Anchors the items to the end, so the last point is in view first.
        linearLayoutManager.setStackFromEnd(true);
        setLayoutManager(linearLayoutManager);
        setHasFixedSize(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Called before the items draw, so the lines appear behind the graph.
        super.onDraw(canvas);

        /* Draw lines */
        canvas.drawLine(0, padding, canvas.getWidth(), padding, paint);
        // The middle line is the graph's midpoint: padding + (H - 2 * padding) / 2 = H / 2.
        canvas.drawLine(0, canvas.getHeight() / 2, canvas.getWidth(), canvas.getHeight() / 2, paint);
        canvas.drawLine(0, canvas.getHeight() - padding, canvas.getWidth(),
                canvas.getHeight() - padding, paint);
    }
}
