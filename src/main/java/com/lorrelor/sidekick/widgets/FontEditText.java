/*
 * EditText that takes its typeface from the application's shared typefaces, using the same integer
 * attribute and FontTextView styleable as the other font widgets. Codes 0 to 4 select light, bold,
 * regular, medium and italic. Any other value leaves the regular face. The typeface is chosen
 * once, at construction.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.smartfren.R;

public class FontEditText extends EditText {
    public FontEditText(Context context) {
        this(context, null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        // android.R.attr.editTextStyle keeps the platform edit field look and lets a theme style
        // provide the font code.
        this(context, attrs, android.R.attr.editTextStyle);
    }


    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs, defStyleAttr);
    }

    private void applyFont(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout editor preview skips the lookup and keeps the default typeface.
        if (isInEditMode()) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        // The font code is resolved from the XML attributes first and then from the default style
        // that defStyleAttr names.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0);
        int i = -1;
        try {
            // Index 0 of R.styleable.FontTextView. If it is absent, the value is 2. Recycled in
            // finally even if reading fails.
            i = typedArray.getInt(0, 2);
        } finally {
            typedArray.recycle();
        }
        // Set before the switch, so codes outside 0 to 4 end up with regular.
        Typeface typeface = SidekickApplication.getRegularTypeface();
        switch (i) {
            case 0:
                typeface = SidekickApplication.getLightTypeface();
                break;
            case 1:
                typeface = SidekickApplication.getBoldTypeface();
                break;
            case 2:
                typeface = SidekickApplication.getRegularTypeface();
                break;
            case 3:
                typeface = SidekickApplication.getMediumTypeface();
                break;
            case 4:
                typeface = SidekickApplication.getItalicTypeface();
                break;
            default:
                break;
        }
        setTypeface(typeface);
    }
}
