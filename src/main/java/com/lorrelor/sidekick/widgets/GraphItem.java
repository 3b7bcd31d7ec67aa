package com.lorrelor.sidekick.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import java.util.ArrayList;

/**
 * Draws one column of a line graph: a dot for its own point plus half-segments toward the previous
 * and next values, so adjacent items join at their shared edge.
 */
public class GraphItem extends FrameLayout {

    /* Data points */
    private ArrayList<GraphAdapter.GraphPoint> points;

    /* Min and max values, used to get range */
    private float minValue, maxValue;

    /* Paints used to draw graph and text */
    private Paint linePaint, textPaint;

    /* Top and bottom padding for the graph */
    final float padding;

    /* Text size */
    private final float textSize;

    /* TextViews */
    private final TextView legendView;
    final TextView textView;
    private final TextView popupText;

    /* Popup */
    final FrameLayout popupLayout;

    /* Popup background as inflated, used when the popup sits above the point */
    private final Drawable popupBackground;

    /* Whether this item has data to be displayed */
    private boolean hasData;

    /* Fixed item width, applied in onMeasure */
    private final int itemWidth;

    /* Animator for popup */
    AnimatorSet popupAnimator;

    public GraphItem(Context context) {
        this(context, null);
    }

    public GraphItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraphItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FrameLayout skips onDraw by default, and this view draws the graph itself.
        setWillNotDraw(false);

        LayoutInflater.from(context).inflate(R.layout.widget_graph_item, this, true);
        legendView = (TextView) findViewById(R.id.textview_graph_legend);
        textView = (TextView) findViewById(R.id.textview_graph_text);
        popupLayout = (FrameLayout) findViewById(R.id.framelayout_graph_popup);
        popupText = (TextView) findViewById(R.id.textview_graph_popup);
        popupBackground = popupLayout.getBackground();

