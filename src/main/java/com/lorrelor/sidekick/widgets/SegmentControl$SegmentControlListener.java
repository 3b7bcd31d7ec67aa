/*
 * Callback receiving the selected segment's index, taken from the clicked button's tag.
 */
package com.lorrelor.sidekick.widgets;

public interface SegmentControl$SegmentControlListener {
    void onSegmentSelected(int index);
}
