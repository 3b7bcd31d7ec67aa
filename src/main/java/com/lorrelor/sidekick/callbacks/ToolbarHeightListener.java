package com.lorrelor.sidekick.callbacks;

public interface ToolbarHeightListener {
    /**
     * height is the toolbar's height in pixels.
     */
    void onToolbarHeight(int height);
}
