/*
 * Places the floating circles just below the list header once the header has been laid out, using
 * the header's measured height.
 */
package com.lorrelor.sidekick.challenge;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.FloatingCircles;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CompetitionFragment fragment;
    final View layoutView;
    final FloatingCircles circles;

    HeaderLayoutListener (CompetitionFragment fragment, View layoutView, FloatingCircles circles) {
        this.fragment = fragment;
        this.layoutView = layoutView;
        this.circles = circles;
    }

    @Override
    public void onGlobalLayout () {
        // Removed on the first call, so the margin is computed once and later layouts do not move
        // the circles.
        SidekickUtils.removeLayoutListener(layoutView, this);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) circles.getLayoutParams();
        // A 300 px header with a 16 px half_margin gives the circles a 316 px top margin.
        lp.topMargin = layoutView.getHeight() + fragment.getResources().getDimensionPixelSize(R.dimen.half_margin);
        circles.setLayoutParams(lp);
    }
}
