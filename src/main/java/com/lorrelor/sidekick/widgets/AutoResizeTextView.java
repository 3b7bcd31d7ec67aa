package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * FontTextView that shrinks its text until it fits its width (and its height, when that is not
 * wrap_content), but not below the minimum text size. The size set with setTextSize is the
 * largest size used.
 */
public class AutoResizeTextView extends FontTextView {

    /* Largest and smallest text size in pixels */
    private float maxTextSize;
    private float minTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                getResources().getDisplayMetrics());
    }

    /**
     * Smallest size in sp the text may shrink to.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize,
                getResources().getDisplayMetrics());
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        requestLayout();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the TextView constructor as well, before maxTextSize is known
        if (maxTextSize > 0) {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
    }

    private void resizeText(int width, int height) {
        // Measured as shown, e.g. in capitals with setAllCaps
        CharSequence text = getTransformationMethod() != null
                ? getTransformationMethod().getTransformation(getText(), this) : getText();
        if (width <= 0 || text == null || text.length() == 0 || maxTextSize <= 0) {
            return;
        }
        boolean limitHeight = getLayoutParams() != null
                && getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT;

        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize && !fits(text, paint, size, width, limitHeight ? height : -1)) {
            size = Math.max(minTextSize, size - 1);
        }

        if (size != getTextSize()) {
            // super, so that the fitted size is not taken as a new maximum
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private boolean fits(CharSequence text, TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        if (getMaxLines() == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        return layout.getLineCount() <= getMaxLines() && (height < 0 || layout.getHeight() <= height);
    }
}
