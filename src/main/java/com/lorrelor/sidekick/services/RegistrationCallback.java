/*
 * Handles the result of submitting a push token to the API. When the result carries no error, it
 * saves that token under the push token key in the default preferences of the service. On an error
 * it leaves the stored value unchanged.
 */
package com.lorrelor.sidekick.services;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

class RegistrationCallback implements ResultCallback<Void> {
    final RegistrationIntentService service;
    final String token;

    RegistrationCallback(RegistrationIntentService service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public void onResult(ApiResult<Void> result) {
        if (result.getError() == null) {
            // Save successfully submitted token to the preferences
            SidekickUtils.getDefaultPreferences(service)
                    .edit().putString(service.getString(R.string.sp_usr_push_token), token).apply();
        }
    }
}
