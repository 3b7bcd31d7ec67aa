/*
 * Shows a draggable happy-hour bubble with a countdown and a close target that appears while
 * dragging. show() starts a CountDownTimer that writes the remaining seconds into the bubble and
 * hides the view when it finishes, and getState() works out the remaining time from the recorded
 * startTime and duration. The bubble's touch listener moves it by changing its margins and hides
 * the whole view when it is dropped on the close icon. Hiding always goes through the overridden
 * setVisibility, which tells the listener and delays GONE until a scale-out animation ends.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.animation.ObjectAnimator;

import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.HappyHourMission;

public class HappyHour extends FrameLayout {

    /* Bubble and close view */
    final HappyHourBubble bubble;
    final FrameLayout closeLayout;

    final ImageView closeIcon;

    /* Count down timer */
    private CountDownTimer countDownTimer;

    /* Whether the view was dragged */
    boolean dragged;

    /* Touch coordinates, etc */
    float downRawX, downRawY;
    /**
     * Distance from the touch point to the bubble's left and top margins, set on ACTION_DOWN, so
     * moves keep the bubble under the finger: a down at raw x 300 with leftMargin 100 gives 200,
     * and a move to 350 then sets leftMargin to 150.
     */
    int touchOffsetX, touchOffsetY;

    /**
     * Despite the name, this value is treated as milliseconds both by the CountDownTimer and by
     * getState().
     */
    private int durationSeconds;

    // Only one listener here
    public interface HappyHourListener {
        /**
         * Called with false in every case shown: when the bubble is tapped, and whenever the view
         * is set to GONE.
         */
        void onHappyHourChanged(boolean restored);
    }

    HappyHourListener listener;

    public void setHappyHourListener(HappyHourListener listener) {
        this.listener = listener;
    }

    /* Time in millis when started */
    long startTime = 0;

    public HappyHour(Context context) {
        this(context, null);
    }

    public HappyHour(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyHour(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_happyhour, this, true);

        bubble = (HappyHourBubble) findViewById(R.id.happyhourbubble);
        closeIcon = (ImageView) findViewById(R.id.imageview_happyhour_close);
        closeLayout = (FrameLayout) findViewById(R.id.framelayout_happyhour_close);

        bubble.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                final int action = MotionEventCompat.getActionMasked(ev);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bubble.getLayoutParams();
                final float rawX = ev.getRawX(), rawY = ev.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Reset dragged flag and remember the touch position
                        dragged = false;
                        downRawX = rawX;
                        downRawY = rawY;
                        // Recomputed on every down, so a second drag starts from wherever the last
                        // one left the bubble.
                        touchOffsetX = (int) (ev.getRawX() - lp.leftMargin);
                        touchOffsetY = (int) (ev.getRawY() - lp.topMargin);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // New position relative to the touch offset
                        int x = (int) (ev.getRawX() - touchOffsetX);
                        if (x < 0) x = 0;
                        int y = (int) (ev.getRawY() - touchOffsetY);
                        if (y < 0) y = 0;

                        // Ensure within parent bounds
                        if (x > getWidth() - bubble.getWidth())
                            x = getWidth() - bubble.getWidth();
                        // The clamp keeps the bubble inside this view: with a width of 1080 and a
                        // bubble 200 wide, leftMargin never passes 880.
                        if (y > getHeight() - bubble.getHeight())
                            y = getHeight() - bubble.getHeight();

                        // Update layout params
                        lp.leftMargin = x;
                        lp.topMargin = y;
                        bubble.setLayoutParams(lp);

                        // Movement only counts as a drag once the finger is more than 12dp from
                        // the down point, so a small wobble still acts as a tap; the close target
                        // fades in once per gesture, at that moment.
                        if (!dragged && SidekickUtils.pxToDp(
                                SidekickUtils.distance(downRawX, downRawY, ev.getRawX(), ev.getRawY()),
                                getContext()) > 12f) {
                            dragged = true;
                            ObjectAnimator.ofFloat(closeLayout, "alpha", 0f, 1f)
                                    .setDuration(100).start();
                        }

                        Rect bubbleLayoutRect = new Rect();
                        bubble.getHitRect(bubbleLayoutRect);

                        /* Hit test with close icon to determine whether we should
                         * select/deselect it. The icon's hit rect is relative to the
                         * close layout, so it is offset by the layout's position. */
                        Rect closeIconRect = new Rect();
                        closeIcon.getHitRect(closeIconRect);
                        Rect closeLayoutRect = new Rect();
                        closeLayout.getHitRect(closeLayoutRect);
                        closeIconRect.left += closeLayoutRect.left;
                        closeIconRect.top += closeLayoutRect.top;
                        closeIconRect.bottom += closeLayoutRect.top;
                        closeIconRect.right += closeLayoutRect.left;

                        // The close icon's selected state shows the bubble is over it, and
                        // ACTION_UP reads this to decide whether to dismiss.
                        closeIcon.setSelected(Rect.intersects(bubbleLayoutRect, closeIconRect));

                        break;
                    case MotionEvent.ACTION_UP:
                        if (closeIcon.isSelected()) {
                            // Deselect and hide this
                            closeIcon.setSelected(false);
                            // Goes through the overridden setVisibility, so the listener is
                            // notified and the bubble scales out before the view is really hidden.
                            setVisibility(View.GONE);
                        }

                        if (!dragged) {
                            // Notify
                            if (listener != null) {
                                listener.onHappyHourChanged(false);
                            }

                            // Reset start time to invalidate this view
                            startTime = 0;

                            // Perform click
                            v.performClick();
                        } else {
                            ObjectAnimator.ofFloat(closeLayout, "alpha", 1f, 0f)
                                    .setDuration(100).start();
                        }

                        break;
                    default:
                        break;
                }

                // Returning true for ACTION_DOWN is what makes later MOVE and UP events reach this
                // listener.
                return true;
            }
        });
    }

    @Override
    public void setVisibility(final int visibility) {
        if (visibility == VISIBLE) {
            super.setVisibility(visibility);
            bubble.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bounce_in));
        } else if (visibility == GONE) {
            if (listener != null) {
                listener.onHappyHourChanged(false);
            }

            // Hide only after the scale out animation has finished
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    HappyHour.super.setVisibility(visibility);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            bubble.startAnimation(anim);
        } else {
            super.setVisibility(visibility);
        }
    }

    /**
     * Returns state of this button. The return value is the number of milliseconds
     * remaining of this Happy Hour. If it returns -1, then no Happy Hour is active
     */
    public long getState() {
        // Compute time remaining
        long timeElapsed = SystemClock.elapsedRealtime() - startTime;
        // Worked example: with a duration of 60000 and a start 15000 ms ago, 45000 is returned;
        // once that reaches 0, or the view is no longer VISIBLE, the result is -1.
        long timeRemaining = durationSeconds - timeElapsed;
        if (getVisibility() == VISIBLE && timeRemaining > 0) {
            // Return time left in millis
            return timeRemaining;
        } else {
            return -1;
        }
    }

    /**
     * Clears the listeners on this button and cancels the count down
     */
    public void reset() {
        // Remove navigator callbacks for the bubble
        bubble.clearNavigator();
        // Neither the view's visibility nor startTime is changed, so a bubble that is showing
        // stays on screen but no longer notifies the listener or counts down.
        listener = null;

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void show(MainScreenCallbacks navigator, HappyHourMission mission,
                     int durationSeconds) {
        // Made visible before binding, which starts the bounce-in animation on the bubble.
        setVisibility(View.VISIBLE);
        bubble.bindMission(navigator, mission);

        // Any earlier countdown is stopped first so that only one timer updates the text and hides
        // the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Build count down timer
        countDownTimer = new CountDownTimer(durationSeconds,
                500 /* Update every 500 millis */) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, padded to two digits: 45300 ms shows "45", and 5900 ms shows
                // "05".
                bubble.setTimeText(String.format("%02d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Hide from screen
                setVisibility(View.GONE);
            }
        };

        // Start count down
        countDownTimer.start();

        // Save start time
        startTime = SystemClock.elapsedRealtime();
        // startTime and the duration are saved only after the timer starts, so getState() reads
        // both together for this run.
        this.durationSeconds = durationSeconds;
    }
}
