/*
 * Stacks an optional title, an optional subtitle and a NumberPicker vertically. The title and
 * subtitle start hidden and are shown only when given non-null text. setDisplayedValues makes the
 * picker list a string array by index, and getSelectedValue parses the chosen string back into a
 * number.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lorrelor.sidekick.smartfren.R;

public class TitleNumberPicker extends LinearLayout {

    private final FontTextView titleView;
    private final FontTextView subTitleView;
    private final NumberPicker numberPicker;

    public TitleNumberPicker(Context context) {
        this(context, null);
    }

    public TitleNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleNumberPicker(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);

        titleView = new FontTextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.small_margin);
        titleView.setLayoutParams(params);
        titleView.setTextSize(15.0f);
        // GONE means it takes no space until setTitleText gives it text.
        titleView.setVisibility(View.GONE);


        subTitleView = new FontTextView(context);
        LayoutParams datailParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        datailParams.gravity = Gravity.CENTER_HORIZONTAL;
        datailParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.small_margin);
        subTitleView.setLayoutParams(datailParams);
        subTitleView.setTextSize(13.0f);
        subTitleView.setVisibility(View.GONE);


        numberPicker = new NumberPicker(context);
        numberPicker.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        addView(titleView);
        addView(subTitleView);
        addView(numberPicker);
    }

    public NumberPicker getNumberPicker() {
        return numberPicker;
    }

    public void setTitleText(String titleText) {
        titleView.setVisibility(titleText != null ? View.VISIBLE : View.GONE);
        titleView.setText(titleText);
    }

    public void setSubTitleText(String subTitleText) {
        subTitleView.setVisibility(subTitleText != null ? View.VISIBLE : View.GONE);
        subTitleView.setText(subTitleText);
    }

    public void setDisplayedValues(String[] values) {
        // The old array is cleared before the bounds change, so the picker never holds an array
        // sized for a different range.
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        // Entry i of values is shown at index i; e.g. 3 values give indices 0 to 2.
        numberPicker.setMaxValue(values.length - 1);
        numberPicker.setDisplayedValues(values);
        // Wrapping is off so scrolling stops at the first and last entries.
        numberPicker.setWrapSelectorWheel(false);
    }

    public double getSelectedValue() {
        final String[] displayedValues = numberPicker.getDisplayedValues();
        final int index = numberPicker.getValue();
        // Commas become dots before parsing, so a shown "2,5" reads as 2.5; text that is not a
        // number makes parseDouble throw NumberFormatException.
        return Double.parseDouble(displayedValues[index].replace(",", "."));
    }
}
