/*
 * Shows one bar column per day in a container from the inflated layout. The bars are scaled to the
 * busiest day and animate upward, and a tappable horizontal line marks the average. setDailyKicks
 * does all the work: it sizes, colours and labels each column, then positions the average line. It
 * also widens the line's touch area with a TouchDelegate and routes its click to the listener from
 * setProfileWeekListener. The last value in the array is styled as the current day.
 */
package com.lorrelor.sidekick.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

public class ProfileWeekView extends LinearLayout {

    public interface ProfileWeekListener {
        void onAverageClicked(View view);
    }

    /**
     * Full bar height in pixels, from a dimension resource; the busiest day fills it.
     */
    private final int weekHeight;
    private final LinearLayout columnContainer;
    final View averageLine;
    ProfileWeekListener listener;

    public void setProfileWeekListener(ProfileWeekListener listener){
        this.listener = listener;
    }

    public ProfileWeekView(Context context) {
        this(context, null);
    }

    public ProfileWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileWeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(VERTICAL);

        weekHeight = getResources().getDimensionPixelSize(R.dimen.profile_week_height);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_profile_week, this, true);

        columnContainer = (LinearLayout) findViewById(R.id.linearlayout_widget_profile_container);
        averageLine = findViewById(R.id.view_week_average);
    }

    public void setDailyKicks(int[] dailyKicks, float average) {

        // The layout must provide one child column per value, because index i is read from child
        // i.
        if (dailyKicks.length > 7)
            throw new RuntimeException("Week cannot contain more than 7 days.");

        int currentMax = 0;
        for (int kick : dailyKicks)
            currentMax = Math.max(kick, currentMax);

        double[] alphas = {1.0, 0.4, 0.25, 0.10};

        for (int i = 0; i < dailyKicks.length; i++) {
            int day = dailyKicks[i];
            // Heights are relative to the maximum. With kicks {2, 4, 8} and weekHeight 160 px the
            // bars animate to 40, 80 and 160 px. When every value is 0, every ratio is 0.
            float ratio = currentMax != 0 ? (float) day / currentMax : 0;
            int height = (int) (weekHeight * ratio);
            // Empty days still show a 1 dp stub so the column remains visible.
            if (height == 0) height = (int) SidekickUtils.dpToPx(1, getContext());

            View childColumn = columnContainer.getChildAt(i);
            AutoResizeTextView textView = (AutoResizeTextView) childColumn.findViewById(R.id.textview_widget_week_kicks);
            View columnView = childColumn.findViewById(R.id.view_widget_week_column);

            final int primaryColor = ContextCompat.getColor(getContext(), R.color.medical_primary);
            // Counts from the end of the array. With seven values, index 6 gets position 0 (alpha
            // 1.0), index 5 gets 1 (0.4), index 4 gets 2 (0.25) and indexes 0 to 3 get 3 (0.10).
            int alphaPosition = Math.min(alphas.length, dailyKicks.length - i) - 1;
            final int columnColor = SidekickUtils.withAlpha(primaryColor, (int) (255 * alphas[alphaPosition]));

            // Zero-value columns keep the background they already have.
            if (ratio > 0) columnView.setBackgroundColor(columnColor);

            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, height);
            // Staggers the animations by 100 ms per column, left to right.
            valueAnimator.setStartDelay(i * 100);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = columnView.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    columnView.setLayoutParams(layoutParams);
                }
            });
            valueAnimator.setDuration(500);
            valueAnimator.start();

            textView.setText(String.valueOf(day));
            // Position 0 is the last day: black, larger text with both today labels shown. The
            // other days are gray with those labels hidden.
            textView.setTextColor(alphaPosition == 0 ? Color.BLACK : ContextCompat.getColor(getContext(), R.color.gray_b1));
            textView.setTextSize(alphaPosition == 0 ? 28 : 17);
            textView.setTypefaceEnum(alphaPosition == 0 ? 2 : 0);
            childColumn.findViewById(R.id.textview_widget_week_kicks_today_1).setVisibility(alphaPosition == 0 ? VISIBLE : GONE);
            childColumn.findViewById(R.id.textview_widget_week_kicks_today_2).setVisibility(alphaPosition == 0 ? VISIBLE : GONE);
        }


        // How tall the view is minus the size of the line
        int top = (int) (weekHeight - SidekickUtils.dpToPx(1, getContext()));
        // The top margin is the average's distance below the chart top. weekHeight 160, max 8 and
        // average 4 give (1 − 0.5) × 160 = 80. With no kicks the default above places the line at
        // the bottom.
        if (currentMax > 0) {
            // Ratio is the percent of the total that the average is taking up (not including the 1 dp)
            float ratio = average / currentMax;
            average = Math.min(average, 1f);
            top = (int) ((1 - ratio) * weekHeight);
        }

        // INVISIBLE rather than GONE keeps the line's space in the layout when the average is 0.
        averageLine.setVisibility(average != 0 ? VISIBLE : INVISIBLE);
        ((ViewGroup.MarginLayoutParams) averageLine.getLayoutParams()).topMargin = top;


        final View container = (View) averageLine.getParent();
        container.post(new Runnable() {
            @Override
            public void run() {
                // Post in the parent's message queue to make sure the parent
                // lays out its children before we call getHitRect()
                Rect delegateArea = new Rect();
                averageLine.getHitRect(delegateArea);
                int extra = (int) SidekickUtils.dpToPx(24, getContext());
                delegateArea.bottom += extra;
                delegateArea.top -= extra;
                // Extends the tap target 24 dp above and below the thin line; each call replaces
                // the container's previous delegate.
                container.setTouchDelegate(new TouchDelegate(delegateArea, averageLine));
            }
        });

        averageLine.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // The listener is read at click time, so setProfileWeekListener may be called
                // before or after setDailyKicks.
                if (ProfileWeekView.this.listener != null)
                    ProfileWeekView.this.listener.onAverageClicked(v);
            }
        });
    }

}
