package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.util.SidekickUtils;

/**
 * Small round count badge. It is either placed in a layout, or created in code and pinned to the
 * top right corner of another view with setTargetView. It starts hidden; a non-empty value shows
 * it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /* Round red background with white bold text */
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(SidekickUtils.dpToPx(10f, context));
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int padding = (int) SidekickUtils.dpToPx(5f, context);
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) SidekickUtils.dpToPx(20f, context));
        setMinHeight((int) SidekickUtils.dpToPx(20f, context));

        // Hidden until there is something to count
        setVisibility(View.GONE);
    }

    /**
     * Pins the badge to the top right corner of target. The target is wrapped in a FrameLayout
     * that takes its place, id and layout params in the parent, so layout rules that refer to the
     * target keep working. With visible false the badge stays hidden until a value is set.
     */
    public void setTargetView(View target, boolean visible) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = target.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);

            FrameLayout container = new FrameLayout(getContext());
            container.setId(target.getId());
            container.setClipChildren(false);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.RIGHT);
            container.addView(this, badgeParams);
            group.addView(container, index, params);
        }
        setVisibility(visible && !TextUtils.isEmpty(getText()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows value, or hides the badge when value is null or empty.
     */
    public void setTextValue(String value) {
        setText(value);
        if (TextUtils.isEmpty(value)) {
            hide(false);
        } else {
            show(false);
        }
    }

    /**
     * With animate true the badge pops in.
     */
    public void show(boolean animate) {
        setVisibility(View.VISIBLE);
        if (animate) {
            setScaleX(0f);
            setScaleY(0f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    /**
     * Hides the badge at once; every caller passes false for animate.
     */
    public void hide(boolean animate) {
        setVisibility(View.GONE);
    }
}
