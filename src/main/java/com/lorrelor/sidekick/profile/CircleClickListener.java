/*
 * Shows a bubble with the daily average of a tapped progress circle, added to the profile's frame
 * layout. PopupLayoutListener then places and fades the bubble once its size is known.
 */
package com.lorrelor.sidekick.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.ProgressCircle;

class CircleClickListener implements View.OnClickListener {
  final ProfileLoadCallback profile;

  CircleClickListener(ProfileLoadCallback profileLoadCallback) {
    profile = profileLoadCallback;
  }

  @Override
  public void onClick(View v) {
    View bubbleView = LayoutInflater.from(profile.profile.getContext()).inflate(R.layout.popup_profile, profile.profile.frameLayout, false);

    TextView averageTitle = (TextView) bubbleView.findViewById(R.id.textview_profile_bubble_title);
    averageTitle.setText(profile.profile.isMyProfile() ? profile.profile.getString(R.string.your_average) : profile.profile.getString(R.string.user_average, profile.profile.user.getDisplayName()));

    ProgressCircle circle = (ProgressCircle) v;
    // The average comes from scaleValue, so 0.456 shows as 46%, and the cap of 3 allows up to
    // 300%.
    int average = Math.round(circle.getAverage() * 100.f);

    TextView averageText = (TextView) bubbleView.findViewById(R.id.textview_profile_average);
    averageText.setText(String.format("%d%%", average));

    // The bubble takes the circle's width, but its height is known only after layout, which is why
    // placement waits for the listener.
    profile.profile.frameLayout.addView(bubbleView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    bubbleView.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this, bubbleView, v));
  }
}
