/*
 * Turns each animated water value into the profile's water sentence with the number drawn larger,
 * worded for one's own profile or for another user's.
 */
package com.lorrelor.sidekick.profile;

import android.animation.ValueAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.lorrelor.sidekick.smartfren.R;

class WaterAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  final ProfileFragment profile;

  WaterAnimationListener(ProfileFragment profileFragment) {
    profile = profileFragment;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    if (!profile.isAdded()) {
      return;
    }

    int value = (int) animation.getAnimatedValue();
    String text;
    if (profile.isMyProfile()) {
      text = profile.getString(R.string.water_provided_user, value);
    } else {
      text = profile.getString(R.string.water_provided_friend, profile.user.getDisplayName(), value);
    }

    // Enlarge the number inside the text
    SpannableString spannable = new SpannableString(text);
    // Finds the first place where the number's digits appear. For the value 25 the span covers
    // those two characters, and if they are not found no span is set.
    int valueIndex = text.indexOf(String.valueOf(value));
    int endIndex = valueIndex + String.valueOf(value).length();
    if (valueIndex >= 0) {
      spannable.setSpan(new RelativeSizeSpan(1.4f), valueIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    profile.waterText.setText(spannable);
  }
}
