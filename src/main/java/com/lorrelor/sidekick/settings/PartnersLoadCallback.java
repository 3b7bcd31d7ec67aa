/*
 * Finishes a partner-list fetch for PartnersFragment. If the fragment is still attached, it closes
 * any loading dialog and, when the call succeeded with items, replaces the fragment's partners
 * with a copy of them. It then re-renders.
 */
package com.lorrelor.sidekick.settings;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePartner;

import java.util.ArrayList;

class PartnersLoadCallback implements ResultCallback<CollectionResponsePartner> {
    final PartnersFragment fragment;
    final Dialog progressDialog;

    PartnersLoadCallback(PartnersFragment fragment, Dialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(ApiResult<CollectionResponsePartner> result) {
        if (!fragment.isAdded()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (result.getError() == null && result.getData() != null
                && result.getData().getItems() != null) {
            fragment.partners = new ArrayList<>(result.getData().getItems());
        }
        // The render also runs on an error or missing items, and then redraws the list the
        // fragment already held.
        fragment.renderPartners();
    }
}
