/*
 * Collects participant picks from PickerActivity into three lists and shows them in the
 * participants line. On the create tap it checks the form, builds a CompetitionInput and starts a
 * chain of group-member requests. The chain runs one request per picked group, each callback
 * starting the next, and merges the members with the picked friends into one ordered set before
 * the competition is sent. A loading dialog held in progressDialog spans the whole chain and is
 * dismissed on success, or by showError on the first failure. Callbacks that arrive after the
 * fragment is detached go no further.
 */
package com.lorrelor.sidekick.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.PickerActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.feed2.ChallengeUtils;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import com.google.api.client.util.DateTime;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput;
import is.sidekick.app.sidekickendpoint.model.CompetitionInput;
import is.sidekick.app.sidekickendpoint.model.CompetitionOutput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Creates a competition from a name, a description and a length in days, starting now, between the
 * friends and the members of the groups picked in PickerActivity. On success it opens the new
 * competition.
 */
public class NewChallengeFragment extends ThemedFragment {

    /**
     * Request code for the picker; onActivityResult acts only on results carrying it.
     */
    static final int REQUEST_PICK = 1001;

    /**
     * Picked friend ids, plus the picked groups' ids and names at matching positions. All three
     * start empty and are replaced together on each accepted picker result.
     */
    ArrayList<Long> userIds = new ArrayList<>();
    ArrayList<Long> groupIds = new ArrayList<>();
    ArrayList<String> groupNames = new ArrayList<>();

    TextView participantsView;
    /**
     * Set when creation starts and read by insertCompetition and showError, which run only after
     * that.
     */
    Dialog progressDialog;

    public static NewChallengeFragment newInstance() {
        return new NewChallengeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts this screen's toolbar title and color on every resume.
        EventBus.getDefault().post(new ColorLabel(getString(R.string.sprint), ContextCompat.getColor(getContext(), R.color.sprint_primary)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createThemedInflater(1).inflate(R.layout.fragment_new_challenge, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final EditText name = (EditText) view.findViewById(R.id.edittext_new_challenge_name);
        final EditText description = (EditText) view.findViewById(R.id.edittext_new_challenge_description);
        final EditText days = (EditText) view.findViewById(R.id.edittext_new_challenge_days);
        participantsView = (TextView) view.findViewById(R.id.textview_new_challenge_participants);
        // With nothing picked yet, this shows the zero form of the friends plural and no group
        // names.
        bindParticipants();

        view.findViewById(R.id.button_new_challenge_participants).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current picks are handed in so the picker opens with them selected.
                Intent intent = new Intent(getActivity(), PickerActivity.class);
                intent.putExtra(PickerActivity.EXTRA_USER_IDS, userIds);
                intent.putExtra(PickerActivity.EXTRA_GROUP_IDS, groupIds);
                startActivityForResult(intent, REQUEST_PICK);
            }
        });

        view.findViewById(R.id.button_new_challenge_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dayText = days.getText().toString().trim();
                // Rejects an empty name, an empty or non-positive day count, or no participants at
                // all. The day text is parsed only once it is known to be non-empty, because ||
                // stops at the first true test. The description may be empty.
                if (TextUtils.isEmpty(name.getText().toString().trim()) || TextUtils.isEmpty(dayText)
                        || Integer.parseInt(dayText) <= 0 || (userIds.isEmpty() && groupIds.isEmpty())) {
                    SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_missing_fields), null);
                    return;
                }

                // One clock reading serves both dates, so the run lasts exactly the given number
                // of days.
                long start = System.currentTimeMillis();
                CompetitionInput input = new CompetitionInput();
                input.setName(name.getText().toString().trim());
                input.setDescription(description.getText().toString().trim());
                input.setStartDate(new DateTime(start));
                // 24L makes the product a long: 30 days is 30 × 86,400,000 = 2,592,000,000 ms,
                // which would overflow an int.
                input.setEndDate(new DateTime(start + Integer.parseInt(dayText) * 24L * 60 * 60 * 1000));

