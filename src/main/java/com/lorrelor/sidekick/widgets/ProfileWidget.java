/*
 * Draws a circular avatar inside a ring split into three arcs. The constructor adds an oval
 * RoundedImageView, inset by the stroke width plus a margin so the photo sits inside the ring.
 * setSegments colours and normalises the three shares, onSizeChanged fits the arc bounds to the
 * smaller side, and onDraw draws the arcs end to end. Until setSegments is called the ring shows
 * three equal gray thirds.
 */
package com.lorrelor.sidekick.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileWidget extends SquareFrameLayout {

    /**
     * Fractions of a full turn; setSegments keeps them summing to 1 so the three arcs close the
     * circle.
     */
    private float segment1Fraction = (float) 1 / 3;
    private float segment2Fraction = (float) 1 / 3;
    private float segment3Fraction = (float) 1 / 3;
    private final float strokeWidth;

    private Paint foodPaint;
    private Paint movePaint;
    private Paint zenPaint;

    private RoundedImageView imageView;

    private RectF arcBounds = new RectF();

    private ValueAnimator animator;

    /**
     * Angle in degrees where the first arc starts; 0 is 3 o'clock and arcs run clockwise.
     */
    private int startAngle = 0;

    public ProfileWidget(Context context) {
        this(context, null);
    }

    public ProfileWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setWillNotDraw(false);

        strokeWidth = SidekickUtils.dpToPx(10, getContext());

        foodPaint = new Paint();
        foodPaint.setStyle(Paint.Style.STROKE);
        foodPaint.setColor(ContextCompat.getColor(context, R.color.gray_e6));
        foodPaint.setAntiAlias(true);
        foodPaint.setStrokeWidth(strokeWidth);
        // Butt caps end each stroke exactly at its angle, so neighbouring arcs meet without
        // overlapping.
        foodPaint.setStrokeCap(Paint.Cap.BUTT);

        movePaint = new Paint();
        movePaint.setStyle(Paint.Style.STROKE);
        movePaint.setColor(ContextCompat.getColor(context, R.color.gray_e6));
        movePaint.setAntiAlias(true);
        movePaint.setStrokeWidth(strokeWidth);
        movePaint.setStrokeCap(Paint.Cap.BUTT);

        zenPaint = new Paint();
        zenPaint.setStyle(Paint.Style.STROKE);
        zenPaint.setColor(ContextCompat.getColor(context, R.color.gray_e6));
        zenPaint.setAntiAlias(true);
        zenPaint.setStrokeWidth(strokeWidth);
        zenPaint.setStrokeCap(Paint.Cap.BUTT);

        imageView = new RoundedImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The inset equals the stroke width plus small_margin, keeping the image clear of the
        // ring.
        int margin = (int) (strokeWidth + context.getResources().getDimensionPixelSize(R.dimen.small_margin));
        layoutParams.topMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.bottomMargin = margin;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOval(true);
        addView(imageView, layoutParams);
    }

    public RoundedImageView getImageView() {
        return imageView;
    }

    /**
     * Cancels and clears any animator held in the field; does nothing when none is set.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }


    public void setSegments(float foodSegment, float moveSegment, float zenSegment) {
        foodPaint.setColor(ContextCompat.getColor(getContext(), R.color.food_primary));
        movePaint.setColor(ContextCompat.getColor(getContext(), R.color.move_primary));
        zenPaint.setColor(ContextCompat.getColor(getContext(), R.color.zen_primary));

        float total = foodSegment + moveSegment + zenSegment;

        // All zeros fall back to equal thirds rather than an empty ring.
        if (total == 0) {
            foodSegment = (float) 1 / 3;
            moveSegment = (float) 1 / 3;
            zenSegment = (float) 1 / 3;
            // Equal thirds already sum to one; avoid dividing by zero below
            total = 1;
        }

        // Scales the shares to sum to 1. For example, 2, 1 and 1 give a total of 4 and become 0.5,
        // 0.25 and 0.25, drawn as arcs of 180°, 90° and 90°.
        if (total != 1) {
            float ratio = (float) 1 / total;
            foodSegment = foodSegment * ratio;
            moveSegment = moveSegment * ratio;
            zenSegment = zenSegment * ratio;
        }

        segment1Fraction = foodSegment;
        segment2Fraction = moveSegment;
        segment3Fraction = zenSegment;

        invalidate();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int minDimen = Math.min(getWidth(), getHeight());

        // Insets by half the stroke so the whole stroke stays inside the smaller side. For a 200
        // px square and a 20 px stroke, the bounds run from 10 to 190.
        arcBounds.set(strokeWidth / 2, strokeWidth / 2, minDimen - strokeWidth / 2, minDimen - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, startAngle, 360 * segment1Fraction, false, foodPaint);
        // Each arc starts where the previous one ended; with 0.5, 0.25 and 0.25 the arcs start at
        // 0°, 180° and 270°.
        canvas.drawArc(arcBounds, startAngle + 360 * segment1Fraction, 360 * segment2Fraction, false, movePaint);
        canvas.drawArc(arcBounds, startAngle + 360 * segment1Fraction + 360 * segment2Fraction, 360 * segment3Fraction, false, zenPaint);
    }

}
