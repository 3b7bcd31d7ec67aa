/*
 * A horizontal minus, value and plus control for an integer kept between minValue and maxValue.
 * The buttons change the value by step, and tapping the value opens a dialog whose NumberPicker
 * lists every step from min to max. Every change is clamped and then shown through updateText,
 * which also greys out a button once its limit is reached. Type 1 shows the value as mm:ss
 * seconds, and getValue scales the stored value by multiplier.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import java.util.Locale;

public class Stepper extends LinearLayout {

    FontTextView plusButton;
    FontTextView minusButton;
    private FontTextView valueText;

    /**
     * Unscaled value: getValue multiplies it by multiplier, while setValue and the buttons work on
     * this raw number.
     */
    int currentValue = 0;
    int maxValue = 100;
    int minValue = 0;
    // 0: plain number, 1: value shown as mm:ss
    int type = 0;
    /**
     * setStep keeps this at least 1, which also keeps the picker's count division from dividing by
     * zero.
     */
    int step = 1;
    String dialogTitle;

    /**
     * Its grey color is both the outline color in onDraw and the greyed-out color of a button at
     * its limit.
     */
    private Paint paint;
    private RectF rect = new RectF();

    private float strokeWidth;

    /**
     * Color of an enabled button; the default 0 is fully transparent until setColor is called.
     */
    private int color;
    private int multiplier = 1;

    public Stepper(Context context) {
        this(context, null);
    }

    public Stepper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Stepper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(200, 200, 200));
        paint.setStyle(Paint.Style.STROKE);
        // Outline width of 1 dp in pixels, kept so onDraw can inset the rectangle by half of it.
        strokeWidth = SidekickUtils.dpToPx(1.0f, getContext());
        paint.setStrokeWidth(strokeWidth);

        setWillNotDraw(false);

        int margin = getContext().getResources().getDimensionPixelSize(
                R.dimen.default_margin);
        LayoutParams params1 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        minusButton = new FontTextView(getContext());
        minusButton.setPadding(margin, 0, margin, 0);
        minusButton.setText("-");
        minusButton.setTextSize(40.0f);
        minusButton.setBackgroundResource(0);
        minusButton.setOnClickListener(clickListener);
        minusButton.setGravity(Gravity.CENTER);
        minusButton.setTypefaceEnum(0);
        addView(minusButton, params1);

        LayoutParams params3 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        plusButton = new FontTextView(getContext());
        plusButton.setText("+");
        plusButton.setPadding(margin, 0, margin, 0);
        plusButton.setTextSize(40.0f);
        plusButton.setGravity(Gravity.CENTER);
        plusButton.setBackgroundResource(0);
        plusButton.setTypefaceEnum(0);
        plusButton.setOnClickListener(clickListener);

        // Zero width with weight 1 lets the value text take all the space left between the two
        // buttons.
        LayoutParams params2 = new LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1);
        valueText = new FontTextView(getContext());
        valueText.setClickable(true);
        valueText.setLines(1);
        valueText.setTextSize(40.0f);
        valueText.setLayoutParams(params2);
        valueText.setPadding(0, margin / 2, 0, margin / 2);
        valueText.setGravity(Gravity.CENTER);
        valueText.setTypefaceEnum(0);
        // Must run after both buttons exist, since updateText also recolors them.
        updateText();

        addView(valueText);
        addView(plusButton, params3);

        valueText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled()) {
                    final NumberPicker picker = new NumberPicker(getContext());
                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    // One picker entry per step; e.g. min 0, max 10 and step 3 give 4 entries (0,
                    // 3, 6, 9), because integer division drops the remainder.
                    final int count = ((maxValue - minValue) / step) + 1;
                    final String[] displayedValues = new String[count];
                    if (type == 0) {
                        for (int i = 0; i < count; ++i) {
                            displayedValues[i] = String.valueOf(minValue + (i * step));
                        }
                    } else {
                        for (int i = 0; i < count; ++i) {
                            int seconds = minValue + (i * step);
                            displayedValues[i] = String.format("%02d:%02d", seconds / 60, seconds % 60);
                        }
                    }
                    picker.setDisplayedValues(displayedValues);
                    picker.setMinValue(0);
                    picker.setMaxValue(count - 1);
                    // Maps the current value back to an entry index, rounding down if the value is
                    // off the step grid.
                    picker.setValue((currentValue - minValue) / step);
                    picker.setWrapSelectorWheel(false);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    alertDialog.setView(picker);
                    alertDialog.setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Turns the chosen index back into a value; setValue then
                                    // clamps it and redraws.
                                    int value = picker.getValue() * step + minValue;
                                    setValue(value);
                                }
                            });
                    if (dialogTitle != null) {
                        alertDialog.setTitle(dialogTitle);
                    }
                    alertDialog.setNegativeButton(android.R.string.cancel, null);
                    alertDialog.create().show();

                }
            }
        });
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The disabled state fades the whole control and paints both buttons black; enabling
        // restores the limit-aware colors.
        setAlpha(enabled ? 1.0f : 0.15f);
        if (enabled) {
            updateColors();
        } else {
            setColorImpl(Color.BLACK);
        }
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setColor(int color) {
        this.color = color;
        updateColors();
    }

    private void setColorImpl(int color) {
        plusButton.setTextColor(color);
        minusButton.setTextColor(color);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step < 1 ? 1 : step;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Raising the minimum pulls maxValue and currentValue up with it, so min <= current <= max
        // still holds; e.g. min 50 with max 20 makes both 50.
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        if (currentValue < minValue) {
            currentValue = minValue;
        }
        updateText();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Lowering the maximum pulls minValue and currentValue down, the mirror of setMinValue.
        if (minValue > this.maxValue) {
            minValue = maxValue;
        }
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }
        updateText();
    }

    public void setType(int type) {
        // Any type other than 0 or 1 falls back to 0, the plain-number format.
        this.type = type == 0 || type == 1 ? type : 0;
        updateText();
    }

    final void updateText() {
        String text = null;
        if (type == 0) {
            text = String.valueOf(currentValue);
        } else if (type == 1) {
            final int minutes = currentValue / 60;
            final int seconds = currentValue % 60;
            // Locale.US keeps the digits ASCII whatever the device locale is.
            text = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
        valueText.setText(text);
        updateColors();
    }

    private void updateColors() {
        // A button turns grey once the value reaches its limit in that direction, otherwise it
        // takes the color from setColor.
        plusButton.setTextColor(currentValue >= maxValue ? paint.getColor() : color);
        minusButton.setTextColor(currentValue <= minValue ? paint.getColor() : color);
    }

    final void clampValue() {
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }

        if (currentValue < minValue) {
            currentValue = minValue;
        }
    }

    public void setValue(int value) {
        currentValue = value;
        clampValue();
        updateText();
    }

    public int getValue() {
        // Only the reported value is scaled; e.g. a stored 5 with multiplier 60 returns 300.
        return currentValue * multiplier;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke because a stroke is centered on its path and
        // would otherwise be clipped at the view's edges.
        rect.set(strokeWidth / 2.0f, strokeWidth / 2.0f, getWidth() - strokeWidth / 2.0f, getHeight() - strokeWidth / 2.0f);
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }

    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {


            // A tap on either button moves the value by one step and then clamps it; e.g. 98 plus
            // step 5 with max 100 becomes 100.
            if (isEnabled()) {
                if (v == plusButton) {
                    currentValue += step;
                } else if (v == minusButton) {
                    currentValue -= step;
                }

                clampValue();
                updateText();
            }
        }
    };
}
