/*
 * Callback interface that reports a click with a single int argument.
 */
package com.lorrelor.sidekick.adapter;

public interface PositionClickListener {

    public void onPositionClick(int which);

}
