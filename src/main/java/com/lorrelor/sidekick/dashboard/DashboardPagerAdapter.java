/*
 * Supplies the dashboard pager with one fragment per DashboardItem, reading a list it shares with
 * the owning DefaultFragment. The owner changes that list and wraps it in a new adapter each time
 * it resets the pager. The item's type picks the fragment class. Happy hour and challenge pages
 * get a shared listener that, for a positive id, animates the tapped view onto one of the owner's
 * four category buttons and then hides the pager and its indicator. Item ids give each position a
 * stable key, so the owner can store the selected page and restore it later.
 */
package com.lorrelor.sidekick.dashboard;

import android.animation.Animator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.Button;

import com.lorrelor.sidekick.callbacks.OnAnimateViewListener;
import com.lorrelor.sidekick.fragments.dashboard.ChallengeFragment;
import com.lorrelor.sidekick.models.dashboard.DashboardChallenge;
import com.lorrelor.sidekick.models.dashboard.DashboardItem;
import com.lorrelor.sidekick.models.dashboard.DashboardQuote;
import com.lorrelor.sidekick.models.dashboard.DashboardRecommendation;
import com.lorrelor.sidekick.util.SidekickUtils;

import java.util.ArrayList;

class DashboardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Same list instance as the owner's dashboardItems, assigned and not copied, so items merged
     * there appear here once the pager is given this adapter.
     */
    private ArrayList<DashboardItem> items;
    final DefaultFragment dashboard;
    private OnAnimateViewListener transitionListener = new OnAnimateViewListener() {
        @Override
        public void animateView(View view, int whichId, Animator.AnimatorListener animatorListener) {
            // Ids 101 to 104 pick the food, move, zen or clinic button, the same keys updateBadges
            // counts mission categories under. Any other positive id keeps the food button set
            // above, and a zero or negative id skips the animation.
            if (whichId > 0) {
                Button button = dashboard.foodButton;
                switch (whichId) {
                    case 101:
                        button = dashboard.foodButton;
                        break;
                    case 102:
                        button = dashboard.moveButton;
                        break;
                    case 103:
                        button = dashboard.zenButton;
                        break;
                    case 104:
                        button = dashboard.clinicButton;
                        break;
                }
                SidekickUtils.animateToTarget(dashboard.getActivity(), view,
                        button, dashboard.mainLayout, animatorListener);
            }

            // Runs for every id, so the pager and indicator are hidden even without an animation;
            // the owner's updatePagerVisibility fades them in again later.
            dashboard.viewPager.setVisibility(View.INVISIBLE);
            dashboard.pageIndicator.setVisibility(View.INVISIBLE);
        }
    };

    public DashboardPagerAdapter(DefaultFragment dashboard, FragmentManager fm, ArrayList<DashboardItem> items) {
        super(fm);
        this.dashboard = dashboard;
        this.items = items;
    }

    /**
     * The fragment class follows the item type, and each type casts the item to its matching
     * model. An unknown type still gets a page: a quote from a fresh DashboardQuote.
     */
    @Override
    public Fragment getItem(int i) {
        DashboardItem item = items.get(i);
        Fragment fragment;
        switch (item.getType()) {
            case DashboardItem.HAPPY_HOUR: // recommendation
                HappyHourFragment tmpFragment = HappyHourFragment.newInstance(((DashboardRecommendation) item).getHappyHourMission());
                tmpFragment.setListener(transitionListener);

                fragment = tmpFragment;
                break;

            case DashboardItem.CHALLENGE: // challenge
                ChallengeFragment tmpFragment2 = ChallengeFragment.newInstance((DashboardChallenge) item);
                tmpFragment2.setClickListener(transitionListener);

                fragment = tmpFragment2;
                break;

            // New-style challenge pages get no transition listener, unlike the two types above.
            case DashboardItem.CHALLENGE_NEW: // dashboard challenge
                fragment = DashboardChallengeFragment.newInstance((DashboardChallenge) item);
                break;

            case DashboardItem.QUOTE: // quote
                fragment = QuoteFragment.newInstance(((DashboardQuote) item).getQuote());
                break;

            default:
                fragment = QuoteFragment.newInstance(new DashboardQuote().getQuote());
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The owner stores this id as the selected page and turns it back into a position with
     * positionOfId.
     */
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    /**
     * Linear scan for the first item with this id. It returns 0, the first page, when none
     * matches, for example when a stored id belongs to an item that was merged away.
     */
    public int positionOfId(long id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) return i;
        }

        return 0;
    }
}
