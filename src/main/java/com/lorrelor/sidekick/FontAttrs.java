package com.lorrelor.sidekick;

import com.lorrelor.sidekick.smartfren.R;

/**
 * The attribute arrays the custom widgets pass to obtainStyledAttributes, declared in
 * res/values/attrs.xml (declare-styleable FontTextView, GratitudeView, ProgressCircle).
 */
public final class FontAttrs {
    public static final int[] FontTextView = R.styleable.FontTextView;
    public static final int[] GratitudeView = R.styleable.GratitudeView;
    public static final int[] ProgressCircle = R.styleable.ProgressCircle;
}
