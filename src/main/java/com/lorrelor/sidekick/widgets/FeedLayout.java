package com.lorrelor.sidekick.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorrelor.sidekick.activities.FeedActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.adapter.FeedActionListener;
import com.lorrelor.sidekick.adapter.FeedAdapter;
import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.friends.FriendListFragment;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseFeedOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed pane laid over the bottom of a screen (match_parent over the content). Collapsed, only its
 * bottom strip of feed_hidden_margin shows, with a two-line preview of the newest posts; the host
 * keeps that strip free, e.g. with a bottom margin on its content. A tap on the strip expands the
 * pane over the host ("editing"): the post editor comes on top and the items show in full. The
 * handle at its top or Back collapses it again.
 * <p/>
 * Either the pane loads its feed itself (load, reload), or the host loads it and hands the items
 * in (setItems) and answers onRefreshRequest. setup sets the entity the feed belongs to, which
 * new posts are sent with.
 */
public class FeedLayout extends FrameLayout implements FeedActionListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Every method has an empty default, so a host implements only what it needs.
     */
    public interface FeedLayoutListener {
        /** The pane was expanded. */
        default void onEditingStart() {
        }

        /** The pane was collapsed. */
        default void onEditingFinish() {
        }

        default void onFeedClick(FeedOutput feedOutput) {
        }

        default void onFeedLike(FeedOutput feedOutput) {
        }

        default void onFeedDelete(FeedOutput feedOutput) {
        }

        default void onFeedCountChanged(int count) {
        }

        /** byOwner is true when the user pulled to refresh. */
        default void onRefreshRequest(boolean byOwner) {
        }

        /** The list was scrolled to its last item. */
        default void onScrollEnd() {
        }

        /** The feed was set and holds no items. */
        default void onEmpty() {
        }
    }

    /* Background collapsed (dark preview text) and expanded (white item text) */
    private static final int COLLAPSED_COLOR = Color.WHITE;
    private static final int EXPANDED_COLOR = 0xE6222222;

    private final FeedAdapter adapter;
    private final RecyclerView recyclerView;
    private final SwipeRefreshLayout refreshLayout;
    private final int collapsedHeight;

    private FeedLayoutListener listener;
    private Integer entityType;
    private Long entityId;
    /* True once load() was called: the pane then loads its feed itself */
    private boolean loading;
    private boolean editing;

    public FeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        collapsedHeight = getResources().getDimensionPixelSize(R.dimen.feed_hidden_margin);
        setBackgroundColor(COLLAPSED_COLOR);
        setFocusableInTouchMode(true);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        /* Handle: a short grey bar, tapping it expands or collapses */
        FrameLayout handle = new FrameLayout(context);
        View grip = new View(context);
        GradientDrawable gripShape = new GradientDrawable();
        gripShape.setColor(Color.GRAY);
        gripShape.setCornerRadius(SidekickUtils.dpToPx(2f, context));
        grip.setBackground(gripShape);
        handle.addView(grip, new FrameLayout.LayoutParams((int) SidekickUtils.dpToPx(32f, context),
                (int) SidekickUtils.dpToPx(4f, context), Gravity.CENTER));
        handle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditing(!editing);
            }
        });
        content.addView(handle, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) SidekickUtils.dpToPx(20f, context)));

        adapter = new FeedAdapter(context);
        adapter.setListener(this);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && listener != null) {
                    listener.onScrollEnd();
                }
            }
        });

        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(this);
        // Pull to refresh only while expanded
        refreshLayout.setEnabled(false);
        content.addView(refreshLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFeedLayoutListener(FeedLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * The entity the feed belongs to, e.g. type 1 and a challenge id. Posts written here are sent
     * for it, and load fetches its feed.
     */
    public void setup(int entityType, long entityId) {
        this.entityType = entityType;
        this.entityId = entityId;
        adapter.setParent(entityType, entityId);
    }

    /**
     * Fetches the feed and shows it; pulling to refresh fetches it again from then on.
     */
    public void load() {
        loading = true;
        fetch();
    }

    /**
     * Fetches the feed again. byOwner is true when the user asked for it; only then the spinner
     * shows.
     */
    public void reload(boolean byOwner) {
        if (listener != null) {
            listener.onRefreshRequest(byOwner);
        }
        if (loading) {
            setRefreshing(byOwner);
            fetch();
        }
    }

    private void fetch() {
        SidekickApi.getInstance().getFeeds(SidekickApi.PRIORITY_HIGH, entityType, entityId,
                new ResultCallback<CollectionResponseFeedOutput>() {
                    @Override
                    public void onResult(ApiResult<CollectionResponseFeedOutput> result) {
                        setRefreshing(false);
                        if (result.getError() == null) {
                            List<FeedOutput> items = result.getData().getItems();
                            setItems(items != null ? items : new ArrayList<FeedOutput>());
                        }
                    }
                });
    }

    public void setItems(List<FeedOutput> items) {
        adapter.setFeedItems(new ArrayList<>(items));
        if (listener != null) {
            listener.onFeedCountChanged(adapter.getFeedCount());
            if (adapter.getFeedCount() == 0) {
                listener.onEmpty();
            }
        }
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Makes the pane visible, collapsed. With animate it fades in.
     */
    public void show(boolean animate) {
        setVisibility(VISIBLE);
        if (animate) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).start();
        }
    }

    /* Collapsed, the pane is moved down so that only its bottom strip stays in view */
    private float collapsedOffset() {
        return Math.max(0, getHeight() - collapsedHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setTranslationY(editing ? 0 : collapsedOffset());
    }

    private void setEditing(boolean editing) {
        if (this.editing == editing) {
            return;
        }
        this.editing = editing;
        // The post editor row exists only while expanded
        adapter.setHasHeader(editing);
        refreshLayout.setEnabled(editing);
        setBackgroundColor(editing ? EXPANDED_COLOR : COLLAPSED_COLOR);
        animate().translationY(editing ? 0 : collapsedOffset())
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).start();
        if (editing) {
            requestFocus();
        } else {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            recyclerView.scrollToPosition(0);
        }
        if (listener != null) {
            if (editing) {
                listener.onEditingStart();
            } else {
                listener.onEditingFinish();
            }
        }
    }

    /* Collapsed, a tap anywhere on the strip expands the pane instead of reaching the items */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !editing || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editing) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setEditing(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /* Back collapses the expanded pane; the host leaves Back alone while isEditing is true */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (editing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                setEditing(false);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        reload(true);
    }

    /* Row actions of the adapter, opened on the host activity */

    /* The host activity; the view's own context may be a themed wrapper around it */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private MainScreenCallbacks getCallbacks() {
        return getActivity() instanceof MainScreenCallbacks ? (MainScreenCallbacks) getActivity() : null;
    }

    @Override
    public void onFeedClick(FeedOutput output) {
        if (listener != null) {
            listener.onFeedClick(output);
        }
        if (getCallbacks() != null) {
            getCallbacks().startActivityIntent(FeedActivity.createIntent(getActivity(), output));
        }
    }

    @Override
    public void onLikesClick(FeedOutput output) {
        if (getCallbacks() != null) {
            getCallbacks().showFragment(FriendListFragment.newForFeed(output));
        }
    }

    @Override
    public void onProfileClick(FeedOutput output) {
        if (getCallbacks() != null && output.getUser() != null) {
            getCallbacks().showFragment(ProfileFragment.newInstance(output.getUser()));
        }
    }

    @Override
    public void onMissionClick(int missionCategoryId) {
        if (getCallbacks() != null) {
            getCallbacks().setPosition(missionCategoryId);
        }
    }
}
