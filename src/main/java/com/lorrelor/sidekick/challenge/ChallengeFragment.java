/*
 * Shows one challenge: a header with image, goal, time left, prize and the viewer's progress ring,
 * above a participant leaderboard that can be filtered to friends. The challenge arrives either as
 * a full object serialized to JSON or as a push payload holding only id, name and type. A push
 * copy gets no options menu, and bindData leaves the header untouched while fromPush is set.
 * onViewCreated builds the header, then loadUsers fetches the leaderboard, sorts it by rank, feeds
 * the adapter through updateAdapter and rebinds the header. Join, decline, leave and invite each
 * show a loading dialog and call the API with a separate callback object.
 */
package com.lorrelor.sidekick.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.activities.FriendsActivity;
import com.lorrelor.sidekick.adapter.ParticipantAdapter;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.models.notification.PushChallenge;
import com.lorrelor.sidekick.receivers.NotificationReceiver;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.ChallengeStatus;
import com.lorrelor.sidekick.feed2.ChallengeUtils;
import com.lorrelor.sidekick.widgets.ProgressCircle;

import is.sidekick.app.sidekickendpoint.model.ChallengeFriendsInput;
import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.ChallengeUserOutput;
import is.sidekick.app.sidekickendpoint.model.ExternalUserInput;
import is.sidekick.app.sidekickendpoint.model.LeaderboardOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import de.greenrobot.event.EventBus;

public class ChallengeFragment extends ThemedFragment {

    /**
     * The challenge being shown; onCreate fills it from saved state or the arguments, and for a
     * push it starts as a partial copy with only id, name and type set.
     */
    ChallengeOutput challenge;
    /**
     * True while challenge is that partial push copy; bindData does nothing and the options menu
     * is off while it is set, and the flag is saved across recreation.
     */
    boolean fromPush;

    private ProgressCircle progressCircle;
    private ImageView image;
    private TextView name, description, prize;
    private FrameLayout prizeContainer;
    private TextView timeLeft;
    private TextView goal;
    private TextView leaderboard;
    private TextView done, doneHeader, toGo, toGoHeader, completed, rank;
    Button joinButton;
    private LinearLayout statusLayout;
    private View statusDivider;
    LinearLayout inviteLayout;

    private TextView friendsToggle;
    CheckBox friendsCheckBox;

    /**
     * Created once per fragment instance in onViewCreated, so a view rebuilt for the same instance
     * keeps its participants without reloading.
     */
    ParticipantAdapter adapter;
    private Dialog progressDialog;

    SwipeRefreshLayout swipeRefresh;

    /**
     * Mirrors the friends checkbox and restores it when the view is rebuilt; updateAdapter reads
     * the checkbox itself, not this field.
     */
    boolean friendsOnly;

    /**
     * Both leaderboard lists, each sorted by userComparator; it starts as two empty lists so
     * updateAdapter has something to show before the first load.
     */
    LeaderboardOutput leaderboardData;

    private RelativeLayout completedLayout;

    /**
     * Sorts by ascending rank with null ranks last, e.g. ranks 3, null, 1 become 1, 3, null.
     */
    Comparator<? super ChallengeUserOutput> userComparator = new Comparator<ChallengeUserOutput>() {
        @Override
        public int compare(ChallengeUserOutput lhs, ChallengeUserOutput rhs) {
            // Two null ranks compare equal; a null left rank goes after any ranked user.
            if (lhs.getRank() == null) {
                return rhs.getRank() == null ? 0 : 1;
            }
            if (rhs.getRank() == null) {
                return -1;
            }
            return lhs.getRank() - rhs.getRank();
        }
    };

