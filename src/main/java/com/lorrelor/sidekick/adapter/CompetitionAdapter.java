/*
 * Ranks the groups or users of one competition as sprint rows, using the row binding from
 * SprintAdapter. setCompetition stores the result, takes the first entry's score as topValue and
 * refreshes the list. getCount, getItem and getView then read either the group list or the user
 * list, chosen by whether groups is non-null. toFraction scales each score against topValue and
 * against how much of the competition's time has passed. getCount returns 0 until setCompetition
 * has run, but the other methods dereference competition directly, so they need that call first.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CompetitionOutput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

public class CompetitionAdapter extends SprintAdapter {

    /**
     * Set only through setCompetition and null before it.
     */
    private CompetitionOutput competition;
    /**
     * Score of the first entry in the active list, and the divisor in toFraction; it is 0 when the
     * list is empty or that score is null.
     */
    private int topValue = 0;

    public CompetitionAdapter(Context context, ChallengeOutput challenge) {
        super(context, challenge);
    }

    public void setCompetition(CompetitionOutput competition) {
        this.competition = competition;
        if (hasGroups()) {
            if (this.competition.getGroups().size() > 0) {
                Integer top = competition.getGroups().get(0).getScore();
                topValue = (top != null ? top : 0);
                // Only when groups are present, a unit of "kicks" is rewritten to "averageKicks"
                // on the challenge object itself.
                if (challenge.getUnit() != null && challenge.getUnit().equals("kicks")) {
                    challenge.setUnit("averageKicks");
                }
            }
        } else {
            if (this.competition.getUsers().size() > 0) {
                Integer top = competition.getUsers().get(0).getScore();
                topValue = (top != null ? top : 0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getSprintCount() {
        return topValue;
    }

    @Override
    protected double toFraction(double value) {
        double fraction = 0;

        long timePassed = 0;
        long timeTotal = 0;
        if (competition.getStartDate() != null) {
            timePassed = System.currentTimeMillis() - competition.getStartDate().getValue();
            if (competition.getEndDate() != null) {
                timeTotal = competition.getEndDate().getValue() - competition.getStartDate().getValue();
            }
        }
        // Before the start, elapsed time is 0, and after the end it is the full span. With no end
        // date, timeTotal stays 0, so the fraction is 0.
        if (timePassed < 0) {
            timePassed = 0;
        }
        if (timePassed > timeTotal) {
            timePassed = timeTotal;
        }

        // Any zero factor yields 0, which also keeps both divisions away from zero.
        if (value != 0 && topValue != 0 && timePassed != 0 && timeTotal != 0) {
            double best = value / topValue;
            fraction = best * ((double) timePassed / timeTotal);
        }

        if (fraction >= 1) {
            fraction = 1;
        }

        return fraction;
    }

    public boolean hasGroups() {
        return competition.getGroups() != null;
    }

    @Override
    public int getCount() {
        if (competition == null) {
            return 0;
        }
        return hasGroups() ? competition.getGroups().size() : competition.getUsers().size();
    }

    @Override
    public Object getItem(int position) {
        return hasGroups() ? competition.getGroups().get(position) : competition.getUsers().get(position);
    }

    @Override
    public long getItemId(int position) {
        Object item = getItem(position);
        return hasGroups() ? ((GroupMiniOutput) item).getGroupId() : ((UserMiniOutput) item).getUserId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = inflater.inflate(R.layout.item_sprint, parent, false);
        }

        if (hasGroups()) {
            GroupMiniOutput item = (GroupMiniOutput) getItem(position);
            // A group counts as the user's own when its member status has bit 2 or bit 4 set.
            boolean myGroup = item.getMyMemberStatus() != null
                    && (item.getMyMemberStatus() & 6) > 0;
            // An id of -1 marks a bot entry, which gets a local drawable; every other entry passes
            // 0.
            boolean bot = item.getGroupId() == -1;
            int avatarResource = 0;
            if (bot) {
                avatarResource = getAvatarResource();
            }
            bindSprintItem(
                    view,
                    item.getScore(),
                    item.getImageHref(),
                    avatarResource,
                    item.getName(),
                    position + 1,
                    myGroup);

        } else {
            UserMiniOutput item = (UserMiniOutput) getItem(position);
            boolean bot = item.getUserId() == -1;
            int avatarResource = 0;
            if (bot) {
                avatarResource = getAvatarResource();
            }
            // Bots show their full name and people their display name, and the row is highlighted
            // when its user id equals the signed-in user's id.
            bindSprintItem(
                    view,
                    item.getScore(),
                    item.getImageHref(),
                    avatarResource,
                    bot ? item.getFullName() : item.getDisplayName(),
                    position + 1,
                    item.getUserId().equals(SessionManager.getInstance().getCurrentUserId()));
        }
        return view;
    }

    private int getAvatarResource() {
        // Bot code 1 or 2 picks a drawable; any other code gives 0.
        int resource = 0;
        switch (competition.getBot()) {
            case 1:
                resource = R.drawable.sprint_daily_dose_avatar;
                break;
            case 2:
                resource = R.drawable.bot_avatar;
                break;
        }
        return resource;
    }
}
