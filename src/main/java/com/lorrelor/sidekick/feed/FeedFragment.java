/*
 * Shows one feed item on its own screen, using the copy kept by the hosting FeedActivity. onCreate
 * adds an edit and delete menu when the item is a post by the current user. onResume posts the
 * screen title as a ColorLabel event, and onViewCreated finds the views and fills them through
 * bindViews. The like, update, comment and delete listeners all reach back into this fragment's
 * feedOutput and bindViews, and they write changes to the activity so that the edit and feed
 * screens share one item.
 */
package com.lorrelor.sidekick.feed;

import de.greenrobot.event.EventBus;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.FeedActivity;
import com.lorrelor.sidekick.adapter.FeedAdapter;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

/**
 * Shows an individual feed item.
 */
public class FeedFragment extends ThemedFragment {
    /**
     * Shared with this package's listeners and callbacks, which replace it after a like or a
     * server update.
     */
    FeedOutput feedOutput;
    private View.OnClickListener likeListener = new LikeClickListener(this);
    /**
     * One callback instance serves both like and unlike replies.
     */
    ResultCallback<FeedOutput> feedUpdateCallback = new FeedUpdateCallback(this);
    private TextView likeCount;
    private TextView dateText;
    private TextView feedText;
    private LinearLayout likeContainer;
    private ImageButton likeButton;
    private ImageView profileImage;
    private ImageView missionImage;

    public static FeedFragment newInstance() {
        FeedFragment fragment = new FeedFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedOutput = ((FeedActivity) getActivity()).getFeedOutput();
        // Only the author of a post may edit or delete it.
        if (feedOutput.getType().intValue() == 12
                && feedOutput.getUser().getUserId().longValue() == SessionManager.getInstance().getCurrentUserId()) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_feed, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_delete: {
                // Deleting waits for confirmation. Cancel passes a null listener, so it only
                // closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.are_you_sure)
                        .setMessage(R.string.delete_feed_message)
                        .setPositiveButton(R.string.delete, new DeleteClickListener(this))
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
                break;
            }
            case R.id.menu_edit: {
                // EditPostFragment reads the same item from FeedActivity, so nothing is passed
                // along.
                listener.showFragment(EditPostFragment.newInstance());
                break;
            }
            default:
                // Items not handled here go to the base class, and its return value is passed on.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        String message;
        // The title depends on the type: 12 shows the post label, 10 shows mission completed, and
        // any other type shows the generic message label.
        if (feedOutput.getType().intValue() == 12) {
            message = getString(R.string.post);
        } else if (feedOutput.getType().intValue() == 10) {
            message = getString(R.string.mission_completed);
        } else {
            message = getString(R.string.message);
        }
        EventBus.getDefault().post(new ColorLabel(message,
                ContextCompat.getColor(getContext(), R.color.other_primary)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read again here because a callback such as EditPostCallback may have replaced the
        // activity's copy since onCreate, for example after returning from an edit.
        feedOutput = ((FeedActivity) getActivity()).getFeedOutput();
        feedText = (TextView) view.findViewById(R.id.textview_feed);
        feedText.setTextColor(Color.BLACK);
        dateText = (TextView) view.findViewById(R.id.textview_feed_date);
        likeCount = (TextView) view.findViewById(R.id.textview_feed_like);
        likeButton = (ImageButton) view.findViewById(R.id.imagebutton_feed_like);
        likeContainer = (LinearLayout) view.findViewById(R.id.linearlayout_like_container);
        profileImage = (ImageView) view.findViewById(R.id.imageview_feed_profile);
        missionImage = (ImageView) view.findViewById(R.id.imageview_feed_mission);

        // Both dividers are hidden on this single-item screen.
        View first = view.findViewById(R.id.view_feed_bottom_divider);
        first.setVisibility(View.GONE);
        View end = view.findViewById(R.id.view_feed_divider);
        end.setVisibility(View.GONE);

        bindViews();

        // Tapping the like count opens the list from CommentClickListener, while likeListener is
        // handed to bindFeedItem.
        likeCount.setOnClickListener(new CommentClickListener(this));
    }

    /**
     * All filling is done by FeedAdapter.bindFeedItem with the fragment's current views and
     * feedOutput. The like listener and the update callback call this again after changing
     * feedOutput, so onViewCreated must have run first.
     */
    final void bindViews() {
        FeedAdapter.bindFeedItem(getActivity(), true, feedOutput, feedText,
                dateText, AppUtils.getServerTimeOffset(getContext()), likeContainer,
                likeCount, likeButton, profileImage, missionImage, likeListener);
    }
}
