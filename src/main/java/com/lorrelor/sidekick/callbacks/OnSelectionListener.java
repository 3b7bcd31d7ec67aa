package com.lorrelor.sidekick.callbacks;

public interface OnSelectionListener {
    /**
     * position is the index of the item that was selected.
     */
    void onSelected(int position);
}
