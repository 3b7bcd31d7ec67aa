/*
 * ListView whose drawing of its children swallows any IndexOutOfBoundsException instead of letting
 * it end the draw pass.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ListView;

public class FixListView extends ListView {

    public FixListView(Context context) {
        super(context);
    }

    public FixListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // When the exception occurs, the frame keeps only what was drawn before it. Other
        // exception types still propagate.
        try {
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException ignore) {

        }
    }
}
