/*
 * Records the outcome of a personality update in default preferences: the
 * sp_usr_personality_update flag becomes true when the result is null or carries an error, and
 * false on success.
 */
package com.lorrelor.sidekick.api;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.UserOutput;

class PersonalityUpdateCallback implements ResultCallback<UserOutput> {

    final SidekickApi api;

    PersonalityUpdateCallback(SidekickApi api) {
        this.api = api;
    }

    @Override
    public void onResult(ApiResult<UserOutput> result) {
        SidekickUtils.getDefaultPreferences(api.context).edit().putBoolean(api.context.getString(R.string.sp_usr_personality_update), (result == null || result.getError() != null)).apply();
    }
}
