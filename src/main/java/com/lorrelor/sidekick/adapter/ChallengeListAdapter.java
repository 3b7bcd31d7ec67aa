/*
 * Shows challenges in a RecyclerView split into three sections, upcoming, ongoing and finished,
 * each preceded by a header row when it has entries. setChallenges sorts the input into these
 * sections by the status ChallengeUtils derives from start and end dates. getItemCount,
 * isHeaderPosition, getChallenge and onBindViewHolder each recompute the same position arithmetic
 * from the three list sizes, so they must stay in step with each other. Rows are bound one way for
 * type 1 challenges and another for other types, and taps go to the optional
 * ChallengeClickListener.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.ChallengeStatus;
import com.lorrelor.sidekick.feed2.ChallengeUtils;
import com.squareup.picasso.Picasso;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;
import java.util.HashSet;

public class ChallengeListAdapter extends RecyclerView.Adapter<ChallengeListViewHolder> {

    private Context context;
    /**
     * May stay null; click handlers read it at tap time, so setListener can be called after rows
     * are bound.
     */
    ChallengeClickListener listener;
    /**
     * The three section lists are replaced wholesale by setChallenges, and their sizes define
     * every row position.
     */
    private ArrayList<ChallengeOutput> upcoming = new ArrayList<>();
    private ArrayList<ChallengeOutput> ongoing = new ArrayList<>();
    private ArrayList<ChallengeOutput> finished = new ArrayList<>();
    /**
     * Challenge ids that get the new banner; setNewIds keeps the set it is given rather than
     * copying it.
     */
    private HashSet<Long> newChallengeIds = new HashSet<>();
    /**
     * Fixed at construction; when true, description and participant texts are hidden and the
     * you-are-in marker and tinted background never show.
     */
    private final boolean hideStats;

    public ChallengeListAdapter(Context context, boolean hideStats) {
        this.context = context;
        this.hideStats = hideStats;
    }

    public void setListener(ChallengeClickListener listener) {
        this.listener = listener;
    }

    public void setNewIds(HashSet<Long> newIds) {
        // A null set becomes an empty one so the contains() check in onBindViewHolder needs no
        // null test; the refresh then redraws banners.
        this.newChallengeIds = newIds == null ? new HashSet<Long>() : newIds;
        notifyDataSetChanged();
    }

    @Override
    public ChallengeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a header row, matching getItemViewType; any other type gets the challenge
        // item layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_common, parent, false);
            return new ChallengeHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge, parent, false);
            return new ChallengeViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? 0 : 1;
    }

    // Each non-empty section (upcoming, ongoing, finished) starts with a header row.
    private boolean isHeaderPosition(int pos) {
        // Header positions are 0, the upcoming size plus one if upcoming is non-empty, and that
        // plus the ongoing size plus one if ongoing is non-empty. With 2 upcoming, 1 ongoing and 3
        // finished these are 0, 3 and 5. When a section is empty its header position coincides
        // with the next one, so a single header row stands there.
        return (pos == 0
                || pos == (upcoming.size() > 0 ? 1 : 0) + upcoming.size()
                || pos == upcoming.size() + (upcoming.size() > 0 ? 1 : 0) + ongoing.size() + (ongoing.size() > 0 ? 1 : 0));
    }

    /**
     * Maps a position to a challenge by subtracting the items and headers of earlier sections,
     * returning null for headers and out-of-range positions. Each section adds one to offset only
     * when it is non-empty. With 2 upcoming, 1 ongoing and 3 finished, position 6 fails both
     * earlier checks, offset reaches 3, and 6 - 2 - 1 - 3 gives finished index 0.
     */
    private ChallengeOutput getChallenge(final int position) {
        ChallengeOutput value = null;
        if (position < getItemCount() && !isHeaderPosition(position)) {
            int offset = (upcoming.size() > 0 ? 1 : 0);
            if (position < upcoming.size() + offset) {
                value = upcoming.get(position - offset);
            } else {
                offset += (ongoing.size() > 0 ? 1 : 0);
                if (position < upcoming.size() + ongoing.size() + offset) {
                    value = ongoing.get(position - upcoming.size() - offset);
                } else {
                    offset += (finished.size() > 0 ? 1 : 0);
                    value = finished.get(position - upcoming.size() - ongoing.size() - offset);
                }
            }
        }
        return value;
    }

    @Override
    public void onBindViewHolder(ChallengeListViewHolder holder, final int position) {
        if (isHeaderPosition(position)) {
            ChallengeHeaderViewHolder headerViewHolder = (ChallengeHeaderViewHolder) holder;

            // The label is chosen by testing the three header positions in order, later matches
            // overriding earlier ones, so where header positions coincide the label of the section
            // whose items follow wins.
            String headerText = position == 0 ? context.getString(R.string.upcoming) : "";
            headerText = position == (upcoming.size() > 0 ? 1 : 0) + upcoming.size() ? context.getString(R.string.ongoing) : headerText;
            headerText = position == upcoming.size() + (upcoming.size() > 0 ? 1 : 0) + ongoing.size() + (ongoing.size() > 0 ? 1 : 0) ? context.getString(R.string.recently_finished) : headerText;

            headerViewHolder.headerText.setText(headerText);
        } else {
            ChallengeViewHolder cvh = (ChallengeViewHolder) holder;
            final ChallengeOutput output = getChallenge(position);
            assert output != null;

            cvh.descriptionText.setVisibility(hideStats ? View.GONE : View.VISIBLE);
            cvh.participantsText.setVisibility(hideStats ? View.GONE : View.VISIBLE);
            // amIn is true only for my status 2 with stats shown; it drives the you-are-in text
            // here and, for type 1 rows, the tinted background.
            boolean amIn = !hideStats && output.getMyStatus() != null && output.getMyStatus() == 2;

            cvh.youAreInText.setVisibility(amIn ? View.VISIBLE : View.GONE);

            ViewCompat.setElevation(cvh.bannerText, SidekickUtils.dpToPx(2.0F, context));

            // The new banner comes from newChallengeIds, and my status 3 overrides it with the
            // invited text and purple background; with neither, the text is null and the banner is
            // hidden.
            String bannerText = newChallengeIds.contains(output.getChallengeId()) ? context.getString(R.string.new_exclamation) : null;
            boolean isChallengeInvited = output.getMyStatus() != null && output.getMyStatus() == 3;

            bannerText = isChallengeInvited ? context.getString(R.string.invited) : bannerText;
            cvh.bannerText.setVisibility(!TextUtils.isEmpty(bannerText) ? View.VISIBLE : View.GONE);
            cvh.bannerText.setText(bannerText);

            cvh.bannerText.setBackgroundColor(ContextCompat.getColor(context, isChallengeInvited ? R.color.banner_purple : R.color.banner_red));

            // The progress ring shows only for type 1 challenges that are not UPCOMING and have my
            // status 2.
            boolean showProgressCircle = ChallengeUtils.challengeStatus(output.getStartDate().getValue(), output.getEndDate().getValue()) != ChallengeStatus.UPCOMING
                    && output.getType() == 1
                    && output.getMyStatus() != null
                    && output.getMyStatus() == 2;

            if (showProgressCircle) {
                cvh.progressCircle.setCircleWidth(SidekickUtils.dpToPx(9, context));
                int size = context.getResources().getDimensionPixelSize(R.dimen.challenge_list_circle_size);
                // length is the side of a square inscribed in a ring of diameter size, and
                // extraSpace is the gap from that square to the ring's bounds on each side. For a
                // size of 100 px, length is 70 and extraSpace 15, so the content inset is the
                // larger of 15 and 10 dp in pixels, keeping inset content within that square.
                int length = (int) (size * (1 / Math.sqrt(2)));
                int extraSpace = (size - length) / 2;

                float inset = SidekickUtils.dpToPx(10, context);
                float contentInset = inset < extraSpace ? extraSpace : inset;
                cvh.progressCircle.setContentInset(contentInset);

                // A missing score counts as 0; fraction is score over quantity, so 3 of 4 gives
                // 0.75, and the completed overlay shows once it reaches 1.
                int progress = (output.getMyScore() != null) ? output.getMyScore() : 0;
                double fraction = progress / output.getQuantity().floatValue();
                cvh.progressCircle.setProgressAnimated((float) fraction, ContextCompat.getColor(context, R.color.sprint_primary), false);

                cvh.completedLayout.setVisibility((fraction >= 1) ? View.VISIBLE : View.GONE);
            } else {
                // The ring and overlay are reset here because a recycled holder may still carry
                // them from an earlier row.
                cvh.completedLayout.setVisibility(View.GONE);
                cvh.progressCircle.setContentInset(0);
                cvh.progressCircle.setCircleWidth(0);
            }

            if (output.getType() == 1) {
                cvh.nameText.setText(output.getName());
                cvh.descriptionText.setText(output.getShortDescription());
                cvh.timeText.setText(ChallengeUtils.formatTimeRemaining(context, output.getStartDate().getValue(), output.getEndDate().getValue()));
                cvh.participantsText.setText(context.getResources().getQuantityString(R.plurals.participants, output.getParticipantCount(), output.getParticipantCount()));

                ImageLoader.getInstance().displayImage(output.getImageHref(), cvh.challengeImage, ChallengeUtils.options);

                int color = SidekickUtils.withAlpha(ContextCompat.getColor(context, R.color.sprint_primary), 15);
                cvh.itemLayout.setBackgroundColor(amIn ? color : Color.TRANSPARENT);

                // The click handler is set on each bind so a recycled row reports the challenge it
                // currently shows.
                cvh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onChallengeClicked(output);
                        }
                    }
                });
            } else {
                cvh.nameText.setText(output.getName());
                cvh.timeText.setText(ChallengeUtils.formatTimeRemaining(context, output.getStartDate().getValue(), output.getEndDate().getValue()));
                // Texts and background are cleared because a recycled type 1 row may have left its
                // own.
                cvh.descriptionText.setText("");
                cvh.participantsText.setText("");
                cvh.itemLayout.setBackgroundColor(Color.TRANSPARENT);

                // The image comes from the first mission's drawable, found by its image name, when
                // mission ids exist, and otherwise from a sprint icon chosen by participant type.
                if (output.getMissionIds() != null && output.getMissionIds().size() > 0) {
                    Mission mission = MissionDao.getById(output.getMissionIds().get(0));
                    Picasso.with(context).load(SidekickUtils.getDrawableId(context, mission.getImageName())).into(cvh.challengeImage);
                } else {
                    cvh.challengeImage.setImageResource(ChallengeUtils.getSprintIcon(output.getParticipantType()));
                }

                cvh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onChallengeClicked(output);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header per non-empty section plus all items, so 2 upcoming, 1 ongoing and 3 finished
        // give 3 + 6 = 9 rows.
        int f = (upcoming.size() > 0 ? 1 : 0);
        f = f + (ongoing.size() > 0 ? 1 : 0);
        f = f + (finished.size() > 0 ? 1 : 0);
        return f + upcoming.size() + ongoing.size() + finished.size();
    }

    public void setChallenges(ArrayList<ChallengeOutput> challenges) {
        // Fresh lists are created before sorting so challenges from an earlier call do not remain.
        ongoing = new ArrayList<>();
        upcoming = new ArrayList<>();
        finished = new ArrayList<>();
        sortChallenges(challenges);

        notifyDataSetChanged();
    }

    private void sortChallenges(ArrayList<ChallengeOutput> challenges) {

        // Each challenge goes into one section by its ChallengeUtils status, keeping input order
        // within a section; the switch has no default, so any other status value would not be
        // added.
        for (ChallengeOutput output : challenges) {
            ChallengeStatus status = ChallengeUtils.challengeStatus(output.getStartDate().getValue(), output.getEndDate().getValue());
            switch (status) {
                case ONGOING:
                    ongoing.add(output);
                    break;
                case UPCOMING:
                    upcoming.add(output);
                    break;
                case FINISHED:
                    finished.add(output);
                    break;
            }
        }
    }
}
