/*
 * Horizontally scrolling strip of tabs built from a ViewPager's adapter. setViewPager clears the
 * strip, installs a page listener and creates one tab per page, so tab layout ids, text colour,
 * distributeEvenly, content descriptions and icons must be set before it. Each tab gets the page
 * title, a click listener and, if a badge array is set, a count badge. The page and click listener
 * objects receive this layout and can reach the package-visible viewPager, pageChangeListener,
 * tabStrip and scrollToTab.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

public class SlidingTabLayout extends HorizontalScrollView {

    private int tabTextColor = Color.WHITE;

    private SparseArray<String> contentDescriptions = new SparseArray<>();
    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;

    private int tabLayoutId;
    private int tabTitleId;
    private int[] tabIcons;
    private boolean distributeEvenly;
    private int[] badges;

    final SlidingTabStrip tabStrip;
    private int iconId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // 24 dp in pixels, subtracted from the scroll target so a tab other than the first sits
        // that far from the left edge.
        edgePadding = (int) (24 * getResources().getDisplayMetrics().density);

        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(SlidingTabLayout$TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setTabViewIds(int layoutId, int textId) {
        tabLayoutId = layoutId;
        tabTitleId = textId;
    }

    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // Replaces any page change listener already set on the pager.
            viewPager.setOnPageChangeListener(new SlidingTabPageListener(this));
            populateTabs();
        }
    }

    /**
     * Selected tabs use the text colour; others keep 60% of its alpha, so opaque 255 becomes 153.
     */
    protected View createDefaultTabView(Context context) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_default, tabStrip, false);
        TextView textView = (TextView) tabView.findViewById(R.id.textview_tab);

        int [][] states = new int [][] {
                new int [] {android.R.attr.state_selected},
                new int [] {}
        };

        int [] colors = new int [] {
                tabTextColor,
                Color.argb((int)(Color.alpha(tabTextColor) * .6), Color.red(tabTextColor), Color.green(tabTextColor), Color.blue(tabTextColor))
        };

        ColorStateList stateList = new ColorStateList(states, colors);
        textView.setTextColor(stateList);

        return tabView;
    }

    public void setTabTextColor(int color) {
        tabTextColor = color;
    }

    /**
     * Needs the pager to have an adapter. Tabs are added in page order, so child index equals page
     * position, which badges and scrollToTab rely on.
     */
    private void populateTabs() {
        final PagerAdapter adapter = viewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener(this);

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

            // A custom layout comes from setTabViewIds; if its title view is missing, the default
            // textview_tab id is tried.
            if (tabLayoutId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(tabLayoutId, tabStrip,
                        false);
                tabTitleView = (TextView) tabView.findViewById(tabTitleId);

                // tabIcons is indexed by page, so it needs an entry for every page.
                if(iconId != 0) {
                    ImageView icon = (ImageView) tabView.findViewById(iconId);
                    icon.setImageResource(tabIcons[i]);
                }
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            if (tabTitleView == null) {
                tabTitleView = (TextView) tabView.findViewById(R.id.textview_tab);
            }

            // Zero width with weight 1 splits the strip equally; the cast needs LinearLayout
            // layout params.
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }

            if(tabTitleView != null)
                tabTitleView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);
            // Keyed by page index; absent entries leave the tab's description unset.
            String desc = contentDescriptions.get(i, null);
            if (desc != null) {
                tabView.setContentDescription(desc);
            }

            tabStrip.addView(tabView);

            // Only the pager's current page starts selected, which picks the selected text colour.
            if(i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }

        updateBadges();
    }

    /**
     * Works before or after tabs exist; counts for missing tabs are skipped and applied when
     * populateTabs calls updateBadges.
     */
    public void setBadges (int[] badges) {
        this.badges = badges;

        updateBadges();
    }

    /**
     * Badge i goes to tab i; a count of zero or less hides the badge, though its text is still
     * set.
     */
    private void updateBadges() {
        if(badges != null && badges.length > 0) {
            Integer count;

            for(int i = 0; i < badges.length; i++) {
                if(tabStrip.getChildCount() > i) {
                    TextView badge = (TextView) tabStrip.getChildAt(i).findViewById(R.id.textview_tab_badge);

                    if(badge != null) {
                        count = badges[i];
                        badge.setVisibility(count > 0 ? VISIBLE : GONE);

                        badge.setText(String.valueOf(count));
                    }
                }


            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // On attach, scrolls to the pager's current page with no offset.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private int edgePadding;

    /**
     * positionOffset is pixels added to the tab's left edge; out-of-range indexes are ignored.
     * Example: a tab at left 400, offset 0, padding 72 px scrolls to 328, while the first tab at
     * rest scrolls to its left edge.
     */
    final void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= edgePadding;
            }

            scrollTo(targetScrollX, 0);
        }
    }

}
