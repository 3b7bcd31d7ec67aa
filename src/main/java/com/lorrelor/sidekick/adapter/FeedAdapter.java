/*
 * Shows feed posts in a RecyclerView. When a header is on, a composer row sits at position 0: it
 * sends new text to the server and puts the created post at the top. Each post row is filled by
 * the static bindFeedItem, which builds the content, an elapsed-time label measured against
 * refreshTime, the like summary and the icons. Tapping like changes the post's likes locally at
 * once, then calls likeFeed or unlikeFeed and swaps in the server's copy on success. Other taps go
 * to an optional FeedActionListener. refreshTime stays 0 until setFeedItems, prependFeedItem or a
 * like result sets it.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.feed2.FeedUtils;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutputLike;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserOutput;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<FeedViewHolder> {

    /**
     * Used for resources, dimension lookups and the server time offset.
     */
    final Context context;
    /**
     * Feed posts in display order; with a header, post i sits at adapter position i + 1.
     */
    ArrayList<FeedOutput> feedItems;

    /**
     * When true, position 0 is the composer row, and post rows use the expanded style with white
     * text, a divider and the mission icon.
     */
    boolean hasHeader;
    /**
     * Timestamp that elapsed-time labels are measured from, in the same milliseconds as each
     * post's created date. It is refreshed only when the list is set, a post is prepended or a
     * like result arrives, not on every bind.
     */
    long refreshTime;
    /**
     * Passed unchanged to insertFeed, together with parentId, when the composer posts; both stay
     * null until setParent is called.
     */
    Integer parentType;
    Long parentId;

    /**
     * Optional; every use checks for null, so taps do nothing while it is unset.
     */
    FeedActionListener listener;

    public void setListener(FeedActionListener listener){
        this.listener = listener;
    }

    public FeedAdapter(Context context){
        this.context = context;
        this.feedItems = new ArrayList<>();
    }

    public void setParent(Integer parentType, Long parentId){
        this.parentType = parentType;
        this.parentId = parentId;
    }

    public void setHasHeader(boolean hasHeader){
        this.hasHeader = hasHeader;
        // The row count and every position shift by one, so all rows are redrawn.
        notifyDataSetChanged();
    }

    public FeedOutput getItem(int position){
        // Maps an adapter position to a post by skipping the composer row; with a header, position
        // 0 has no post.
        return hasHeader ? feedItems.get(position - 1) : feedItems.get(position);
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the composer row; any other type is a post row.
        if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_post, parent, false);
            final FeedPostViewHolder holder = new FeedPostViewHolder(view);
            return holder;
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed, parent, false);
            return new FeedItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position){
        return isHeaderPosition(position) ? 0 : 1;
    }

    private boolean isHeaderPosition(int position){
        return hasHeader && position == 0;
    }

    @Override
    public void onBindViewHolder(final FeedViewHolder holder, final int position) {

        // Composer row: show the signed-in user's picture, set up a multi-line input with sentence
        // capitalization, and post on Enter.
        if(isHeaderPosition(position)) {
            final FeedPostViewHolder postHolder = (FeedPostViewHolder)holder;
            UserOutput user = SessionManager.getInstance().getCurrentUser();
            // The picture is only loaded when a user is signed in.
            if(user != null){
                int imageSize = context.getResources().getDimensionPixelSize(R.dimen.feed_profile_size);
                String imageUrl = AppUtils.getProfileImageUrl(user.getImageId(),
                        user.getExternalType(), user.getExternalId(), imageSize);

                ImageLoader.getInstance().displayImage(imageUrl, postHolder.postImage);
            }
            // Text input with sentence capitalization
            postHolder.postEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            // Disable single line setting
            postHolder.postEditText.setMaxLines(Integer.MAX_VALUE);
            // Disable horizontal scrolling
            postHolder.postEditText.setHorizontallyScrolling(false);
            // Replace "enter" with "send"
            postHolder.postEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);

            // Only a key-down of Enter or D-pad center with non-empty text posts; any other key
            // returns false, so the text field handles it as usual.
            postHolder.postEditText.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean handled = false;
                    // if the event is a key down event on the enter button
                    if (!TextUtils.isEmpty(postHolder.postEditText.getText())) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {

                            // The field stays disabled and the spinner shown while the request is
                            // pending, so the same text cannot be sent twice.
                            postHolder.postEditText.setEnabled(false);
                            postHolder.progressBar.setVisibility(View.VISIBLE);

                            SidekickApi.getInstance().insertFeed(postHolder.postEditText.getText().toString(), parentType, parentId, new ResultCallback<FeedOutput>() {
                                @Override
                                public void onResult(ApiResult<FeedOutput> result) {
                                    // On success or failure the field is re-enabled and cleared;
                                    // only a successful post is prepended to the list.
                                    postHolder.progressBar.setVisibility(View.GONE);
                                    postHolder.postEditText.setEnabled(true);
                                    postHolder.postEditText.setText(null);
                                    if (result.getError() == null) {
                                        prependFeedItem(result.getData());
                                    }
                                }
                            });
                            // Returning true consumes the Enter key, so no line break goes into
                            // the text.
                            handled = true;
                        }
                    }
                    return handled;
                }
            });
        }
        else {
            final FeedItemViewHolder itemHolder = (FeedItemViewHolder)holder;
            final FeedOutput output = getItem(position);

            // Expanded style: full text in white, a divider, and a tap anywhere on the row
            // reported as onFeedClick.
            if(hasHeader){
                itemHolder.contentText.setTextColor(Color.WHITE);
                itemHolder.contentText.setMaxLines(Integer.MAX_VALUE);
                itemHolder.divider.setVisibility(View.VISIBLE);
                if(listener != null){
                    itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onFeedClick(output);
                        }
                    });
                }
            }
            else {
                // Compact style: black text cut to two lines with an ellipsis, no divider and no
                // mission icon. bindFeedItem also gets null for the mission image, so the icon is
                // not shown again.
                itemHolder.missionImage.setVisibility(View.GONE);
                itemHolder.contentText.setTextColor(Color.BLACK);
                itemHolder.contentText.setEllipsize(TextUtils.TruncateAt.END);
                itemHolder.contentText.setMaxLines(2);
                itemHolder.divider.setVisibility(View.GONE);
                itemHolder.missionImage.setVisibility(View.GONE);
            }

            // Likes toggle optimistically: the current user's like is removed or added on the
            // local post, and the list is redrawn before the server answers.
            View.OnClickListener likeAction = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Long currentUserId = SessionManager.getInstance().getCurrentUserId();

                    // A post with no likes list gets a fresh one, which is stored back on the post
                    // below.
                    List<FeedOutputLike> likes = output.getLikes() != null ? output.getLikes() : new ArrayList<FeedOutputLike>();
                    FeedOutputLike like = null;
                    for (FeedOutputLike item : likes) {
                        if (item.getUserId().equals(currentUserId)) {
                            like = item;
                            break;
                        }
                    }
                    // The new like carries only the current user's id; the server's copy replaces
                    // it once the call succeeds.
                    FeedOutputLike newLike = new FeedOutputLike();
                    newLike.setUserId(currentUserId);

                    if (like != null){
                        likes.remove(like);
                    } else {
                        likes.add(newLike);
                    }
                    output.setLikes(likes);
                    notifyDataSetChanged();

                    // Only a successful call replaces the post with the server's version and moves
                    // refreshTime forward.
                    ResultCallback<FeedOutput> callback = new ResultCallback<FeedOutput>() {
                        @Override
                        public void onResult(ApiResult<FeedOutput> result) {
                            if(result.getError() == null) {
                                // The item is looked up again, since the list may have changed
                                // while the request was pending.
                                int index = feedItems.indexOf(output);
                                if (index < 0) {
                                    return;
                                }
                                feedItems.set(index, result.getData());
                                refreshTime = AppUtils.getServerTimeOffset(context);
                                notifyDataSetChanged();
                            }
                        }
                    };

                    // The call depends on the state before the toggle: a like found earlier means
                    // the user is unliking.
                    if (like != null) {
                        SidekickApi.getInstance().unlikeFeed(output.getFeedId(), callback);
                    } else {
                        SidekickApi.getInstance().likeFeed(output.getFeedId(), callback);
                    }
                }
            };

            itemHolder.likesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onLikesClick(output);
                    }
                }
            });

            itemHolder.profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onProfileClick(output);
                    }
                }
            });

            itemHolder.missionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first mission id in the post's score is used. Nothing happens when
                    // there is no mission id, when MissionDao has no such mission, or when no
                    // listener is set.
                    if(output.getScore() != null && output.getScore().getMissionIds() != null && output.getScore().getMissionIds().size() > 0 && listener != null){
                        Mission mission = MissionDao.getById(output.getScore().getMissionIds().get(0));
                        if(mission != null) {
                            listener.onMissionClick(mission.getCategoryId().intValue());
                        }
                    }
                }
            });

            // The mission image is passed only in the expanded style.
            bindFeedItem(context, hasHeader, output, itemHolder.contentText, itemHolder.dateText,
                    refreshTime, itemHolder.likeContainer, itemHolder.likesText, itemHolder.likeButton,
                    itemHolder.profileImage, hasHeader ? itemHolder.missionImage : null, likeAction);
        }
    }

    /**
     * Fills one post row from output: HTML content, elapsed-time label, like summary and button
     * state, author picture and, when missionImage is not null, a mission icon. SessionManager's
     * current user id is used to find the user's own like.
     */
    public static void bindFeedItem(Context context, boolean hasHeader, FeedOutput output, TextView contentText, TextView dateText,
                                       long refreshTime, LinearLayout likeContainer, TextView likesText, ImageButton likeButton,
                                       ImageView profileImage, ImageView missionImage, View.OnClickListener likeAction){

        contentText.setText(Html.fromHtml(FeedUtils.getFeedText(context, output)));
        // Elapsed milliseconds since the post was created; integer division rounds each of the
        // three units down.
        long timeElapsed = refreshTime - Long.valueOf(output.getCreatedDate().getValue());
        int minutesElapsed = (int)(timeElapsed / (60 * 1000));
        int hoursElapsed = (int)(timeElapsed / (60 * 60 * 1000));
        int daysElapsed = (int)(timeElapsed / (24 * 60 * 60 * 1000));

        String timeElapsedText;
        // Under an hour shows minutes, up to 48 hours shows hours, and beyond that days. Example:
        // 90 minutes gives minutesElapsed 90 and hoursElapsed 1, so the label reads 1 hour; 50
        // hours gives daysElapsed 2.
        if(minutesElapsed < 60){
            timeElapsedText = context.getResources().getQuantityString(R.plurals.minutes, minutesElapsed, minutesElapsed);
        }
        else if (hoursElapsed <= 48) {
            timeElapsedText = context.getResources().getQuantityString(R.plurals.hours, hoursElapsed, hoursElapsed);
        }
        else {
            timeElapsedText = context.getResources().getQuantityString(R.plurals.days, daysElapsed, daysElapsed);
        }

        dateText.setText(context.getString(R.string.feed_date, timeElapsedText));

        // Like controls show only in the expanded style, and only when the post id is not 1 and
        // the type is not 11; INVISIBLE keeps their space in the layout.
        int visibility = hasHeader && !(output.getFeedId() == 1 || output.getType().equals(11)) ? View.VISIBLE : View.INVISIBLE;

        likeContainer.setVisibility(visibility);

        int likeCount = output.getLikes() != null ? output.getLikes().size() : 0;
        FeedOutputLike currentUserLike = null;
        Long currentUserId = SessionManager.getInstance().getCurrentUserId();

        // The summary names the current user separately. Example: three likes including the user's
        // own use the "you and others" plural with quantity 2; three likes without it use the
        // others plural with 3; the user's like alone uses the single "you" text.
        if(likeCount > 0) {
            likesText.setVisibility(View.VISIBLE);
            for(FeedOutputLike like : output.getLikes()){
                if(like.getUserId().equals(currentUserId)){
                    currentUserLike = like;
                    break;
                }
            }

            if(currentUserLike != null){
                if(likeCount > 1) {
                    likesText.setText(context.getResources().getQuantityString(R.plurals.feed_you_other, likeCount - 1, likeCount - 1));
                }
                else {
                    likesText.setText(R.string.feed_like_you);
                }
            }
            else {
                likesText.setText(context.getResources().getQuantityString(R.plurals.feed_other, likeCount, likeCount));
            }
        }
        else {
            likesText.setVisibility(View.GONE);
        }

        // The selected state marks that the current user has liked the post.
        likeButton.setSelected(currentUserLike != null);
        likeButton.setOnClickListener(likeAction);

        UserMiniOutput user = output.getUser();
        ImageLoader.getInstance().displayImage(user.getImageHref(), profileImage);

        if(missionImage != null){

            missionImage.setVisibility(View.VISIBLE);
            // The first mission's category icon wins. A missing mission or a type 11 item gets the
            // speech icon; otherwise the image is cleared.
            List<Long> scores = output.getScore() != null ? output.getScore().getMissionIds() : null;

            if(scores != null && scores.size() > 0){
                Mission mission = MissionDao.getById(scores.get(0));
                if(mission != null) {
                    int buttonIcon = AppUtils.getButtonIcon(mission.getCategoryId().intValue(), true);
                    missionImage.setImageResource(buttonIcon);
                }
                else {
                    missionImage.setImageResource(R.drawable.feed_speech);
                }
            }
            else if (output.getType().equals(11)){
                missionImage.setImageResource(R.drawable.feed_speech);
            }
            else {
                missionImage.setImageDrawable(null);
            }

            // A type 12 post ends with the icon hidden, overriding the VISIBLE set on entry.
            missionImage.setVisibility(output.getType().equals(12) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the post id; the position goes through getItem, so the header offset
        // applies.
        return getItem(position).getFeedId();
    }

    @Override
    public int getItemCount() {
        // One extra row for the composer: 5 posts with a header give 6 rows.
        return hasHeader ? feedItems.size() + 1 : feedItems.size();
    }

    public int getFeedCount(){
        // Counts posts only, never the composer row.
        return feedItems == null ? 0 : feedItems.size();
    }

    public void setFeedItems(ArrayList<FeedOutput> feedItems){
        // The given list itself is kept, and prependFeedItem and like results later change it in
        // place.
        this.feedItems = feedItems;
        this.refreshTime = AppUtils.getServerTimeOffset(context);
        notifyDataSetChanged();
    }

    public void prependFeedItem(FeedOutput feedOutput){
        // The post goes in at the top, and the time base moves forward with it, so the new post
        // reads as recent.
        feedItems.add(0, feedOutput);
        this.refreshTime = AppUtils.getServerTimeOffset(context);
        notifyDataSetChanged();
    }

}
