/*
 * Opens a tapped member's profile by asking the fragment's listener to show a ProfileFragment for
 * that user.
 */
package com.lorrelor.sidekick.group.detail;

import android.view.View;
import android.widget.AdapterView;

import com.lorrelor.sidekick.profile.ProfileFragment;

import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

class MemberItemClickListener implements AdapterView.OnItemClickListener {
    final GroupDetailFragment outer;

    MemberItemClickListener(GroupDetailFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taken from the list itself, so the header row offset is handled there rather than in the
        // adapter.
        outer.listener.showFragment(ProfileFragment.newInstance((UserMiniOutput)parent.getItemAtPosition(position)));
    }
}
