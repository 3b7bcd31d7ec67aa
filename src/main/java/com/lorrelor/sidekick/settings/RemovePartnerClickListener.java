/*
 * Bound to the remove control of one rendered partner row. A click opens a loading dialog and asks
 * the API to remove that partner by id. RemovePartnerCallback then closes the dialog and updates
 * PartnersFragment's list using the Partner object held here.
 */
package com.lorrelor.sidekick.settings;

import android.app.Dialog;
import android.view.View;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Partner;

class RemovePartnerClickListener implements View.OnClickListener {
    final PartnersFragment fragment;
    final Partner partner;

    RemovePartnerClickListener(PartnersFragment fragment, Partner partner) {
        this.fragment = fragment;
        this.partner = partner;
    }

    @Override
    public void onClick(View view) {
        Dialog progressDialog = SidekickUtils.showLoadingDialog(fragment.getActivity());
        SidekickApi.getInstance()
                .removeUserPartner(partner.getId(),
                        new RemovePartnerCallback(this, progressDialog));
    }
}
