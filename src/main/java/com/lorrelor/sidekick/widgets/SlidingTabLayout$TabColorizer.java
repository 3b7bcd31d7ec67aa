package com.lorrelor.sidekick.widgets;

/**
 * Passed to the tab strip to choose the indicator colour for each tab position.
 */
public interface SlidingTabLayout$TabColorizer {

    /**
     * @return return the color of the indicator used when {@code position} is selected.
     */
    int getIndicatorColor(int position);

}
