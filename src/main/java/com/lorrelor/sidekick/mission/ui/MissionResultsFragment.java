/*
 * Shows the outcome of a finished mission and uploads its score. onCreate loads the mission and
 * the parcelled LocalScore from the arguments. onViewCreated binds a first pass of results and,
 * unless saved state says the upload already ran, calls insertScore; on success bindResults runs
 * again with the server's ScoreInsertOutput, which fills the kicks ring, the tracking figures and
 * the history graph. The scoreLoaded flag and the JSON-serialized scoreOutput survive recreation
 * so the score is not inserted twice, and they also decide whether the delete menu item appears
 * and whether deletion is local or remote.
 */
package com.lorrelor.sidekick.mission.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.callbacks.ActionMarker;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.events.ResultEvent;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.profile.TrackResultsFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.services.TrackingService;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.MissionNavigator;
import com.lorrelor.sidekick.feed2.ScoreGraphs;
import com.lorrelor.sidekick.widgets.AutoResizeTextView;
import com.lorrelor.sidekick.widgets.GraphAdapter;
import com.lorrelor.sidekick.widgets.GraphView;
import com.lorrelor.sidekick.widgets.ProgressCircle;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.model.BadgeOutput;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.ScoreInsertOutput;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Sticky ResultEvents are received between onStart and onStop, and the options menu offers done
 * and delete actions.
 */
public class MissionResultsFragment extends ThemedFragment implements ActionMarker {
  ProgressBar progressbar;
  TextView bubbleTextView;
  RelativeLayout resultsLayout;
  FrameLayout graphContainer;
  private GraphView graphView;

  Mission mission;
  LocalScore score;
  ScoreInsertOutput scoreOutput;
  // Whether the score has been submitted
  boolean scoreLoaded;
  /**
   * Graph points built once from the server's previous scores and reused on later binds; they are
   * not saved with instance state, so after recreation they are rebuilt from the restored
   * scoreOutput.
   */
  private ArrayList<ArrayList<GraphAdapter.GraphPoint>> graphSeries;
  MenuItem deleteItem;
  private int primaryColor;
  private int secondaryColor;

