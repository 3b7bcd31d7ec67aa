/*
 * Shows the user's connected partners and lets the user add one by PIN or remove one. After the
 * view is created it fetches the list through PartnersLoadCallback, which stores the result in the
 * shared partners field and calls renderPartners. The PIN flow reloads that list, and
 * RemovePartnerCallback removes from it; both then lead to a re-render. Each render rebuilds every
 * row from partners, so that list is the only state the rows reflect. Each resume posts a
 * ColorLabel with this screen's title and the settings color.
 */
package com.lorrelor.sidekick.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SettingsWidget;

import is.sidekick.app.sidekickendpoint.model.Partner;

import java.util.ArrayList;

public class PartnersFragment extends ThemedFragment {

    private LinearLayout partnerContainer;
    private TextView headerView;

    /**
     * Package-visible because PartnersLoadCallback replaces this list and RemovePartnerCallback
     * removes from it. It starts empty, so a render before the first load shows no rows and hides
     * the header.
     */
    ArrayList<Partner> partners = new ArrayList<>();

    public static PartnersFragment newInstance() {
        return new PartnersFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(
                new ColorLabel(getString(R.string.connected_partners),
                        ContextCompat.getColor(getContext(), R.color.settings)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_partner, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        partnerContainer = (LinearLayout) view.findViewById(R.id.linearlayout_partner);

        headerView = (TextView) view.findViewById(R.id.textview_partner_header);

        // The first load passes no dialog, so no spinner is shown, and PartnersLoadCallback skips
        // the dismiss when the dialog is null.
        loadPartners(null);

        SettingsWidget changePinWidget = (SettingsWidget) view.findViewById(R.id.settings_pin_code);
        changePinWidget.setOnSettingsClickListener(new PinClickListener(this));

    }

    /**
     * A dialog passed here is closed by the callback once the list arrives. PinResponseCallback
     * uses this to keep its spinner up through the reload.
     */
    void loadPartners(@Nullable final Dialog progressDialog) {
        SidekickApi.getInstance().getUserPartners(
                new PartnersLoadCallback(this, progressDialog));
    }


    final void renderPartners() {
        partnerContainer.removeAllViews();
        updateHeaderVisibility();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < partners.size(); i++) {
            final Partner partner = partners.get(i);
            View partnerView = inflater.inflate(R.layout.item_partner, partnerContainer, false);
            partnerContainer.addView(partnerView);
            // A 1dp gray separator follows every row except the last. With three partners, rows 0
            // and 1 each get one, giving five children.
            if (i != partners.size() - 1) {
                View separator = new View(getActivity());
                separator.setLayoutParams(
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) SidekickUtils.dpToPx(1,
                                getActivity())));
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_b1));
                partnerContainer.addView(separator);
            }

            TextView partnerName = (TextView) partnerView.findViewById(R.id.textview_partner);
            partnerName.setText(partner.getName());
            partnerView.findViewById(R.id.textview_partner_remove)
                    .setOnClickListener(new RemovePartnerClickListener(this, partner));
        }
    }

    private void updateHeaderVisibility() {
        headerView.setVisibility(partners.size() > 0 ? View.VISIBLE : View.GONE);
    }

}
