/*
 * A square frame layout that draws a progress ring around a centred spinner or two-line text
 * block. Drawing reads shared fractions: progress and secondaryProgress, tweened by animator
 * listeners, or timerProgress, written by a countdown timer, with countingDown choosing which one
 * the main arc shows. A countdown needs setTotalTime or setTime first, because startCountdown
 * turns timerProgress and totalTime back into remaining milliseconds. The stroke width feeds both
 * the arc bounds, rebuilt on size change, and the automatic child inset used in onMeasure;
 * children are measured to the square minus that inset and centred in onLayout.
 */
package com.lorrelor.sidekick.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

public class ProgressCircle extends SquareFrameLayout {
    /**
     * Remainder-arc colour restored by every setCircleColors call.
     */
    private static final int secondaryColor = Color.argb(255, 0, 50, 0);
    public static final int trackColor = Color.argb(255, 210, 210, 210);
    /**
     * Translucent white track of the rest screen (PlaylistFragment.showRest), over the mission colour.
     */
    public static final int lightWhite = Color.argb(77, 255, 255, 255);

    /**
     * Square the arcs are drawn in, inset by half the stroke width so the stroke stays inside the
     * view; rebuilt by updateArcBounds.
     */
    private RectF arcBounds = new RectF();

    /**
     * Track draws the full ring, progress the main arc, remainder the arc from progress to
     * secondaryProgress, and average a short tick; all four share one stroke width.
     */
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint remainderPaint;
    private Paint averagePaint;
    /**
     * Linearly interpolated value between 0.0 and 1.0.
     * Represents the percentage of the arc that should be painted.
     * For instance, 0.5 will draw half the arc.
     */
    float progress;
    /**
     * End of the remainder arc as a fraction of the ring, written by animateRange's animator.
     */
    float secondaryProgress;
    /**
     * Remaining fraction of totalTime, shown in place of progress while countingDown is set.
     */
    float timerProgress;

    private FontTextView topTextView;
    private FontTextView bottomTextView;
    /**
     * Set by startCountdown and cleared by setProgressAnimated; it also hides the remainder arc.
     */
    private boolean countingDown;
    private CountDownTimer countDownTimer;
    private LinearLayout textContainer;

    /**
     * While set, dispatchDraw skips the remainder arc.
     */
    private boolean animated;

    private String topText;
    private String bottomText;
    /**
     * Countdown length in milliseconds, the divisor the timer uses on every tick.
     */
    long totalTime;

    private Paint.Cap strokeCap = Paint.Cap.BUTT;
    private boolean shouldDraw = true;

    private ProgressBar spinner;

    private float circleWidth;
    /**
     * Child inset in pixels; a negative value, -1 when the attribute is absent, makes computeInset
     * fit children inside the ring.
     */
    private float contentInset;
    private float average;
    /**
     * Once setAverage runs, the average tick is drawn on every frame.
     */
    private boolean hasAverage;

    public ProgressCircle(Context context) {
        this(context, null);
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by index: 0 is the stroke width, falling back to the
        // progress_circle_width dimension, and 1 is the content inset, falling back to -1.
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ProgressCircle, defStyle, 0);