  /**
   * The mission is passed by id and looked up again in onCreate, while the score travels whole as
   * a Parcelable.
   */
  public static MissionResultsFragment newInstance(Long missionId, LocalScore score) {
    MissionResultsFragment fragment = new MissionResultsFragment();
    Bundle args = new Bundle();
    args.putLong("bundle.mission_id", missionId);
    args.putParcelable("bundle.score", score);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both colors below depend on the mission's category, so the mission must exist in MissionDao
    // before this fragment is created.
    mission = MissionDao.getById(getArguments().getLong("bundle.mission_id"));
    score = getArguments().getParcelable("bundle.score");
    setHasOptionsMenu(true);
    primaryColor = AppUtils.getPrimaryColor(getContext(), mission.getCategoryId().intValue());
    secondaryColor = AppUtils.getSecondaryColor(getContext(), mission.getCategoryId().intValue());

    // Restoring these two values is what stops onViewCreated from calling insertScore again after
    // a configuration change.
    if (savedInstanceState != null) {
      scoreLoaded = savedInstanceState.getBoolean("saved_state.score");
      if (savedInstanceState.containsKey("saved_state.score_output")) {
        scoreOutput = SidekickUtils.fromJson(savedInstanceState.getString("saved_state.score_output"), ScoreInsertOutput.class);
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is inflated with a category-specific theme rather than the container's own
    // inflater.
    LayoutInflater themedInflater = createThemedInflater(mission.getCategoryId().intValue());
    return themedInflater.inflate(R.layout.fragment_mission_results, container, false);
  }

  @Override
  public void onViewCreated(final View inflated, Bundle savedInstanceState) {
    super.onViewCreated(inflated, savedInstanceState);
    progressbar = (ProgressBar) inflated.findViewById(R.id.progressbar_toolbar_activity_mission_results);
    DrawableCompat.setTint(progressbar.getIndeterminateDrawable(), primaryColor);
    bubbleTextView = (TextView) inflated.findViewById(R.id.textview_results_bubble);
    resultsLayout = (RelativeLayout) inflated.findViewById(R.id.relativelayout_mission_results);
    graphContainer = (FrameLayout) inflated.findViewById(R.id.framelayout_graph_container);
    graphView = (GraphView) inflated.findViewById(R.id.graphview_results);
    // Installs an empty adapter so the graph has something to draw before any previous scores
    // arrive; updateGraph later replaces it.
    graphView.setAdapter(new GraphAdapter(mission, new ArrayList<ArrayList<GraphAdapter.GraphPoint>>()));

    View gradientView = inflated.findViewById(R.id.view_graph_gradient);
    if (mission.getCustomId() == 1511) {
      gradientView.setBackgroundResource(R.drawable.graph_gradient);
    } else if (mission.getCustomId() == 1512 || mission.getCustomId() == 1513) {
      gradientView.setBackgroundResource(R.drawable.graph_gradient_inverse);
    } else if (mission.getTypeId() == 206) {
      // Repeating red, green and yellow gradient
      PaintDrawable drawable = new PaintDrawable();
      drawable.setShape(new RectShape());
      // The shader is created from the view's actual size, so the gradient is rebuilt whenever the
      // background is resized.
      drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
        @Override
        public Shader resize(int width, int height) {
          int red = Color.parseColor("#f90611");
          int green = Color.parseColor("#2e7941");
          int yellow = Color.parseColor("#f5df03");
          // A null positions array spreads the five colors evenly along the diagonal from the
          // top-left to the bottom-right corner, and REPEAT tiles the pattern past those bounds.
          return new LinearGradient(0, 0, width, height,
              new int[]{red, green, yellow, green, red}, null, Shader.TileMode.REPEAT);
        }
      });
      gradientView.setBackgroundDrawable(drawable);
    } else {
      gradientView.setVisibility(View.GONE);
    }

    resultsLayout.setVisibility(View.GONE);
    graphContainer.setVisibility(View.VISIBLE);

    // This first bind usually runs with scoreOutput still null, so the bubble stays hidden and the
    // ring shows "-%" until the upload answers.
    bindResults(inflated);

    if (!scoreLoaded) {
      progressbar.setVisibility(View.VISIBLE);
      // The callback can arrive after the fragment is detached, so the shared fields are updated
      // first and the views are only touched while isAdded() holds.
      SidekickApi.getInstance().insertScore(score, new ResultCallback<ScoreInsertOutput>() {
        @Override
        public void onResult(ApiResult<ScoreInsertOutput> result) {
          if (result.getError() == null) {
            scoreOutput = result.getData();
          }
          // Set even when the request fails, so a recreated fragment shows the results without
          // retrying the insert and the delete item becomes available.
          scoreLoaded = true;
          if (isAdded()) {
            progressbar.setVisibility(View.GONE);

            if (result.getError() == null) {
              bindResults(inflated);
            } else {
              // Unless the results layout is already showing, fadeView is called on both the graph
              // container and the results layout before the red error bubble is shown.
              if (resultsLayout.getVisibility() != View.VISIBLE) {
                SidekickUtils.fadeView(graphContainer, true);
                SidekickUtils.fadeView(resultsLayout, false);
              }

              bubbleTextView.setText(R.string.error_mission_results);
              bubbleTextView.setVisibility(View.VISIBLE);
              // mutate() keeps the red filter on this bubble's drawable from spreading to other
              // users of the same background resource.
              bubbleTextView.getBackground().mutate().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            }

            // The menu may not exist yet; onCreateOptionsMenu reads scoreLoaded itself when it is
            // created later.
            if (deleteItem != null) {
              deleteItem.setVisible(true);
            }
          }
        }
      });
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A score with exactly one mission id shows that mission's name; two or more are labelled with
    // the workout string.
    int multiEx = score.getScore().getMissionIds().size();
    String name = multiEx == 1 ? mission.getName() : getString(R.string.workout);
    EventBus.getDefault().post(new ColorLabel(name, primaryColor));
  }

  @Override
  public void onStart() {
    super.onStart();
    SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_results));
    // Sticky registration also delivers the latest ResultEvent posted before this fragment
    // started.
    EventBus.getDefault().registerSticky(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Only event code 2 is handled, and its payload must be a Long badge id or the cast fails.
   */
  public void onEventMainThread(ResultEvent event) {
    if (!isAdded() || getView() == null) return;
    if (event.code == 2) {
      final long badgeId = (Long) event.payload;
      // The badge is fetched first; the stored list is only edited and the dialog only shown when
      // that fetch succeeds.
      SidekickApi.getInstance().getBadge(badgeId, new ResultCallback<BadgeOutput>() {
        @Override
        public void onResult(ApiResult<BadgeOutput> result) {
          if (!isAdded()) return;
          if (result.getError() == null) {
            SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getContext());
            String pushBadges = preferences.getString(getString(R.string.sp_usr_push_badge), "[]");
            try {
              // Rebuilds the saved id list without every occurrence of this badge; for [5, 9, 5]
              // and badge 5 the stored value becomes [9]. If the stored text is not valid JSON the
              // preference is left unchanged but the dialog is still shown.
              JSONArray badges = new JSONArray(pushBadges);
              JSONArray result2 = new JSONArray();
              for (int i = 0; i < badges.length(); i++) {
                long unlock = badges.getLong(i);
                if (unlock == badgeId) {
                  continue;
                }

                result2.put(unlock);
              }
              preferences
                .edit()
                .putString(getString(R.string.sp_usr_push_badge), result2.toString())
                .apply();
            } catch (JSONException e) {
              e.printStackTrace();
            }

            BadgeOutput badge = result.getData();
            SidekickUtils.showBadgeDialog(getActivity(), badge);
          }
        }
      });
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.fragment_mission_results, menu);
    deleteItem = menu.findItem(R.id.menu_delete);
    // Delete stays hidden until the insert attempt has finished, so it never runs against an
    // upload still in progress.
    deleteItem.setVisible(scoreLoaded);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("saved_state.score", scoreLoaded);
    if (scoreOutput != null) {
      // ScoreInsertOutput is stored as a JSON string and read back with SidekickUtils.fromJson in
      // onCreate.
      outState.putString("saved_state.score_output", SidekickUtils.toJson(scoreOutput));
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == R.id.menu_done) {
      // Done and every delete outcome end with this same listener call, so all of them leave the
      // screen the same way.
      listener.setEnabled(true);
      return true;
    } else if (item.getItemId() == R.id.menu_delete) {
      AlertDialog alert = new AlertDialog.Builder(getActivity())
          .setTitle(R.string.are_you_sure)
          .setMessage(R.string.delete_mission_message)
          .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // A null scoreOutput here means the insert failed, since delete is only visible
              // after it finished, so only a locally stored copy is removed, and only when the
              // score has a positive local id.
              if (scoreOutput == null) {
                if (score.getLocalId() > 0) {
                  ScoreStore.deleteScore(score.getLocalId());
                }
                listener.setEnabled(true);
              } else {
                // Cloud delete and quit
                final Dialog dialog2 = SidekickUtils.showLoadingDialog(getActivity());
                // Uses the id the server returned from insertScore; the loading dialog blocks
                // further input until the request answers.
                SidekickApi.getInstance().removeScore(scoreOutput.getScore().getScoreId().longValue(), new ResultCallback<Void>() {
                  @Override
                  public void onResult(ApiResult<Void> result) {
                    if (!isAdded()) return;
                    dialog2.dismiss();
                    if (result.getError() == null) {
                      // Quit
                      listener.setEnabled(true);
                    } else {
                      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                      builder.setTitle(R.string.error);
                      builder.setMessage(R.string.error_delete_mission);
                      // Even when remote deletion fails, acknowledging the error still leaves the
                      // screen.
                      builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                          listener.setEnabled(true);
                        }
                      });
                      builder.create().show();
                    }
                  }
                });
              }
            }
          })
          .setNegativeButton(R.string.cancel, null)
          .create();
      alert.show();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void bindResults(final View inflated) {
    // Type 202 missions get the extra tracking section and map button; other types skip straight
    // to the shared kicks display.
    if (mission.getTypeId() == 202) {
      // Show tracking messaging and bind tracking results
      inflated.findViewById(R.id.linearlayout_mission_results_tracking).setVisibility(View.VISIBLE);
      ImageButton mapButton = (ImageButton) inflated.findViewById(R.id.button_mission_results_map);
      mapButton.setVisibility(View.VISIBLE);
      mapButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The GPX text is read when the button is tapped, and a missing value only shows a toast
          // instead of opening the track view.
          String gpsData = score.getScore().getGpx().getValue();
          if (gpsData != null) {
            // The fourth argument is the product of the first two score values, the same product
            // used as distanceMeters below, and the fifth is the second value alone.
            listener.showFragment(TrackResultsFragment.newInstance(gpsData, 102, mission.getCustomId(), score.getScore().getValue().get(0) * score.getScore().getValue().get(1), score.getScore().getValue().get(1)));
          } else {
            Toast.makeText(getActivity(), R.string.error_gps_data, Toast.LENGTH_LONG).show();
          }
        }
      });

      boolean showKmh = SidekickUtils.getDefaultPreferences(getContext()).getBoolean(getString(R.string.sp_usr_tracking_speed), false);
      // Custom id 1202 always shows km/h regardless of the user's preference.
      if (mission.getCustomId() == 1202) {
        showKmh = true;
      }

      TextView speedLabel = (TextView) inflated.findViewById(R.id.textview_mission_results_speed_header);
      speedLabel.setText(showKmh ? R.string.average_speed : R.string.average_pace);

      // The timing figures are filled in only after a successful upload, even though they come
      // from the local score values.
      if (scoreOutput != null) {
        TextView timeTextView = (TextView) inflated.findViewById(R.id.textview_mission_results_time);
        TextView distanceTextView = (TextView) inflated.findViewById(R.id.textview_mission_results_distance);
        TextView speedTextView = (TextView) inflated.findViewById(R.id.textview_mission_results_speed);

        List<Double> values = score.getScore().getValue();
        double ms = values.get(0);
        double cs = values.get(1);
        // With values 2.5 and 600 the distance is 1500 m, and the second value doubles as the
        // duration in seconds.
        double distanceMeters = ms * cs;
        int seconds = (int) cs;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        // For 3725 seconds: hours 1, minutes 3725/60 = 62, 62 % 60 = 2, seconds 5, shown as
        // "01:02:05"; under an hour the hours part is left out, as in "10:00".
        seconds = seconds % 60;

        StringBuilder timeBuilder = new StringBuilder();
        if (hours > 0) {
          timeBuilder.append(String.format("%02d:", hours));
        }
        timeBuilder.append(String.format("%02d:%02d", minutes, seconds));
        timeTextView.setText(timeBuilder.toString());

        if (showKmh) {
          // Kilometers per hour
          speedTextView.setText(String.format("%.1f km/h", ms * 3.6));
        } else {
          // Pace as minutes and seconds
          double pace = TrackingService.toPace(ms);
          int paceMin = (int) pace;
          // The fractional part of the pace becomes seconds, so a pace of 5.25 shows as "05:15";
          // the seconds are truncated, not rounded.
          int paceSec = (int) (60 * (pace - paceMin));
          speedTextView.setText(String.format("%02d:%02d", paceMin, paceSec));
        }

        distanceTextView.setText(String.format("%.0f m", distanceMeters));
        // The strict comparison keeps exactly 1000 m shown as "1000 m", while 1500 m is replaced
        // with "1.5 km".
        if (distanceMeters > 1000) {
          distanceTextView.setText(String.format("%.1f km", distanceMeters / 1000));
        }
      }
    }

    String message = pickBubbleMessage();
    bubbleTextView.setText(message);
    // The bubble text is picked again on every bind but only shown once a server result exists.
    bubbleTextView.setVisibility(scoreOutput == null ? View.GONE : View.VISIBLE);

    final ProgressCircle ringProgressBar = (ProgressCircle) inflated.findViewById(R.id.progresscircle_results);
    ringProgressBar.setTopText(getString(R.string.daily_dose));
    ringProgressBar.setBottomText("-%");
    ringProgressBar.setBackgroundPaintColor(Color.argb(255, 239, 239, 239));
    // Kicks reporting stuff
    AutoResizeTextView previousTextView = (AutoResizeTextView) inflated.findViewById(R.id.textview_results_previous);
    previousTextView.setMinTextSize(10);
    previousTextView.setText(getString(R.string.previous_kicks, AppUtils.getCategoryName(getContext(), mission.getCategoryId())));

    View previousView = inflated.findViewById(R.id.view_results_previous);
    View kicksView = inflated.findViewById(R.id.view_results_kicks);
    // mutate() gives each legend swatch its own drawable state so the two tints don't overwrite
    // each other.
    previousView.getBackground().mutate().setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
    kicksView.getBackground().mutate().setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);

    if (scoreOutput != null) {
      int missionKicks = scoreOutput.getScore().getKicks();
      int totalKicks = scoreOutput.getCategoryScore();
      // The category total already includes this mission's kicks, so subtracting them gives the
      // earlier part of the ring.
      int previousKicks = totalKicks - missionKicks;
      int dailyGoal = MissionNavigator.getDailyGoalValue(getContext(), mission.getCategoryId().intValue());

      ringProgressBar.setStrokeCap(Paint.Cap.BUTT);
      // With a total of 60, 20 mission kicks and a goal of 100, the ring spans 0.4 to 0.6 in two
      // colors and the text reads "60%". These ratios assume a positive daily goal.
      ringProgressBar.animateRange((float) previousKicks/dailyGoal, primaryColor, (float) totalKicks/dailyGoal, secondaryColor);

      ringProgressBar.setBottomText(String.format("%.0f%%", 100.f * totalKicks / dailyGoal));

      TextView previousKicksTextView = (TextView) inflated.findViewById(R.id.textview_results_previous_kicks);
      TextView missionKicksTextView = (TextView) inflated.findViewById(R.id.textview_results_mission_kicks);
      TextView bonusKicksTextView = (TextView) inflated.findViewById(R.id.textview_results_mission_kicks_bonus);
      previousKicksTextView.setText(String.valueOf(previousKicks));
      missionKicksTextView.setText(String.valueOf(scoreOutput.getScore().getKicks()));

      Integer bonus = scoreOutput.getScore().getBonusKicks();
      // getBonusKicks is nullable, so bonus text appears only for a present value above zero;
      // otherwise the view keeps the visibility set in the layout.
      if (bonus != null && bonus > 0) {
        bonusKicksTextView.setVisibility(View.VISIBLE);
        bonusKicksTextView.setText(getResources().getQuantityString(R.plurals.bonus_kicks, bonus, bonus));
        bonusKicksTextView.setTextColor(primaryColor);
      }

      // Cheat message when reaching three times the daily goal
      if (totalKicks == dailyGoal * 3 && mission.getCategoryId() != 101) {
        String cheatMessage;
        if (mission.getCategoryId() == 102) {
          cheatMessage = getString(R.string.cheat_move);
        } else {
          cheatMessage = getString(R.string.cheat_zen);
        }
        SidekickUtils.showCommonDialog(getActivity(), primaryColor, cheatMessage, -1);
      }

      if (!SidekickUtils.isEmpty(scoreOutput.getPreviousScores())) {
        // The cache keeps the second bind after a successful upload from rebuilding points that
        // already exist.
        if (graphSeries == null) {
          // More than one mission id marks the score as a multi-exercise result when the points
          // are built.
          boolean multiExercise = score.getScore().getMissionIds().size() > 1;
          graphSeries = ScoreGraphs.buildGraphPoints(getContext(), mission, multiExercise, scoreOutput.getPreviousScores());
        }

        updateGraph();
      }
    }
  }

  private void updateGraph() {
    // A fresh adapter is set instead of changing the existing one, so the graph redraws from the
    // cached series.
    graphView.setAdapter(new GraphAdapter(mission, graphSeries));
  }

  private String pickBubbleMessage() {
    String[] messages =  getResources().getStringArray(R.array.bubble_messages);
    Random randomGenerator = new Random();
    // nextInt needs a non-empty array, so bubble_messages must hold at least one entry.
    int index = randomGenerator.nextInt(messages.length);
    return messages[index];
  }
}
