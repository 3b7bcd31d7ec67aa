package com.lorrelor.sidekick.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.FullBubbleActivity;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.MessageOutput;

/**
 * Shows one message in full over the dashboard's message panel. DefaultFragment adds it to the
 * message frame under the tag "snapshot" and removes it on the next tap elsewhere; a tap on it
 * opens the message full screen.
 */
public class SnapshotFragment extends Fragment {
    MessageOutput message;

    /**
     * The message is stored as JSON under "bundle.message" and read back in onCreate.
     */
    public static SnapshotFragment newInstance(MessageOutput message) {
        SnapshotFragment f = new SnapshotFragment();
        Bundle args = new Bundle();
        args.putString("bundle.message", SidekickUtils.toJson(message));
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = SidekickUtils.fromJson(getArguments().getString("bundle.message"), MessageOutput.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_snapshot, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView authorText = (TextView) view.findViewById(R.id.textview_snapshot_author);
        TextView messageText = (TextView) view.findViewById(R.id.textview_snapshot_text);

        if (message.getSender() != null) {
            authorText.setText(message.getSender().getDisplayName());
        }
        messageText.setText(SidekickUtils.htmlToText(message.getText()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FullBubbleActivity.createIntent(getActivity(), message, null));
            }
        });
    }
}