        try {
            circleWidth = ta.getDimension(
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.progress_circle_width));
            contentInset = ta.getDimension(
                    1,
                    -1);
        } finally {
            ta.recycle(); // Ensure that recycle is called.
        }

        // init runs after the attributes are read because it applies circleWidth to the paints.
        init();
    }

    private void init() {
        setWillNotDraw(false);

        // Paints used to draw the arcs
        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.argb(255, 237, 237, 0));
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(strokeCap);

        remainderPaint = new Paint();
        remainderPaint.setStyle(Paint.Style.STROKE);
        remainderPaint.setColor(secondaryColor);
        remainderPaint.setAntiAlias(true);
        remainderPaint.setStrokeCap(strokeCap);

        averagePaint = new Paint();
        averagePaint.setStyle(Paint.Style.STROKE);
        // The average tick uses a darker shade of the progress colour; setColors keeps this
        // pairing.
        averagePaint.setColor(SidekickUtils.darken(progressPaint.getColor()));
        averagePaint.setAntiAlias(true);
        averagePaint.setStrokeCap(strokeCap);

        // The view has no size yet, so updateArcBounds returns early and the bounds wait for
        // onSizeChanged.
        setCircleWidth(circleWidth);

        // The spinner and text container are both centred and start hidden until showSpinner or a
        // text setter reveals one.
        spinner = new ProgressBar(getContext(), null, android.R.attr.progressBarStyle);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        spinner.setVisibility(View.GONE);
        addView(spinner, layoutParams);

        textContainer = new LinearLayout(getContext());
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        topTextView = new AutoResizeTextView(getContext());
        topTextView.setAllCaps(true);
        topTextView.setLines(1);
        topTextView.setGravity(Gravity.CENTER);
        topTextView.setTextSize(12);
        topTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_55));
        textContainer.addView(topTextView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomTextView = new AutoResizeTextView(getContext());
        bottomTextView.setLines(1);
        bottomTextView.setGravity(Gravity.CENTER);
        bottomTextView.setTextSize(40);
        bottomTextView.setTypefaceEnum(3);
        bottomTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_55));
        textContainer.addView(bottomTextView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textContainer.setGravity(Gravity.CENTER);
        addView(textContainer, layoutParams);
        textContainer.setVisibility(View.GONE);
    }

    public FontTextView getTopTextView() {
        return topTextView;
    }

    public FontTextView getBottomTextView() {
        return bottomTextView;
    }

    public void setShouldDraw(boolean draw) {
        shouldDraw = draw;
        invalidate();
    }

    /**
     * The track paint keeps its own cap; only the three partial arcs change.
     */
    public void setStrokeCap(Paint.Cap cap) {
        strokeCap = cap;
        progressPaint.setStrokeCap(strokeCap);
        remainderPaint.setStrokeCap(strokeCap);
        averagePaint.setStrokeCap(strokeCap);
        invalidate();
    }

    public void setTopText(String text) {
        topText = text;
        updateTexts();
    }

    public void setBottomText(String text) {
        bottomText = text;
        updateTexts();
    }

    public void setBackgroundPaintColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    /**
     * hideSpinner restores text visibility from the stored strings.
     */
    public void showSpinner() {
        spinner.setVisibility(View.VISIBLE);
        textContainer.setVisibility(View.GONE);
    }

    public void hideSpinner() {
        spinner.setVisibility(View.GONE);
        updateTexts();
    }

    /**
     * Visibility derives from the stored strings and the spinner is always hidden, so setting
     * either text ends a spinner display.
     */
    private void updateTexts() {
        spinner.setVisibility(View.GONE);
        textContainer.setVisibility(topText != null || bottomText != null ? View.VISIBLE : View.GONE);
        topTextView.setVisibility(topText != null ? View.VISIBLE : View.GONE);
        bottomTextView.setVisibility(bottomText != null ? View.VISIBLE : View.GONE);
        topTextView.setText(topText);
        bottomTextView.setText(bottomText);
    }

    /**
     * Sets the progress percentage with a pure color.
     *
     * @param percent the percent, between 0.0 and 1.0
     * @param color the color
     */
    public void setProgress(float percent, int color) {
        setProgressAnimated(percent, color, true);
    }

    /**
     * Values above 1 are clamped to 1; a negative percent changes only the colours and
     * countingDown, leaving progress as it was. Example: progress 0.2 and percent 1.4 tweens from
     * 0.2 to 1 over 500 ms.
     */
    public void setProgressAnimated(float percent, int color,  boolean animated) {
        this.animated = true;
        // A progress shown replaces a countdown's fraction in the drawing.
        countingDown = false;
        setCircleColors(color);
        if (percent > 1)
            percent = 1;
        if (percent > 0)
        {
            if(animated) {
                // Starting from the current progress lets a call made mid-tween continue from the
                // value on screen.
                ValueAnimator val = ValueAnimator.ofFloat(progress, percent);
                val.setInterpolator(new AccelerateDecelerateInterpolator());
                val.addUpdateListener(new ProgressCircle$1(this));
                val.setDuration(500);
                val.start();
            } else {
                progress = percent;
                invalidate();
            }
        }
        else if (percent == 0)
        {
            progress = percent;
            invalidate();
        }
    }

    /**
     * Both ends are clamped to at most 1 and end is raised to start if smaller, so the sweep never
     * runs backwards. Progress jumps to start at once while secondaryProgress tweens; start 0.3
     * and end 0.8 grows the remainder from 0.3 to 0.8.
     */
    public void animateRange (float start, int startColor, float end, int endColor) {
        setColors(startColor, endColor);
        if (start > 1)
            start = 1;

        if (end > 1)
            end = 1;

        if (end < start)
            end = start;

        progress = start;
        ValueAnimator val = ValueAnimator.ofFloat(start, end);
        val.setInterpolator(new AccelerateDecelerateInterpolator());
        val.addUpdateListener(new ProgressCircle$2(this));
        val.setDuration(500);
        val.start();
    }

    public void setCircleColors(int color) {
        setColors(color, secondaryColor);
    }

    /**
     * No invalidate here; the new colours appear on the next redraw, such as one from a progress
     * change.
     */
    public void setColors (int color1, int color2) {
        progressPaint.setColor(color1);
        averagePaint.setColor(SidekickUtils.darken(progressPaint.getColor()));
        remainderPaint.setColor(color2);
    }

    /**
     * Pauses a currently running countdown.
     */
    public void pauseCountdown() {
        cancelCountdown();
    }

    /**
     * Restarts from timerProgress as the last tick left it, so the remaining time carries over a
     * pause.
     */
    public void resumeCountdown() {
        startCountdown();
    }

    /**
     * A start of 0 means now, so the countdown begins full.
     */
    public void setTime(long time) {
        setTotalTime(time, 0);
    }

    /**
     * start is the wall-clock millisecond the countdown began, zero or less meaning now. Example:
     * total 60000 begun 15000 ms ago gives (60000 - 15000) / 60000 = 0.75.
     */
    public void setTotalTime(long total, long start) {
        totalTime = total;
        if (start <= 0) {
            start = System.currentTimeMillis();
        }
        timerProgress = ((float)(totalTime - (System.currentTimeMillis() - start))) / (float)totalTime;
        invalidate();
    }

    /**
     * Sets progress with no clamping or animation; while countingDown is set the value is not
     * shown.
     */
    public void setOldProgress(float value) {
        progress = value;
        invalidate();
    }

    /**
     * Converts the remaining fraction back to milliseconds, 0.75 of 60000 giving 45000, and ticks
     * every 33 ms, about 30 redraws a second. The old timer is cancelled first so one timer writes
     * timerProgress.
     */
    public void startCountdown() {
        long time = ((long) (timerProgress * totalTime));

        countingDown = true;
        invalidate();

        cancelCountdown();
        countDownTimer = new ProgressCircle$3(this, time, 33L).start();
    }

    /**
     * Cancels a currently running countdown.
     */
    public void cancelCountdown() {
        // countingDown stays set, so the arc keeps the last timer fraction until a progress call
        // clears it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Sets the circle width.
     *
     * @param circleWidth the desired width, in pixels.
     */
    public void setCircleWidth(float circleWidth) {
        setCircleWidthAnimated(circleWidth, false);
    }

    /**
     * Sets the circle width, optionally animating the change.
     * @param circleWidth the desired width, in pixels.
     * @param animated if true, the change will be animated.
     */
    public void setCircleWidthAnimated(float circleWidth, boolean animated) {
        // Tweens from the current width over 300 ms with the default interpolator.
        if(animated) {
            ValueAnimator val = ValueAnimator.ofFloat(this.circleWidth, circleWidth);
            val.addUpdateListener(new ProgressCircle$4(this));
            val.setDuration(300);
            val.start();
        } else {
            setCircleWidthImpl(circleWidth);
        }
    }

    /**
     * Layout is requested as well as a redraw because the automatic child inset depends on the
     * stroke width.
     */
    final void setCircleWidthImpl(float circleWidth) {
        this.circleWidth = circleWidth;
        trackPaint.setStrokeWidth(this.circleWidth);
        progressPaint.setStrokeWidth(this.circleWidth);
        remainderPaint.setStrokeWidth(this.circleWidth);
        averagePaint.setStrokeWidth(this.circleWidth);
        updateArcBounds(getWidth(), getHeight());
        requestLayout();
    }

    /**
     * Sets the inset applied around the child views.
     * If negative, the inset is computed so that the children fit inside the circle.
     * @param contentInset the desired spacing, in pixels.
     */
    public void setContentInset(float contentInset) {
        setContentInsetAnimated(contentInset, false);
    }

    /**
     * Sets the inset applied around the child views, optionally animating the change.
     * @param contentInset the desired spacing, in pixels.
     * @param animated if true, the change will be animated.
     */
    public void setContentInsetAnimated(float contentInset, boolean animated) {
        if(animated) {
            ValueAnimator val = ValueAnimator.ofFloat(this.contentInset, contentInset);
            val.addUpdateListener(new ProgressCircle$5(this));
            val.setDuration(300);
            val.start();
        } else {
            setContentInsetImpl(contentInset);
        }
    }

    /**
     * Only measuring reads the inset, so a layout request is enough.
     */
    final void setContentInsetImpl(float contentInset) {
        this.contentInset = contentInset;
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Calls made before layout returned early on zero size, so the bounds are first built
        // here.
        super.onSizeChanged(w, h, oldw, oldh);
        updateArcBounds(w, h);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // squareMeasureSpec's size becomes the square's side and each child is remeasured to it
        // less twice the inset; a side of 300 with inset 40 leaves 220 pixels each way.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(squareMeasureSpec(widthMeasureSpec, heightMeasureSpec));
        int inset = computeInset(width, width);

        int childWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        for (int i = 0; i < getChildCount(); i++) {
            final View childView = getChildAt(i);
            measureChildWithMargins(childView, childWidthMeasureSpec, inset * 2, childHeightMeasureSpec, inset * 2);
        }
    }

    /**
     * Centres every child in this view's box, ignoring margins and gravity; the inset is already
     * in the measured sizes.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            final int childLeft = (right - left - childWidth) / 2;
            final int childTop = (bottom - top - childHeight) / 2;
            child.layout(childLeft, childTop,
                    childLeft + childWidth, childTop + childHeight);
        }
    }

    /**
     * Automatic mode fits the largest square inside the ring's inner circle and returns the margin
     * around it. Example: size 300, stroke 20: inner diameter 260, side sqrt(260²/2) ≈ 183, inset
     * (300 - 183) / 2 = 58.
     */
    private int computeInset(int width, int height) {
        // We'll fail fast if the view hasn't been laid out yet
        if (width == 0 || height == 0) {
            return 0;
        }

        // We base our view scaling on the narrowest edge.
        boolean widthIsNarrowest = width <= height;

        final int size = widthIsNarrowest ? width : height;

        if (contentInset < 0) {
            // Fit the children into the largest square inside the circle's inner edge
            double squareRadius = Math.sqrt(Math.pow(size - (int) Math.floor(circleWidth * 2), 2) / 2);
            return (size - (int) squareRadius) / 2;
        } else {
            return (int) contentInset;
        }
    }

    /**
     * Centres a square of the narrower edge along the longer one. Example: 300 by 400 with stroke
     * 20 gives offset 100, top 50, bounds 10,60 to 290,340.
     */
    private void updateArcBounds(int width, int height) {
        // We'll fail fast if the view hasn't been laid out yet
        if (width == 0 || height == 0) {
            return;
        }

        // We base our view scaling on the narrowest edge and center the circle on the other one.
        boolean widthIsNarrowest = width <= height;
        final int size = widthIsNarrowest ? width : height;
        final int offset = width + height - size * 2;
        int offsetLeft = widthIsNarrowest ? 0 : offset / 2;
        int offsetTop = widthIsNarrowest ? offset / 2 : 0;

        arcBounds.set(offsetLeft + circleWidth / 2, offsetTop + circleWidth / 2,
                offsetLeft + size - circleWidth / 2, offsetTop + size - circleWidth / 2);

        invalidate();
    }

    /**
     * Drawn as a 2-degree tick; values above 1 sit at the top, as 1.
     */
    public void setAverage(float average) {
        hasAverage = true;
        this.average = average;
        invalidate();
    }

    public float getAverage() {
        return average;
    }

    /**
     * Children draw first, so arcs paint over them. Angle 270 is twelve o'clock and sweeps run
     * clockwise, so progress 0.25 sweeps 90 degrees to three o'clock.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shouldDraw && circleWidth > 0) {
            canvas.drawArc(arcBounds, 0, 360, false, trackPaint);

            float currentProgress = countingDown ? timerProgress : progress;

            canvas.drawArc(arcBounds, 270, 360 * currentProgress, false, progressPaint);

            if(hasAverage)
                canvas.drawArc(arcBounds, 270 + 360 * Math.min(average, 1f), 2, false, averagePaint);

            // The remainder continues from the main arc's end; progress 0.3 with secondaryProgress
            // 0.8 sweeps 180 degrees further.
            if(!countingDown && !animated)
                canvas.drawArc(arcBounds, 270 + 360 * currentProgress, 360 * (secondaryProgress - progress), false, remainderPaint);
        }
    }
}
