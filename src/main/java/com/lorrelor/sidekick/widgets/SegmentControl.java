/*
 * Row of buttons with at most one selected, styled from one tint colour. applyStyle gives each
 * button in the buttons list selected and unselected text and background, and tints the bar's own
 * background; buttons added later stay unstyled until it runs again. Selection lives in
 * selectedButton and selectedIndex, updated by the click listener, and saved state carries the
 * index across recreation by replaying a click.
 */
package com.lorrelor.sidekick.widgets;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import java.util.ArrayList;

public class SegmentControl extends LinearLayout {

    Button selectedButton;
    int selectedIndex;
    SegmentControl$SegmentControlListener listener;

    private int tintColor;
    private ArrayList<Button> buttons = new ArrayList<Button>();

    protected SegmentControl() {
        super(null);
    }

    public void setSegmentControlListener (SegmentControl$SegmentControlListener listener) {
        this.listener = listener;
    }

    private void applyStyle() {
        // Pressed unselected buttons get the tint at alpha 90 of 255, about 35%.
        int halfTintColor = Color.argb(90, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor));

        for(int i = 0; i < buttons.size(); i++) {
            Button button = buttons.get(i);

            // State lists use the first match, so the selected entry must precede the empty
            // catch-all.
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_selected }, // selected
                    new int[] {}, // default
            };

            int[] colors = { Color.WHITE, SidekickUtils.darken(tintColor) };

            button.setTextColor(new ColorStateList(states, colors));

            StateListDrawable background = new StateListDrawable();

            background.addState(new int [] {android.R.attr.state_selected}, new ColorDrawable(tintColor));
            background.addState(new int [] {-android.R.attr.state_selected, android.R.attr.state_pressed}, new ColorDrawable(halfTintColor));
            background.addState(new int [] {}, new ColorDrawable(getResources().getColor(R.color.transparent))); // not-selected state

            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if(Build.VERSION.SDK_INT < 16) {
                button.setBackgroundDrawable(background);
            } else {
                button.setBackground(background);
            }
        }

        Drawable back = getResources().getDrawable(R.drawable.segment_background);
        // SRC_ATOP recolours the drawable's opaque pixels with the tint while keeping its shape.
        back.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);

        if(Build.VERSION.SDK_INT < 16) {
            setBackgroundDrawable(back);
        } else {
            setBackground(back);
        }
    }

    public void setTintColor(int color) {
        tintColor = color;
        applyStyle();
    }

    /**
     * Reads the tag, not selectedIndex; needs a selected button with an Integer tag.
     */
    public int getSelectedIndex()
    {
        return (int)selectedButton.getTag();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SegmentControl$SavedState ss = new SegmentControl$SavedState(superState);

        ss.selectedIndex = selectedButton != null ? getSelectedIndex() : -1;

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SegmentControl$SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SegmentControl$SavedState ss = (SegmentControl$SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Replaying a click runs the normal selection path, listener included; -1 or an
        // out-of-range index is ignored.
        selectedIndex = ss.selectedIndex;
        if(buttons != null && selectedIndex >= 0 && buttons.size() > selectedIndex) {
            buttons.get(selectedIndex).performClick();
        }
    }
}
