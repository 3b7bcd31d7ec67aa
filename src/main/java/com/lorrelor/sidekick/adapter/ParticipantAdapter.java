/*
 * Lists a challenge's participants as sprint rows, giving SprintAdapter the sprint count and
 * fraction rules and passing each participant's score, image, name and rank to bindSprintItem. The
 * sprint count is the challenge quantity, and the signed-in user's row is flagged by comparing
 * user ids with the session's current user.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.ChallengeUserOutput;

import java.util.ArrayList;
import java.util.List;

public class ParticipantAdapter extends SprintAdapter {

    private List<ChallengeUserOutput> participants = new ArrayList<>();

    public ParticipantAdapter(Context context, ChallengeOutput challenge) {
        super(context, challenge);
    }

    @Override
    protected int getSprintCount() {
        return challenge.getQuantity();
    }

    @Override
    protected double toFraction(double input) {
        // Negative input or a zero count gives 0, and results are capped at 1: with quantity 4,
        // input 2 gives 0.5 and input 6 gives 1.
        double value = ((input >= 0) && (getSprintCount() != 0)) ? (input / getSprintCount()) : 0;
        return (value >= 1) ? 1 : value;
    }

    public void setParticipants(List<ChallengeUserOutput> participants) {
        // A null list becomes empty so getCount returns 0 instead of failing.
        this.participants = participants == null ? new ArrayList<ChallengeUserOutput>() : participants;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return participants.size();
    }

    @Override
    public Object getItem(int position) {
        return getParticipant(position);
    }

    public ChallengeUserOutput getParticipant(int position) {
        return participants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getParticipant(position).getUser().getUserId();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View result = v;
        // A recycled row view is reused, and a new one is inflated only when none is passed in.
        if (result == null) {
            result = inflater.inflate(R.layout.item_sprint, parent, false);
        }

        ChallengeUserOutput info = getParticipant(position);

        // A participant with status 3 is shown without a sprint position.
        int sprintPos = (info.getStatus() == 3) ? -1 : info.getScore();

        bindSprintItem(result, sprintPos, info.getUser().getImageHref(), 0, info.getUser().getDisplayName(), info.getRank(), info.getUser().getUserId().equals(SessionManager.getInstance().getCurrentUser().getId()));

        return result;
    }
}
