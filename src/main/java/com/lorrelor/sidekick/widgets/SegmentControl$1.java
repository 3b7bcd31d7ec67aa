/*
 * Click listener for segment buttons: clicking an unselected button moves the selected state to
 * it, stores its Integer tag as the index and notifies any listener. Clicking the current button
 * does nothing.
 */
package com.lorrelor.sidekick.widgets;

import android.view.View;
import android.widget.Button;

class SegmentControl$1 implements View.OnClickListener {
    SegmentControl segmentControl;

    @Override
    public void onClick(View v) {
        if (v != segmentControl.selectedButton) {
            segmentControl.selectedButton.setSelected(false);
            segmentControl.selectedButton = (Button) v;
            segmentControl.selectedButton.setSelected(true);
            segmentControl.selectedIndex = (int) segmentControl.selectedButton.getTag();

            if (segmentControl.listener != null) {
                segmentControl.listener.onSegmentSelected((int)(segmentControl.selectedButton.getTag()));
            }
        }
    }
}
