/*
 * Handles the user-score API result by writing "label: N" into the menu fragment's kicksView, with
 * the number shown 1.2 times larger. It does nothing when the fragment is detached, when the
 * result carries an error, or when the data is null.
 */
package com.lorrelor.sidekick.profile;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.UserScoreOutput;

class KicksTodayCallback
    implements ResultCallback<UserScoreOutput>
{

    KicksTodayCallback(MenuFragment menufragment)
    {
        fragment = menufragment;
    }

    @Override
    public void onResult(ApiResult<UserScoreOutput> apiresult)
    {
        if(!fragment.isAdded())
            return;
        if(apiresult.getError() != null)
            return;
        if(apiresult.getData() != null)
        {
            int i = apiresult.getData().getTodayScore();
            String s = fragment.getString(R.string.kicks_today);
            SpannableString spannablestring = new SpannableString((new StringBuilder()).append(s).append(": ").append(String.valueOf(i)).toString());
            // The span starts after the label and the two-character ": " separator. With a
            // 5-character label and a score of 12, the text is 9 characters and the span covers
            // indices 7 to 9, only the digits.
            spannablestring.setSpan(new RelativeSizeSpan(1.2F), s.length() + 2, spannablestring.length(), 33);
            fragment.kicksView.setText(spannablestring);
        }
    }

    final MenuFragment fragment;
}