    /**
     * Builds the fragment for a full challenge, passed as JSON and parsed back in onCreate.
     */
    public static ChallengeFragment newInstance(ChallengeOutput challenge) {
        ChallengeFragment fragment = new ChallengeFragment();

        Bundle bundle = new Bundle();
        bundle.putString("bundle.challenge", SidekickUtils.toJson(challenge));
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Builds the fragment from a push payload; onCreate turns it into a partial ChallengeOutput
     * and sets fromPush.
     */
    public static ChallengeFragment newInstance(PushChallenge challenge) {
        ChallengeFragment fragment = new ChallengeFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle.challenge_push", challenge);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A push copy is not saved, since onCreate can rebuild it from the arguments; saving the
        // flag keeps fromPush correct after recreation.
        if (!fromPush) {
            outState.putString("saved_state.challenge", SidekickUtils.toJson(challenge));
        }
        outState.putBoolean("saved_state.push", fromPush);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is read first, so a challenge saved there is used instead of the one in the
        // arguments.
        if (savedInstanceState != null) {
            fromPush = savedInstanceState.getBoolean("saved_state.push");
            if (savedInstanceState.getString("saved_state.challenge") != null) {
                challenge = SidekickUtils.fromJson(savedInstanceState.getString("saved_state.challenge"), ChallengeOutput.class);
            }
        }

        if (challenge == null) {
            // With no saved challenge, a push payload in the arguments is used first, otherwise
            // the JSON from the other factory.
            if (getArguments().getParcelable("bundle.challenge_push") != null) {
                PushChallenge pushChallenge = getArguments().getParcelable("bundle.challenge_push");

                challenge = new ChallengeOutput();
                assert pushChallenge != null;
                challenge.setChallengeId(pushChallenge.getId());
                challenge.setName(pushChallenge.getName());
                challenge.setType(pushChallenge.getType());
                fromPush = true;
            } else {
                challenge = SidekickUtils.fromJson(getArguments().getString("bundle.challenge"), ChallengeOutput.class);
            }
        }

        // Records the id as seen; ChallengeLoadCallback builds its set of unseen ids from these
        // records.
        ChallengeUtils.markChallengeSeen(getActivity().getApplicationContext(), challenge.getChallengeId());

        // The partial push copy has no dates or status, which onPrepareOptionsMenu reads, so no
        // menu is offered for it.
        setHasOptionsMenu(!fromPush);

        // Only a fresh instance gets the empty lists; an instance kept on the back stack keeps its
        // loaded lists.
        if (leaderboardData == null) {
            leaderboardData = new LeaderboardOutput();
            leaderboardData.setLeaderboard(new ArrayList<ChallengeUserOutput>());
            leaderboardData.setLeaderboardFriends(new ArrayList<ChallengeUserOutput>());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title and colour come back after returning from another
        // screen.
        EventBus.getDefault().post(new ColorLabel(getString(R.string.open_challenge), ContextCompat.getColor(getContext(), R.color.sprint_primary)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflater = createThemedInflater(1);

        return inflater.inflate(R.layout.fragment_challenge, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView listView = view.findViewById(R.id.listview_challenge);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition goes through the list's header wrapper, so positions already
                // count the two headers; a profile opens only for a row whose user has an id.
                ChallengeUserOutput participant = (ChallengeUserOutput) parent.getItemAtPosition(position);
                if (participant != null && participant.getUser().getUserId() != null) {
                    getFragmentManager().beginTransaction().replace(R.id.framelayout_main,
                            ProfileFragment.newInstance(participant.getUser()), ProfileFragment.class.getSimpleName())
                            .addToBackStack(null)
                            .commit();
                }
            }
        });

        inviteLayout = view.findViewById(R.id.linearlayout_challenge_invite);

        swipeRefresh = view.findViewById(R.id.swiperefreshlayout_challenge);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.sprint_primary));

        // The challenge details sit in a non-selectable list header so they scroll together with
        // the participants.
        View headerView = createThemedInflater(1).inflate(R.layout.header_challenge, listView, false);
        listView.addHeaderView(headerView, null, false);

        // A plain spacer of half_margin height, also non-selectable, separates the header from the
        // first participant.
        View dividerView = new View(getActivity());
        dividerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.half_margin)));
        listView.addHeaderView(dividerView, null, false);

        progressCircle = headerView.findViewById(R.id.progresscircle_challenge);

        image = headerView.findViewById(R.id.imageview_challenge_image);
        name = headerView.findViewById(R.id.textview_challenge_name);
        description = headerView.findViewById(R.id.textview_challenge_description);
        prize = headerView.findViewById(R.id.textview_challenge_prize);
        prizeContainer = headerView.findViewById(R.id.framelayout_challenge_prize_container);
        timeLeft = headerView.findViewById(R.id.textview_challenge_time_left);
        goal = headerView.findViewById(R.id.textview_challenge_goal);

        completedLayout = headerView.findViewById(R.id.relativelayout_completed);
        leaderboard = headerView.findViewById(R.id.textview_challenge_leaderboard);
        friendsToggle = headerView.findViewById(R.id.textview_challenge_friends_toggle);
        done = headerView.findViewById(R.id.textview_challenge_done);
        toGo = headerView.findViewById(R.id.textview_challenge_to_go);
        completed = headerView.findViewById(R.id.textview_challenge_completed);
        rank = headerView.findViewById(R.id.textview_challenge_rank);
        joinButton = headerView.findViewById(R.id.button_challenge_join);

        statusLayout = headerView.findViewById(R.id.linearlayout_challenge_status);
        statusDivider = headerView.findViewById(R.id.view_challenge_status_divider);

        friendsCheckBox = headerView.findViewById(R.id.checkbox_challenge);

        doneHeader = view.findViewById(R.id.textview_challenge_done_header);
        toGoHeader = view.findViewById(R.id.textview_challenge_to_go_header);

        // Stays hidden for a push copy, because bindData changes nothing while fromPush is set.
        joinButton.setVisibility(View.GONE);

        // The name is set here because a push copy has it, while bindData fills the rest only for
        // a full challenge.
        name.setText(challenge.getName());

        // The join button joins; the invite banner's decline button declines.
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinChallenge();
            }
        });

        // The state is restored before the listener is attached, so restoring it does not trigger
        // updateAdapter.
        friendsCheckBox.setChecked(friendsOnly);
        friendsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                friendsOnly = isChecked;
                updateAdapter();
            }
        });

        // Binds without animation since the view is new; loadUsers later rebinds with animation.
        bindData(false);

        // Only the first view of this instance creates the adapter and starts a load; later views
        // reuse the adapter and its rows.
        if (adapter == null) {
            adapter = new ParticipantAdapter(getActivity(), challenge);
            // Posted so the refresh indicator is switched on after the layout pass; loadUsers
            // switches it off again.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(true);
                }
            });
            // A push copy first needs the full challenge, so ChallengeFragment$13 fetches that and
            // then the participant list.
            if (fromPush) {
                SidekickApi.getInstance().getChallenge(challenge.getChallengeId(), new ChallengeFragment$13(this));
            } else {
                loadUsers();
            }
        }
        listView.setAdapter(adapter);

        // Pull-to-refresh reloads only the leaderboard, then rebinds the header from the current
        // challenge.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUsers();
            }
        });
    }

    /**
     * Classifies the challenge by its start and end values through ChallengeUtils; it needs both
     * dates, which a push copy lacks.
     */
    final ChallengeStatus getChallengeState() {
        return ChallengeUtils.challengeStatus(challenge.getStartDate().getValue(), challenge.getEndDate().getValue());
    }

    /**
     * Disables the join button so a second request cannot be sent while one is running.
     */
    private void showProgress() {
        progressDialog = SidekickUtils.showLoadingDialog(getContext());

        joinButton.setEnabled(false);
    }

    /**
     * Works when no dialog was shown; the join button is enabled again in every case.
     */
    final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        joinButton.setEnabled(true);
    }

    /**
     * Fetches the leaderboard; on success it sorts both lists, swaps them into the adapter and
     * rebinds the header with animation.
     */
    final void loadUsers() {
        SidekickApi.getInstance().getChallengeLeaderboard(challenge.getChallengeId(), new ResultCallback<LeaderboardOutput>() {
            @Override
            public void onResult(ApiResult<LeaderboardOutput> result) {
                // The indicator is cleared before the isAdded check, so it stops even if the
                // fragment has left.
                swipeRefresh.setRefreshing(false);
                if (!isAdded()) {
                    return;
                }

                // On an error the previous lists stay in place.
                if (result.getError() != null) {
                    return;
                }

                leaderboardData = result.getData();

                if (leaderboardData != null) {
                    Collections.sort(leaderboardData.getLeaderboard(), userComparator);
                    // A missing friends list becomes empty so the sort and the friends filter have
                    // a list to work on.
                    if (leaderboardData.getLeaderboardFriends() == null) {
                        leaderboardData.setLeaderboardFriends(new ArrayList<ChallengeUserOutput>());
                    }

                    Collections.sort(leaderboardData.getLeaderboardFriends(), userComparator);
                }

                updateAdapter();

                bindData(true);

                hideProgress();
            }
        });
    }

    private void loadLeaderboard() {
        SidekickApi.getInstance().getChallenge(challenge.getChallengeId(), new ResultCallback<ChallengeOutput>() {
            @Override
            public void onResult(ApiResult<ChallengeOutput> result) {
                swipeRefresh.setRefreshing(false);
                if (!isAdded()) {
                    return;
                }

                if (result.getError() != null) {
                    return;
                }

                challenge = result.getData();

                updateAdapter();

                fromPush = false;

                bindData(true);

                hideProgress();

                getActivity().invalidateOptionsMenu();
            }
        });
    }

    /**
     * Fills the header from challenge; animate is passed to the progress ring's width and inset
     * changes. Does nothing for a push copy.
     */
    void bindData(boolean animate) {
        if (!fromPush) {
            // myStatus 3 shows the invite banner with the inviter's picture and name and a decline
            // button.
            if (challenge.getMyStatus() != null && challenge.getMyStatus() == 3) {
                inviteLayout.setVisibility(View.VISIBLE);
                // The banner's height is only known after layout, so the listener waits for it,
                // removes itself after its first call, and then sets the list's top padding to
                // that height so the header starts below the banner.
                inviteLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!isAdded()) {
                            return;
                        }

                        int height = inviteLayout.getHeight();
                        // The removal method has a different name before Jelly Bean.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            inviteLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            inviteLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        if (height > 0 && getView() != null) {
                            ListView listView = getView().findViewById(R.id.listview_challenge);
                            listView.setPadding(listView.getPaddingLeft(), height, listView.getPaddingRight(), listView.getPaddingBottom());
                        }
                    }
                });

                UserMiniOutput inviter = challenge.getMyInviter();
                if (inviter != null) {
                    ImageView imageView = inviteLayout.findViewById(R.id.imageview_challenge_invite);
                    ImageLoader.getInstance().displayImage(inviter.getImageHref(), imageView);

                    TextView textView = inviteLayout.findViewById(R.id.textview_challenge_invite);
                    textView.setText(getString(R.string.challenge_invite_banner, inviter.getDisplayName()));
                }

                inviteLayout.findViewById(R.id.imagebutton_challenge_decline).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        declineInvite();
                    }
                });
            } else {
                inviteLayout.setVisibility(View.GONE);
            }

            // The progress ring is clickable only when the challenge lists at least one mission
            // id.
            if (challenge.getMissionIds() != null && challenge.getMissionIds().size() > 0) {
                progressCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ChallengeFragment$3(ChallengeFragment.this).onClick(v);
                    }
                });
            }

            ImageLoader.getInstance().displayImage(challenge.getImageHref(), image, ChallengeUtils.options);
            description.setVisibility(TextUtils.isEmpty(challenge.getShortDescription()) ? View.GONE : View.VISIBLE);
            description.setText(challenge.getShortDescription());
            prizeContainer.setVisibility(TextUtils.isEmpty(challenge.getPrizeDescription()) ? View.GONE : View.VISIBLE);
            prize.setText(challenge.getPrizeDescription());
            goal.setText(challenge.getQuantityDescription());

            ChallengeStatus status = getChallengeState();

            timeLeft.setText(ChallengeUtils.formatTimeRemaining(getActivity().getApplicationContext(),
                    challenge.getStartDate().getValue(), challenge.getEndDate().getValue()));

            // A finished challenge keeps the time text but colours it, and greys the name, goal,
            // description and progress figures.
            if (status == ChallengeStatus.FINISHED) {
                timeLeft.setText(timeLeft.getText());
                timeLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.sprint_primary));

                int newColor = ContextCompat.getColor(getContext(), R.color.gray_aa);
                name.setTextColor(newColor);
                goal.setTextColor(newColor);
                description.setTextColor(newColor);
                done.setTextColor(newColor);
                toGo.setTextColor(newColor);
                doneHeader.setTextColor(newColor);
                toGoHeader.setTextColor(newColor);
            }

            // The join button is hidden for myStatus 2, which onPrepareOptionsMenu counts as
            // member, and for finished challenges.
            joinButton.setVisibility(((challenge.getMyStatus() != null && challenge.getMyStatus() == 2)
                    || status == ChallengeStatus.FINISHED) ? View.GONE : View.VISIBLE);

            leaderboard.setText(getString(R.string.leaderboard_users, challenge.getParticipantCount()));
            // The friends count gains one when myStatus is 2, e.g. 4 friends show as 5.
            friendsToggle.setText(getString(R.string.show_friends_only, challenge.getFriendsCount() + (challenge.getMyStatus() != null && challenge.getMyStatus() == 2 ? 1 : 0)));

            // Members see progress once the challenge has started and placeholders before that;
            // non-members get no ring, completed mark or status row.
            if (challenge.getMyStatus() != null && challenge.getMyStatus() == 2) {
                if (getChallengeState() != ChallengeStatus.UPCOMING) {
                    progressCircle.setCircleWidthAnimated(SidekickUtils.dpToPx(12, getActivity().getApplicationContext()), animate);

                    int outer = getResources().getDimensionPixelSize(R.dimen.challenge_circle_size);
                    // outer divided by the square root of 2 is the side of the square that fits
                    // inside the circle; e.g. outer 200 px gives imageSize 141 and minSpace 29, so
                    // the inset is the larger of 13 dp and 29 px.
                    int imageSize = (int) ((1 / Math.sqrt(2)) * outer);

                    int minSpace = (outer - imageSize) / 2;
                    float spacing = SidekickUtils.dpToPx(13, getActivity().getApplicationContext());
                    if (spacing < minSpace) {
                        spacing = minSpace;
                    }

                    progressCircle.setContentInsetAnimated(spacing, animate);

                    // Fraction of the goal reached, e.g. score 30 of quantity 120 gives 0.25; a
                    // null score counts as 0.
                    float progress = 0;

                    if (challenge.getMyScore() != null) {
                        progress = challenge.getMyScore().intValue();
                    }
                    progress /= challenge.getQuantity();

                    progressCircle.setProgress(progress, ContextCompat.getColor(getContext(), R.color.sprint_primary));
                    done.setText(ChallengeUtils.formatQuantity(getContext(), challenge.getUnit(), challenge.getMyScore()));
                    int left;
                    // Remaining amount, e.g. 120 minus 30 gives 90; a score at or over the goal,
                    // say 150, gives -30, which shows the completed mark and is clamped to 0.
                    left = challenge.getQuantity() - (challenge.getMyScore() != null ? challenge.getMyScore() : 0);
                    if (left <= 0) {
                        completed.setVisibility(View.VISIBLE);
                        completedLayout.setVisibility(View.VISIBLE);
                        left = 0;
                    }
                    toGo.setText(ChallengeUtils.formatQuantity(getContext(), challenge.getUnit(), left));
                    rank.setText(String.valueOf(challenge.getMyRank()));

                    statusLayout.setVisibility(View.VISIBLE);
                    statusDivider.setVisibility(View.VISIBLE);
                } else {
                    progressCircle.setCircleWidthAnimated(0, animate);
                    progressCircle.setContentInsetAnimated(0, animate);

                    // Before the start there is no score, so done, to-go and rank all show the
                    // placeholder string.
                    String placeholderValue = getString(R.string.placeholder_value);

                    done.setText(placeholderValue);
                    toGo.setText(placeholderValue);
                    rank.setText(placeholderValue);
                }
            } else {
                progressCircle.setCircleWidthAnimated(0, animate);
                progressCircle.setContentInsetAnimated(0, animate);
                completed.setVisibility(View.GONE);
                completedLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.GONE);
                statusDivider.setVisibility(View.GONE);
            }
        }
    }

    private void showAbout() {
        // Opens the about screen through the inherited listener.
        listener.showFragment(ChallengeAboutFragment.newInstance(challenge, null));
    }

    /**
     * Chooses the full or friends list from the checkbox, using an empty list if it is missing;
     * adapter must already exist, which onViewCreated ensures before any load.
     */
    final void updateAdapter() {
        if (leaderboardData != null) {
            List<ChallengeUserOutput> leaderboard;
            if (!friendsCheckBox.isChecked()) {
                leaderboard = leaderboardData.getLeaderboard();
            } else {
                leaderboard = leaderboardData.getLeaderboardFriends();
            }

            if (leaderboard == null) {
                leaderboard = new ArrayList<>();
            }

            adapter.setParticipants(leaderboard);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code used when the invite menu item opens FriendsActivity.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Long> ids = (ArrayList<Long>) data.getSerializableExtra("extra.native_result");
            ArrayList<String> ids2 = (ArrayList<String>) data.getSerializableExtra("extra.facebook_result");
            // Nothing is sent unless at least one of the two lists has an id.
            if ((ids != null && ids.size() > 0)
                    || (ids2 != null && ids2.size() > 0)) {
                long challengeId = challenge.getChallengeId();

                ChallengeFriendsInput input = new ChallengeFriendsInput();
                input.setFriendIds(ids);

                // Each string id becomes an ExternalUserInput with external type 1; e.g. two
                // string ids with a null numeric list send friend ids as null and two external
                // entries.
                ArrayList<ExternalUserInput> externals = new ArrayList<>();
                if (ids2 != null) {
                    for (String id : ids2) {
                        ExternalUserInput externalUserInput = new ExternalUserInput();
                        externalUserInput.setExternalId(id);
                        externalUserInput.setExternalType(1);
                        externals.add(externalUserInput);
                    }
                }

                input.setExternalFriendIds(externals);

                // A local dialog, separate from the progressDialog field, handed to the invite
                // callback.
                final Dialog progressDialog = SidekickUtils.showLoadingDialog(getActivity());

                SidekickApi.getInstance().inviteChallengeFriends(challengeId, input, new ChallengeFragment$4(this, progressDialog));
            }
        }
    }

    /**
     * Declines the invite; ChallengeFragment$6 leaves the user outside the challenge.
     */
    final void declineInvite() {
        showProgress();

        SidekickApi.getInstance().removeChallengeUser(challenge.getChallengeId(), new ChallengeFragment$6(this));

        // The banner is hidden at once, without waiting for the request's result.
        inviteLayout.setVisibility(View.GONE);
    }

    /**
     * Joins the challenge; ChallengeFragment$5 adds the user to the standings.
     */
    final void joinChallenge() {
        showProgress();

        SidekickApi.getInstance().updateChallengeUser(challenge.getChallengeId(), new ChallengeFragment$5(this));

        inviteLayout.setVisibility(View.GONE);
    }

    /**
     * Leaving also cancels the two local notifications keyed on the challenge's start and end.
     */
    final void leaveChallenge() {
        showProgress();

        // Each notification id is a date in whole seconds plus 101 for the start or 102 for the
        // end, e.g. a start of 5,000 ms gives 106; the long is cast to int.
        int notificationId = (int) (challenge.getStartDate().getValue() / 1000) + 101;
        NotificationReceiver.cancelNotification(getActivity(), notificationId);
        notificationId = (int) (challenge.getEndDate().getValue() / 1000) + 102;
        NotificationReceiver.cancelNotification(getActivity(), notificationId);

        SidekickApi.getInstance().removeChallengeUser(challenge.getChallengeId(), new ChallengeFragment$6(this));

        // The banner is hidden at once, without waiting for the result.
        inviteLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_challenge, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem menuAbout = menu.findItem(R.id.menu_about);
        MenuItem menuInvite = menu.findItem(R.id.menu_invite);
        MenuItem menuLeave = menu.findItem(R.id.menu_leave);

        // Invite and leave are offered only to members (myStatus 2) of a challenge that has not
        // finished; for them About moves to the overflow, otherwise it stays in the action bar.
        boolean member = challenge.getMyStatus() != null && challenge.getMyStatus() == 2;
        ChallengeStatus status = ChallengeUtils.challengeStatus(challenge.getStartDate().getValue(), challenge.getEndDate().getValue());

        menuAbout.setShowAsAction(member && status != ChallengeStatus.FINISHED ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuInvite.setVisible(member && status != ChallengeStatus.FINISHED);
        menuLeave.setVisible(member && status != ChallengeStatus.FINISHED);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_about:
                showAbout();
                break;
            case R.id.menu_invite:
                // Invite starts FriendsActivity for a result that onActivityResult reads under
                // request code 1000, with the screen's title and colours passed along.
                Intent intent = new Intent(getActivity(), FriendsActivity.class);
                intent.putExtra("extra.title", getString(R.string.challenge_friends));
                intent.putExtra("extra.primary_color", ContextCompat.getColor(getContext(), R.color.sprint_primary));
                intent.putExtra("extra.secondary_color", ContextCompat.getColor(getContext(), R.color.sprint_secondary));
                startActivityForResult(intent, 1000);
                break;
            case R.id.menu_leave:
                leaveChallenge();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