                progressDialog = SidekickUtils.showLoadingDialog(getActivity());
                // The set starts with the picked friends in order, so a group member who is also a
                // picked friend is kept once.
                addGroupMembers(input, new LinkedHashSet<>(userIds), 0);
            }
        });
    }

    /**
     * The competition input takes only user ids, so each picked group adds its members, one group
     * after the other, before the competition is sent.
     */
    final void addGroupMembers(final CompetitionInput input, final LinkedHashSet<Long> ids, final int index) {
        // Past the last group, the merged set becomes the user id list; with no groups picked this
        // happens on the first call. Example: friends {1, 2}, group 7 with {2, 3} and group 9 with
        // {4} give [1, 2, 3, 4].
        if (index >= groupIds.size()) {
            input.setUserIds(new ArrayList<>(ids));
            insertCompetition(input);
            return;
        }

        SidekickApi.getInstance().getGroupMembers(groupIds.get(index), null, null, null, null, new ResultCallback<CollectionResponseUserMiniOutput>() {
            @Override
            public void onResult(ApiResult<CollectionResponseUserMiniOutput> result) {
                // Detached: the chain stops here and nothing is sent.
                if (!isAdded()) {
                    return;
                }
                // One failed group aborts the whole creation.
                if (result.getError() != null) {
                    showError();
                    return;
                }
                // A missing response body or item list counts as a group with no members, and the
                // chain goes on.
                if (result.getData() != null && result.getData().getItems() != null) {
                    for (UserMiniOutput user : result.getData().getItems()) {
                        ids.add(user.getUserId());
                    }
                }
                // The next call is made from inside the callback, so the groups are fetched one
                // after the other, never at once.
                addGroupMembers(input, ids, index + 1);
            }
        });
    }

    final void insertCompetition(CompetitionInput input) {
        SidekickApi.getInstance().insertCompetition(input, new ResultCallback<CompetitionOutput>() {
            @Override
            public void onResult(ApiResult<CompetitionOutput> result) {
                if (!isAdded()) {
                    return;
                }
                // A success without a body is treated as a failure.
                if (result.getError() != null || result.getData() == null) {
                    showError();
                    return;
                }
                progressDialog.dismiss();
                // Opens the new competition, converted by ChallengeUtils.toChallenge, through
                // listener.
                listener.showFragment(CompetitionFragment.newInstance(ChallengeUtils.toChallenge(result.getData())));
            }
        });
    }

    final void showError() {
        // Both callers run only after creation started, so the dialog exists here.
        progressDialog.dismiss();
        SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_general), null);
    }

    /**
     * Shows the number of picked friends followed by the picked groups' names.
     */
    final void bindParticipants() {
        // getQuantityString chooses the plural form for the friend count and formats the count
        // into it.
        StringBuilder builder = new StringBuilder(getResources().getQuantityString(R.plurals.friends, userIds.size(), userIds.size()));
        for (String groupName : groupNames) {
            builder.append(", ").append(groupName);
        }
        participantsView.setText(builder.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or one without data keeps the previous picks.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the full selection, so the old picks are dropped rather than
            // merged.
            userIds.clear();
            groupIds.clear();
            groupNames.clear();

            // Both selections come back as JSON strings of collection responses; a null parse or
            // item list leaves that list empty.
            CollectionResponseUserMiniOutput users = SidekickUtils.fromJson(data.getStringExtra(PickerActivity.EXTRA_USERS), CollectionResponseUserMiniOutput.class);
            if (users != null && users.getItems() != null) {
                for (UserMiniOutput user : users.getItems()) {
                    userIds.add(user.getUserId());
                }
            }

            CollectionResponseGroupMiniOutput groups = SidekickUtils.fromJson(data.getStringExtra(PickerActivity.EXTRA_GROUPS), CollectionResponseGroupMiniOutput.class);
            if (groups != null && groups.getItems() != null) {
                for (GroupMiniOutput group : groups.getItems()) {
                    groupIds.add(group.getGroupId());
                    groupNames.add(group.getName());
                }
            }

            // The result can arrive while no view exists; onViewCreated binds the line itself in
            // that case.
            if (participantsView != null) {
                bindParticipants();
            }
        }
    }
}
