/*
 * Ends the progress shown by ToggleClickListener once a push register or unregister call returns.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

class ToggleResultCallback implements ResultCallback<Void> {
    final ToggleClickListener owner;

    ToggleResultCallback(final ToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final ApiResult<Void> result) {

        if(!owner.fragment.isAdded()) {
            return;
        }

        owner.widget.hideProgress();

        if(result.getError() != null) {
            // On error the widget's checked state is inverted; on success it is left as it is.
            owner.widget.setChecked(!owner.widget.isChecked());
        }
    }
}
