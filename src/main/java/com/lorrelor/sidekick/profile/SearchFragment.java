/*
 * Keeps the chosen recipients in three lists, each emptied and refilled as a whole from each
 * picker result and shown as one comma-joined line. Sending checks the text and the ids, posts
 * them while a loading dialog shows, then closes the screen on success. The lists are fragment
 * fields rather than view state, so a recreated view shows the same picks again.
 */
package com.lorrelor.sidekick.profile;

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
import com.lorrelor.sidekick.callbacks.ViewMarker;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.MessageOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;

/**
 * Drawer entry "send a message": a text and its recipients, picked in PickerActivity from the
 * friends and groups, sent with SidekickApi.sendMessage. The screen closes once the message is
 * sent.
 */
public class SearchFragment extends ThemedFragment implements ViewMarker {
    /**
     * Matched in onActivityResult so that only the picker's result changes the recipients.
     */
    static final int REQUEST_RECIPIENTS = 1;

    EditText messageText;
    TextView recipientsText;
    final ArrayList<Long> userIds = new ArrayList<>();
    final ArrayList<Long> groupIds = new ArrayList<>();
    /**
     * The names of the picked users, followed by those of the picked groups, used only for
     * display.
     */
    final ArrayList<String> recipientNames = new ArrayList<>();

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new ColorLabel(getString(R.string.send_message), ContextCompat.getColor(getContext(), R.color.other_primary)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_send_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageText = (EditText) view.findViewById(R.id.edittext_send_message);
        recipientsText = (TextView) view.findViewById(R.id.textview_send_message_recipients);
        // recipientsText is null until this point, so a picker result that arrives earlier only
        // fills the lists; this call then shows them.
        showRecipients();

        view.findViewById(R.id.button_send_message_recipients).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current picks are handed in so the picker opens with them checked.
                Intent intent = new Intent(getActivity(), PickerActivity.class);
                intent.putExtra(PickerActivity.EXTRA_USER_IDS, new ArrayList<>(userIds));
                intent.putExtra(PickerActivity.EXTRA_GROUP_IDS, new ArrayList<>(groupIds));
                // The picker's reply arrives in onActivityResult.
                startActivityForResult(intent, REQUEST_RECIPIENTS);
            }
        });

        view.findViewById(R.id.button_send_message_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a missing intent or another request code leaves the current picks as
        // they were.
        if (requestCode != REQUEST_RECIPIENTS || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // All three lists are cleared first, so the returned set replaces the old picks instead of
        // adding to them; an empty result clears every recipient.
        userIds.clear();
        groupIds.clear();
        recipientNames.clear();
        // A missing or empty users extra adds no users, and the groups are still read.
        CollectionResponseUserMiniOutput users = SidekickUtils.fromJson(
                data.getStringExtra(PickerActivity.EXTRA_USERS), CollectionResponseUserMiniOutput.class);
        if (users != null && users.getItems() != null) {
            for (UserMiniOutput user : users.getItems()) {
                userIds.add(user.getUserId());
                recipientNames.add(user.getDisplayName());
            }
        }
        CollectionResponseGroupMiniOutput groups = SidekickUtils.fromJson(
                data.getStringExtra(PickerActivity.EXTRA_GROUPS), CollectionResponseGroupMiniOutput.class);
        if (groups != null && groups.getItems() != null) {
            for (GroupMiniOutput group : groups.getItems()) {
                groupIds.add(group.getGroupId());
                recipientNames.add(group.getName());
            }
        }
        showRecipients();
    }

    final void showRecipients() {
        if (recipientsText != null) {
            recipientsText.setText(TextUtils.join(", ", recipientNames));
        }
    }

    /**
     * Needs a text and at least one recipient.
     */
    final void send() {
        // Trimmed, so a text of only spaces counts as empty and is refused.
        String text = messageText.getText().toString().trim();
        // A text with only groups, or only users, is enough.
        if (text.isEmpty() || (userIds.isEmpty() && groupIds.isEmpty())) {
            SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_missing_fields), null);
            return;
        }
        final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());
        // Copies of the id lists are handed to the request, so a later pick cannot change the
        // lists being sent.
        SidekickApi.getInstance().sendMessage(text, new ArrayList<>(userIds), new ArrayList<>(groupIds), new ResultCallback<MessageOutput>() {
            @Override
            public void onResult(ApiResult<MessageOutput> result) {
                // A reply that arrives after the fragment is detached is dropped, because
                // getActivity and getString need an attached fragment.
                if (!isAdded()) return;
                dialog.dismiss();
                // On failure the text and the picks stay in place, so a second tap on send posts
                // the same message again.
                if (result.getError() != null) {
                    SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_general), null);
                } else {
                    // false pops only this screen.
                    listener.setEnabled(false);
                }
            }
        });
    }
}
