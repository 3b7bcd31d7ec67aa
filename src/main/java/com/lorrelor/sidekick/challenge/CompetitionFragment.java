/*
 * Shows one competition challenge: a header with name, prize, instructions, mission image and
 * countdown, a list of participants from CompetitionAdapter, and a feed panel. The challenge
 * arrives either as JSON in the arguments or as a PushChallenge carrying only type, id and name.
 * onViewCreated starts loadCompetition, and CompetitionResponseCallback stores the result in the
 * package-visible fields, rebinds the header and, for a push challenge, swaps in a full challenge
 * built from the competition. The helper classes in this package hold this fragment and read or
 * write those fields directly. A Handler reposts UpdateTimerRunnable every second between onResume
 * and onPause to refresh the countdown.
 */
package com.lorrelor.sidekick.challenge;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.adapter.CompetitionAdapter;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.models.notification.PushChallenge;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.ChallengeStatus;
import com.lorrelor.sidekick.feed2.ChallengeUtils;
import com.lorrelor.sidekick.widgets.FeedLayout;
import com.lorrelor.sidekick.widgets.FloatingCircles;
import com.squareup.picasso.Picasso;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CompetitionOutput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.Random;

public class CompetitionFragment extends ThemedFragment {
    /**
     * Argument keys: only one of the two is set, depending on which newInstance overload created
     * the fragment, and onCreate checks the push key first.
     */
    private static final String BUNDLE_CHALLENGE = "bundle.challenge";
    private static final String BUNDLE_PUSH_CHALLENGE = "bundle.push_challenge";
    /**
     * Saved-state key that carries isPushChallenge across recreation.
     */
    private static final String SAVED_STATE_PUSH = "saved_state.push";

    /**
     * Starts as the argument challenge and is replaced by one built from the competition when a
     * push challenge is loaded.
     */
    ChallengeOutput challenge;
    /**
     * Null until CompetitionResponseCallback succeeds; the About menu item, the how-to text and
     * the team line all depend on it being set.
     */
    CompetitionOutput competition;

    /**
     * Kept across view recreation so that onViewCreated reuses the same instance and its data.
     */
    CompetitionAdapter adapter;
    /**
     * True while the challenge came from a push and has only type, id and name;
     * CompetitionResponseCallback clears it after it builds the full challenge.
     */
    boolean isPushChallenge;
    /**
     * Created in onCreate; it runs the once-per-second countdown runnable.
     */
    Handler handler;

    FeedLayout feedLayout;
    SwipeRefreshLayout refreshLayout;
    private ImageView missionImage;
    private RelativeLayout prizeLayout;

    private TextView prizeView;

    private TextView countdownView;
    TextView typeView;
    TextView teamNameView;

    /**
     * Serialises the challenge to JSON in the arguments; onCreate parses it back with fromJson.
     */
    public static CompetitionFragment newInstance (ChallengeOutput challenge) {
        CompetitionFragment fragment = new CompetitionFragment();

        Bundle args = new Bundle();
        args.putString(BUNDLE_CHALLENGE, SidekickUtils.toJson(challenge));
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Stores the push payload as a Parcelable; onCreate turns it into a partial ChallengeOutput.
     */
    public static CompetitionFragment newInstance (PushChallenge challenge) {
        CompetitionFragment fragment = new CompetitionFragment();

        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_PUSH_CHALLENGE, challenge);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored before the arguments are read, and set to true again below if a push payload is
        // present in the arguments.
        if (savedInstanceState != null) {
            isPushChallenge = savedInstanceState.getBoolean(SAVED_STATE_PUSH, false);
        }

        // challenge is null here on a new instance; the push key is tried first and the JSON key
        // is used only when no push payload is found.
        if (challenge == null) {
            PushChallenge pushChallenge = getArguments().getParcelable(BUNDLE_PUSH_CHALLENGE);
            if (pushChallenge != null) {
                assert pushChallenge != null;
                isPushChallenge = true;

                // Only type, id and name are copied, so dates, unit, prize and mission ids stay
                // unset until the competition arrives; updateTimeLeft and buildHowToText do
                // nothing while isPushChallenge is true.
                challenge = new ChallengeOutput();
                challenge.setType(pushChallenge.getType());
                challenge.setChallengeId(pushChallenge.getId());
                challenge.setName(pushChallenge.getName());
            } else {
                challenge = SidekickUtils.fromJson(getArguments().getString(BUNDLE_CHALLENGE), ChallengeOutput.class);
            }
        }

        handler = new Handler();

        // The menu is off for a push challenge; CompetitionResponseCallback turns it on after a
        // successful load.
        setHasOptionsMenu(!isPushChallenge);
    }