        /* Paint used to draw the line */
        linePaint = new Paint();
        // Placeholder colour only; onDraw sets each point's own colour before drawing it.
        linePaint.setColor(AppUtils.getPrimaryColor(getContext(), 103));
        linePaint.setStrokeWidth(SidekickUtils.dpToPx(3f, getContext()));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);
        linePaint.setAntiAlias(true);

        /* Paint used to draw text */
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textSize = SidekickUtils.dpToPx(16f, getContext());
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(SidekickApplication.getDefaultTypeface());

        /* Vertical padding */
        padding = SidekickUtils.dpToPx(32f, getContext());

        /* Item width */
        itemWidth = getResources().getDimensionPixelSize(R.dimen.graph_item_width);
    }

    /**
     * Bind data points and value range
     */
    public void bindPoints(final ArrayList<GraphAdapter.GraphPoint> pointsList,
                           float max, float min) {
        // Always reset popup whenever we change the graph
        popupLayout.setAlpha(0f);
        // Cancelling ends the set, so its end listener also clears popupAnimator.
        if (popupAnimator != null) {
            popupAnimator.cancel();
            popupAnimator = null;
        }

        // The list must not be empty, because the legend, text and popup all come from the first
        // element.
        points = pointsList;

        /* Update legend from the first point in the list */
        GraphAdapter.GraphPoint item = points.get(0);
        legendView.setText(item.legend);
        hasData = true;
        maxValue = max;
        minValue = min;
        // Must run after both bounds are set, because getPointY and onDraw divide by their
        // difference.
        ensureRange();

        // Use a larger font for the last point
        textPaint.setTextSize(item.last ? textSize * 1.6f : textSize);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.last ? textSize * 1.6f : textSize);

        // Show and position the text only for the last item
        if (item.last) {
            /* Position the text above the point once the view has been laid out */
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after layout, so getHeight() and textView.getHeight() are not still 0
                    // on a freshly inflated item.
                    int height = (int) (getHeight() - padding * 2);
                    float pointY = getPointY(0, height);
                    float offset = pointY - textView.getHeight()
                            - SidekickUtils.dpToPx(10f, getContext());
                    // A negative offset would push the label above the top edge, so it flips below
                    // the point, 10dp away.
                    if (offset < 0) {
                        /* Draw it below instead */
                        offset = pointY + SidekickUtils.dpToPx(10f, getContext());
                    }
                    textView.setTranslationY(offset);
                    textView.requestLayout();
                    textView.setVisibility(VISIBLE);
                }
            });
        } else {
            textView.setVisibility(INVISIBLE);
        }

        // Check for popup text and setup popup click listener
        if (!TextUtils.isEmpty(item.popupText)) {
            // Setup on click listener
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a popup is fading in or waiting, further clicks are ignored, because
                    // the end listener only clears this after the fade-out.
                    if (popupAnimator == null) {
                        int height = (int) (getHeight() - padding * 2);
                        float pointY = getPointY(0, height);
                        float offset = pointY - popupLayout.getHeight()
                                - getResources().getDimensionPixelSize(R.dimen.half_margin);
                        if (offset < 0) {
                            /* Draw it below instead */
                            offset = pointY + getResources()
                                    .getDimensionPixelSize(R.dimen.half_margin);
                            // Switches to the background used when the popup sits below the point.
                            popupLayout.setBackgroundResource(R.drawable.bg_step_counter_inverse);
                        } else {
                            popupLayout.setBackgroundDrawable(popupBackground);
                        }
                        popupLayout.setTranslationY(offset);

                        // Start animation
                        popupAnimator = new AnimatorSet();
                        // The fade-in plays at once, and the fade-out starts 3000 ms later, so the
                        // popup stays up for about three seconds.
                        popupAnimator.play(ObjectAnimator.ofFloat(popupLayout, "alpha", 0f, 1f));
                        popupAnimator.play(ObjectAnimator
                                .ofFloat(popupLayout, "alpha", 1f, 0f))
                                .after(3000);
                        popupAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                popupAnimator = null;
                            }
                        });
                        popupAnimator.start();
                    }
                }
            });
        } else {
            setOnClickListener(null);
        }

        // Bind popup text
        popupText.setText(item.popupText);

        /* Refresh data */
        for (int i = 0; i < pointsList.size(); i++) {
            item = pointsList.get(i);
            textView.setText(item.text);
        }

        /* These must be called when new data is bound */
        invalidate();
    }

    /**
     * When max equals min, the range widens by 1 each way so the point lands mid-height. For
     * example, 5..5 becomes 4..6.
     */
    private void ensureRange() {
        // Avoid div by 0
        if (maxValue == minValue) {
            minValue -= 1f;
            maxValue += 1f;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resize width
        super.onMeasure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }

    /**
     * Maps a value into h, with padding above. With min 0, max 10, value 5 and h 100, y is padding
     * + 50. Max maps to padding, and min maps to padding + h.
     */
    final float getPointY(int index, int h) {
        float y = points.get(index).value - minValue;
        float range = maxValue - minValue;
        return padding + h - (y / range) * h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasData) {
            /* Inner height */
            float h = canvas.getHeight() - padding * 2;

            /* Range between min and max */
            float range = maxValue - minValue;

            /* Loop over the points */
            for (int i = 0; i < points.size(); i++) {
                GraphAdapter.GraphPoint item = points.get(i);
                linePaint.setColor(item.color);

                // Neighbour values are scaled with this item's range, so the segments meet their
                // neighbours' only when every item is bound with the same max and min.
                float prev = item.prevValue - minValue;
                float point = item.value - minValue;
                float next = item.nextValue - minValue;

                /* Do not draw the line if this point does not have a previous point,
                 * e.g. the first point. It will hence only draw the point then */
                if (!item.first) {
                    // Half-segment from the left edge at the previous value to the centre at this
                    // value.
                    canvas.drawLine(0, padding + h - ((prev / range) * h),
                            itemWidth / 2f, padding + h - ((point / range) * h),
                            linePaint);
                }

                /* Do the same here, for the last point */
                if (!item.last) {
                    // Half-segment from the centre to the right edge at the next value, which the
                    // next item starts from.
                    canvas.drawLine(itemWidth / 2f, padding + h - ((point / range) * h),
                            itemWidth, padding + h - ((next / range) * h), linePaint);
                }

                /* Draw round point */
                canvas.drawCircle(itemWidth / 2f, getPointY(i, (int) h),
                        SidekickUtils.dpToPx(6f, getContext()), linePaint);
            }
        }
    }
}