    /**
     * Built once per fragment instance so startTimer and stopTimer post and remove the same
     * Runnable object, since removeCallbacks matches that object.
     */
    private Runnable updateRunnable = new UpdateTimerRunnable(this);

    @Override
    public void onResume () {
        super.onResume();

        // Ticks start immediately on resume and stop in onPause, so no countdown updates run while
        // the fragment is paused.
        startTimer();

        // Posts a label and color on the default EventBus for subscribers of ColorLabel.
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(getString(R.string.challenge), ContextCompat.getColor(getContext(), R.color.sprint_primary)));
    }

    @Override
    public void onPause () {
        stopTimer();

        super.onPause();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createThemedInflater(1).inflate(R.layout.fragment_sprint, container, false);
    }

    @Override
    public void onViewCreated (View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView listView = (ListView) view.findViewById(R.id.listview_sprint);

        View header = createThemedInflater(1).inflate(R.layout.header_sprint, listView, false);
        // Passing false for isSelectable keeps the header from acting as a selectable list row.
        listView.addHeaderView(header, null, false);

        // A spacer row of half_margin height between the header and the first list row.
        View topMarginView = new View(getActivity());
        topMarginView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.half_margin)));
        listView.addHeaderView(topMarginView, null, false);

        FloatingCircles circles = (FloatingCircles) view.findViewById(R.id.floatingcircles_sprint);

        // The circles' top margin depends on the header's measured height, which is known only
        // after layout, so it is set from a one-shot layout listener.
        header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this, header, circles));

        LinearLayout inviteLayout = (LinearLayout) header.findViewById(R.id.linearlayout_challenge_invite);
        // The invite row is always hidden on this screen.
        inviteLayout.setVisibility(View.GONE);

        TextView nameView = (TextView) header.findViewById(R.id.textview_sprint_name);
        countdownView = (TextView) header.findViewById(R.id.textview_sprint_time);

        prizeLayout = (RelativeLayout) header.findViewById(R.id.relativelayout_competition_prize);
        prizeView = (TextView) header.findViewById(R.id.textview_sprint_prize);
        typeView = (TextView) header.findViewById(R.id.textview_sprint_type);
        missionImage = (ImageView) header.findViewById(R.id.imageview_sprint_mission);

        nameView.setText(challenge.getName());
        teamNameView = (TextView) header.findViewById(R.id.textview_sprint_teamname);

        bindHeader();
        // bind header

        if (adapter == null) {
            // check if adapter is created, if yes, use that instance
            adapter = new CompetitionAdapter(getActivity(), challenge);
            // instantiate this new adapter
        }

        listView.setAdapter(adapter);
        // ItemClickListener decides between group and user rows and reads challenge and
        // competition from this fragment.
        listView.setOnItemClickListener(new ItemClickListener(this));

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_sprint);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.sprint_primary));

        // Posted to the view's queue, so it runs after this method returns and shows the spinner
        // only if competition is still null at that moment.
        refreshLayout.post(new ShowRefreshRunnable(this));

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        feedLayout = (FeedLayout) view.findViewById(R.id.feedlayout_sprint);
        // Set up with the challenge id for now; CompetitionResponseCallback calls setup again with
        // the competition id.
        feedLayout.setup(1, challenge.getChallengeId());
        feedLayout.setFeedLayoutListener(new FeedListener(this));

        // On first creation the competition is fetched. When the view is rebuilt with a stored
        // competition, only the feed is reloaded, and only when there is no bot, the same rule
        // CompetitionResponseCallback uses.
        if (competition == null) {
            loadCompetition();
        } else {
            if (competition.getBot() == null) {
                loadFeed();
            }
        }
    }

    /**
     * Fills the header from challenge and competition; it runs from onViewCreated and again after
     * each successful competition load, so each branch sets visibility both ways.
     */
    final void bindHeader() {
        // challenge header
        if (challenge.getPrizeDescription() != null) {
            prizeLayout.setVisibility(View.VISIBLE);
        } else {
            prizeLayout.setVisibility(View.GONE);
        }
        // With no prize description this sets null text and the layout above is already hidden.
        prizeView.setText(challenge.getPrizeDescription());

        typeView.setText(buildHowToText());
        // One mission is picked at random on each bind; with three ids, nextInt(3) returns 0, 1 or
        // 2, so the image can change after a refresh.
        if (challenge.getMissionIds() != null && challenge.getMissionIds().size() > 0) {
            Random random = new Random();
            Mission mission = MissionDao.getById(challenge.getMissionIds().get(random.nextInt(challenge.getMissionIds().size())));
            Picasso.with(getContext())
                    .load(SidekickUtils.getDrawableId(getContext(), mission.getImageName()))
                    .into(missionImage);

            // The click opens the mission directly when there is one id, or a chooser when there
            // are several.
            missionImage.setOnClickListener(new MenuClickListener(this));
        }

        // Empty until competition is loaded, so the team line is hidden on the first bind.
        Spannable spannable = buildGroupNamesText();
        if (spannable.toString().length() > 0) {
            teamNameView.setText(spannable);
            teamNameView.setVisibility(View.VISIBLE);
        } else {
            teamNameView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the feed panel, sets the refresh layout's bottom margin to feed_hidden_margin and
     * requests feed items for the challenge id; FeedResponseCallback fills the panel.
     */
    final void loadFeed() {
        if (feedLayout.getVisibility() != View.VISIBLE) {
            feedLayout.show(true);
        }
        ViewGroup.MarginLayoutParams refreshParams = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
        // The margin is applied on every call, not only when the panel is first shown.
        refreshParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.feed_hidden_margin);
        refreshLayout.setLayoutParams(refreshParams);

        SidekickApi.getInstance().getFeeds(
                SidekickApi.PRIORITY_HIGH,
                1,
                challenge.getChallengeId(),
                new FeedResponseCallback(this));
    }

    @Override
    public boolean isEditable () {
        // Delegates to the feed panel, so the fragment counts as editable whenever its feed is
        // being edited.
        return feedLayout.isEditing();
    }

    /**
     * Also triggered by swipe-to-refresh; the callback stops the spinner whether or not the
     * request failed.
     */
    final void loadCompetition() {
        SidekickApi.getInstance().getCompetition(challenge.getChallengeId(), new CompetitionResponseCallback(this));
    }

    /**
     * Returns an empty Spannable when competition or its groups are null, or when no group
     * matches.
     */
    final Spannable buildGroupNamesText() {
        String you_are_in_team;

        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (competition != null && competition.getGroups() != null) {
            StringBuilder groupNamesBuilder = new StringBuilder();
            for (GroupMiniOutput groupMini : competition.getGroups()) {
                // A group is listed when its member-status value shares a set bit with 6, and a
                // null status is skipped; two matching groups "Red" and "Blue" give "Red, Blue".
                if (groupMini.getMyMemberStatus() != null && (groupMini.getMyMemberStatus() & 6) > 0) {
                    if (groupNamesBuilder.length() > 0) {
                        groupNamesBuilder.append(", ");
                    }
                    groupNamesBuilder.append(groupMini.getName());
                }
            }
            if (groupNamesBuilder.length() > 0) {
                you_are_in_team = getString(R.string.you_are_in, groupNamesBuilder.toString());
                builder.append(you_are_in_team);

                int color = ContextCompat.getColor(getContext(), R.color.sprint_primary);
                // The color span covers the last groupNamesBuilder.length() characters, so it
                // falls on the names only when the formatted string ends with them; for "Red,
                // Blue" it colors the final 9 characters.
                builder.setSpan(new ForegroundColorSpan(color),
                        builder.length() - groupNamesBuilder.length(),
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    /**
     * Builds the how-to sentence from the competition kind, the challenge unit and its missions.
     * It returns "" for a push challenge or before the competition loads, and the About screen
     * reuses its result.
     */
    final String buildHowToText() {
        if (!isPushChallenge) {
            StringBuilder builder = new StringBuilder("");
            if (competition != null) {
                if (competition.getGroups() != null) {
                    builder.append(getString(R.string.challenge_how_to_group_1));
                    builder.append(" ");
                    String unit = challenge.getUnit();

                    // The kicks wording is the default, used for a null unit and for any unit
                    // other than count, meter or sec.
                    String reference = getString(R.string.challenge_how_to_group_2_kicks);
                    if (unit != null) {
                        switch (unit) {
                            case "count":
                                reference = getString(R.string.challenge_how_to_group_2_count);
                                break;
                            case "meter":
                                reference = getString(R.string.challenge_how_to_group_2_distance);
                                break;
                            case "sec":
                                reference = getString(R.string.challenge_how_to_group_2_time);
                                break;
                        }
                    }
                    builder.append(reference);
                } else if (competition.getBot() != null && competition.getUsers() != null && competition.getUsers().size() == 2) {
                    builder.append(getString(R.string.challenge_how_to_bot));
                } else {
                    builder.append(getString(R.string.challenge_how_to_individual_1));
                    builder.append(" ");
                    String unit = challenge.getUnit();

                    String reference = getString(R.string.challenge_how_to_individual_2_kicks);
                    if (unit != null) {
                        switch (unit) {
                            case "count":
                                reference = getString(R.string.challenge_how_to_individual_2_count);
                                break;
                            case "meter":
                                reference = getString(R.string.challenge_how_to_individual_2_distance);
                                break;
                            case "sec":
                                reference = getString(R.string.challenge_how_to_individual_2_time);
                                break;
                        }
                    }
                    builder.append(reference);
                }

                if (challenge.getMissionIds() != null && challenge.getMissionIds().size() > 0) {
                    StringBuilder missions = new StringBuilder();
                    final String AND = getString(R.string.and);
                    // Names are joined with commas, and the and-word goes before the last one:
                    // missions A, B, C give "A, B, and C", two give "A, and B", one gives "A".
                    for (int i = 0; i < challenge.getMissionIds().size(); i++) {
                        if (challenge.getMissionIds().size() > 1 && i == challenge.getMissionIds().size() - 1) {
                            missions.append(AND);
                            missions.append(" ");
                        }
                        missions.append(MissionDao.getById(challenge.getMissionIds().get(i)).getName());
                        if (i != challenge.getMissionIds().size() - 1) {
                            missions.append(", ");
                        }
                    }
                    builder.append(" ");
                    // The quantity string chooses its plural form from the mission count and
                    // inserts the joined names.
                    builder.append(getResources().getQuantityString(R.plurals.challenge_how_to_3, challenge.getMissionIds().size(), missions.toString()));
                }

                // Only group competitions end with the wins text.
                if (competition.getGroups() != null) {
                    builder.append(" ");
                    builder.append(getString(R.string.wins));
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Sets the countdown text and color from the challenge dates; does nothing for a push
     * challenge, which has no dates yet.
     */
    final void updateTimeLeft() {
        if (!isPushChallenge) {
            long millisLeft = challenge.getEndDate().getValue() - System.currentTimeMillis();
            // Once the end date has passed, formatTimeRemaining supplies the text and it is drawn
            // in sprint_primary.
            if (millisLeft <= 0) {
                countdownView.setTextColor(ContextCompat.getColor(getContext(), R.color.sprint_primary));

                countdownView.setText(ChallengeUtils.formatTimeRemaining(getContext(), challenge.getStartDate().getValue(), challenge.getEndDate().getValue()));
            } else {
                // For an ongoing challenge with under 48 hours (172,800,000 ms) left, the exact
                // time is shown as hours, minutes and seconds, and hours can exceed 24: 90,061,000
                // ms gives 90061 s and "25:01:01".
                if (ChallengeUtils.challengeStatus(challenge.getStartDate().getValue(), challenge.getEndDate().getValue()) == ChallengeStatus.ONGOING &&
                        millisLeft < (48 * 60 * 60 * 1000)) {
                    long secondsLeft = millisLeft / 1000;
                    String secondsLeftText = String.format("%02d:%02d:%02d", secondsLeft / 3600, (secondsLeft / 60) % 60, secondsLeft % 60);

                    countdownView.setText(getString(R.string.time_left,
                            secondsLeftText));
                } else {
                    // Used when the challenge is not ongoing or has 48 hours or more left.
                    String remainingText = ChallengeUtils.formatTimeRemaining(getContext(), challenge.getStartDate().getValue(), challenge.getEndDate().getValue());

                    countdownView.setText(remainingText);
                }
                // Set to black on every tick while time remains.
                countdownView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }
    }

    private void startTimer() {
        // Runs the first tick at once; the runnable then reposts itself every second.
        handler.post(updateRunnable);
    }

    private void stopTimer() {
        handler.removeCallbacks(updateRunnable);
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_challenge, menu);
    }

    @Override
    public void onPrepareOptionsMenu (Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Invite and Leave stay hidden here; About appears only once the competition has loaded,
        // and the invalidateOptionsMenu call in the callback runs this check again.
        menu.findItem(R.id.menu_invite).setVisible(false);
        menu.findItem(R.id.menu_leave).setVisible(false);
        menu.findItem(R.id.menu_about).setVisible(competition != null);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == R.id.menu_about) {
            // Passes the current how-to text, so it reflects the loaded competition.
            listener.showFragment(ChallengeAboutFragment.newInstance(challenge, buildHowToText()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        // Only the push flag is saved; challenge and competition are not, and onCreate rebuilds
        // challenge from the arguments.
        outState.putBoolean(SAVED_STATE_PUSH, isPushChallenge);

        super.onSaveInstanceState(outState);
    }
}
