/*
 * Shows the missions of one category as a sectioned list under a themed header with a daily-dose
 * progress ring. newInstance stores the category in the arguments and onCreate reads it back.
 * onViewCreated then builds the adapter and header, starts a user-score request and restarts
 * loader 0. onCreateLoader queries the content provider for the category's missions, and
 * loadMissions sorts the returned rows into per-section lists, adds missions built in code for
 * categories 102 and 104, and hands the ordered map to the adapter. While started, the fragment
 * listens for SyncEvent on the default EventBus and then reloads completed missions and the
 * loader; onResume also reloads completed missions.
 */
package com.lorrelor.sidekick.mission.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrelor.sidekick.adapter.MissionClickListener;
import com.lorrelor.sidekick.adapter.MissionGridAdapter;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.SidekickContentProvider;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.events.SyncEvent;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.MissionNavigator;
import com.lorrelor.sidekick.widgets.ProgressCircle;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.UserScoreOutput;

import java.util.ArrayList;
import java.util.LinkedHashMap;

// Missions for category
public class MissionListFragment extends ThemedFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Ring in the list header; set in onViewCreated and updated later from the user-score
     * callback.
     */
    ProgressCircle progressCircle;
    /**
     * Category id read from the arguments in onCreate; it drives the theme, header, query filter
     * and sectioning. Values 101 to 104 have their own branches; any other value falls through
     * every switch.
     */
    int category;

    /**
     * Created in onViewCreated, so onResume, onEvent and onActivityResult rely on the view having
     * been created first.
     */
    private MissionGridAdapter missionAdapter;

    /**
     * The category goes into the arguments bundle so it survives fragment recreation; onCreate
     * reads it back under the same key.
     */
    public static MissionListFragment newInstance(int category) {
        MissionListFragment fragment = new MissionListFragment();

        Bundle args = new Bundle();
        args.putInt("bundle.category", category);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key written by newInstance, so the fragment has to be created through
        // newInstance for a category to be found here.
        category = getArguments().getInt("bundle.category");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stays null for categories outside 101 to 104 and is then passed as is into the tracked
        // screen name.
        String categoryName = null;
        switch(category) {
            case 101:
                categoryName = "Food";
                break;
            case 102:
                categoryName = "Move";
                break;
            case 103:
                categoryName = "Mind";
                break;
            case 104:
                categoryName = "Clinic";

                // For category 104 only, the medical dialog is shown at most once: the preference
                // flag is checked, then written with apply before the dialog opens, so later
                // visits skip it.
                SharedPreferences sharedPreferences = SidekickUtils.getDefaultPreferences(getContext());
                if(!sharedPreferences.getBoolean(getString(R.string.sp_usr_medical_dialog), false)) {
                    sharedPreferences.edit()
                            .putBoolean(getString(R.string.sp_usr_medical_dialog), true)
                            .apply();

                    SidekickUtils.showCommonDialog(getContext(), ContextCompat.getColor(getContext(), R.color.medical_primary), getString(R.string.medical_dialog), -1);
                }

                break;
        }

        // Google Analytics
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_list, categoryName));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Announces the category's name and primary colour on the default bus each time the
        // fragment resumes.
        EventBus.getDefault().post(new ColorLabel(AppUtils.getCategoryName(getActivity(), category), AppUtils.getPrimaryColor(getActivity(), category)));

        // Load finished missions
        missionAdapter.loadCompletedMissions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with an inflater themed for the category; attachToRoot is false because the
        // fragment manager attaches the returned view.
        View view = createThemedInflater(category).inflate(R.layout.fragment_mission_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView lvMissionList = (ListView) view.findViewById(R.id.listview_mission_list);

        // The adapter also gets the category; a click hands the mission to
        // MissionNavigator.openMission together with this fragment.
        missionAdapter = new MissionGridAdapter(getActivity(), category);
        missionAdapter.setListener(new MissionClickListener() {
            @Override
            public void onMissionClick(Mission mission) {
                MissionNavigator.openMission(getActivity(), MissionListFragment.this, mission, listener, null);
            }
        });

        // Header
        int drawableResId = R.drawable.sidekick_move;
        String comment = null;

        // Inflated against the list with attachToRoot false so it takes the list's layout params
        // without being added yet; addHeaderView adds it further down.
        View header = createThemedInflater(category).inflate(R.layout.header_mission_list, lvMissionList, false);
        TextView textViewComment = (TextView) header.findViewById(R.id.textview_mission_list_comment);
        progressCircle = (ProgressCircle) header.findViewById(R.id.progresscircle_mission_list);
        progressCircle.setBackgroundPaintColor(Color.argb(255, 239, 239, 239));
        // The spinner runs while the score request is in flight; the error branch of the callback
        // hides it.
        progressCircle.showSpinner();
        ImageView imageView = (ImageView) header.findViewById(R.id.imageview_mission_list);

        // Picks the header image and motivational text per category; an unknown category keeps the
        // move image and a null comment. Category 104 also hides the daily-dose block, matching
        // the skipped score request below.
        switch(category) {
            case 101:
                drawableResId = R.drawable.sidekick_food;
                comment = getString(R.string.motivational_food);
                break;
            case 102:
                drawableResId = R.drawable.sidekick_move;
                comment = getString(R.string.motivational_move);
                break;
            case 103:
                drawableResId = R.drawable.sidekick_zen;
                comment = getString(R.string.motivational_zen);
                break;
            case 104:
                drawableResId = R.drawable.sidekick_medical;
                comment = getString(R.string.motivational_medical);
                header.findViewById(R.id.linearlayout_daily_dose).setVisibility(View.GONE);
                break;
        }
        textViewComment.setText(comment);
        imageView.setImageResource(drawableResId);

        // Daily dose
        if(category != 104) {
            // Category 104 has no daily dose, so no score request is made for it.
            SidekickApi.getInstance().getUserScore(SidekickApi.PRIORITY_URGENT, SessionManager.getInstance().getCurrentUserId(), new ResultCallback<UserScoreOutput>() {
                @Override
                public void onResult(ApiResult<UserScoreOutput> result) {
                    // The callback can arrive after the fragment has been detached, when getString
                    // and getContext would fail, so the result is dropped in that case.
                    if (isAdded()) {
                        if (result.getError() == null) {
                            UserScoreOutput userScoreOutput = result.getData();
                            // Ratio of today's score to the category's daily goal. For example, a
                            // score of 30 against a goal of 60 gives 0.5, shown as 50%; a score of
                            // 240 gives 4, capped to 3, so the text reads 300% while the ring
                            // fills only to 1.
                            float fcirclepercent = 0;
                            switch (category) {
                                case 101:
                                    fcirclepercent = (float) userScoreOutput.getFoodTodayScore() / MissionNavigator.getDailyGoalValue(getContext(), 101);
                                    break;
                                case 102:
                                    fcirclepercent = (float) userScoreOutput.getMoveTodayScore() / MissionNavigator.getDailyGoalValue(getContext(), 102);
                                    break;
                                case 103:
                                    fcirclepercent = (float) userScoreOutput.getZenTodayScore() / MissionNavigator.getDailyGoalValue(getContext(), 103);
                                    break;
                            }

                            // The cap limits only the text to 300%; the ring value is further
                            // clamped to 1 below.
                            if (fcirclepercent > 3)
                                fcirclepercent = 3;

                            // Circle
                            progressCircle.setProgress(Math.min(fcirclepercent, 1), AppUtils.getPrimaryColor(getActivity().getApplicationContext(), category));
                            progressCircle.setTopText(getString(R.string.daily_dose));
                            // The format rounds to a whole percent, so 0.456 is shown as 46%.
                            progressCircle.setBottomText(String.format("%.0f%%", fcirclepercent * 100));
                        } else {
                            progressCircle.hideSpinner();
                        }
                    }
                }
            });
        }

        // Added as non-selectable and before setAdapter, since older ListView versions require
        // headers to be added before the adapter is set.
        lvMissionList.addHeaderView(header, null, false);
        lvMissionList.setAdapter(missionAdapter);

        // restartLoader rather than initLoader discards any earlier loader with id 0, so a
        // recreated view always runs a fresh query.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 2 only redraws the existing rows; it does not re-run the
        // query.
        if(requestCode == 2) {
            missionAdapter.notifyDataSetChanged();
        }
    }

    // EventBus
    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means SyncEvent is delivered only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for each posted SyncEvent through its onEvent naming convention; it
     * refreshes completed-mission state and re-runs the mission query.
     */
    public void onEvent(SyncEvent event) {
        // Load finished missions
        missionAdapter.loadCompletedMissions();

        // Load missions
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries the provider's missions path; the selection always filters on categoryId, and
        // known categories add a typeId IN list.
        Uri uri = Uri.withAppendedPath(SidekickContentProvider.CONTENT_URI, "missions/");

        String where = "categoryId = ?";
        String[] whereArgs = new String[] { String.valueOf(category) };

        switch(category) {
            case 101: {
                where += " AND typeId IN (?,?,?)";
                // whereArgs must hold one value per placeholder, with the category first. For 102
                // the selection becomes "categoryId = ? AND typeId IN (?,?)" with the arguments
                // "102", "203", "202".
                whereArgs = new String[] {
                        String.valueOf(category),
                        String.valueOf(204),
                        String.valueOf(201),
                        String.valueOf(206)
                };
                break;
            }
            case 102: {
                where += " AND typeId IN (?,?)";
                whereArgs = new String[] {
                        String.valueOf(category),
                        String.valueOf(203),
                        String.valueOf(202)
                };
                break;
            }
            case 103: {
                where += " AND typeId IN (?,?,?,?)";
                whereArgs = new String[] {
                        String.valueOf(category),
                        String.valueOf(201),
                        String.valueOf(207),
                        String.valueOf(209),
                        String.valueOf(210)
                };
                break;
            }
            case 104: {
                where += " AND typeId IN (?)";
                whereArgs = new String[] {
                        String.valueOf(category),
                        String.valueOf(204)
                };
                break;
            }
        }

        // Rows come back ordered by the sort column ascending, and that order is kept within each
        // section.
        return new CursorLoader(getActivity(), uri, null, where, whereArgs, "sort asc");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Delegates to loadMissions, which rebuilds all sections from the new cursor.
        loadMissions(loader, cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Buckets each cursor row into section lists and builds a LinkedHashMap, so sections appear in
     * the order they are put. Lists are put even when empty, and a category outside 101 to 104
     * yields an empty map.
     */
    public void loadMissions(Loader<Cursor> loader, Cursor cursor) {
        LinkedHashMap<String, ArrayList<Mission>> sections = new LinkedHashMap<>();
        ArrayList<Mission> missionTrackingMissions = new ArrayList<>();
        ArrayList<Mission> activitiesMissions = new ArrayList<>();
        ArrayList<Mission> foodLoggerMissions = new ArrayList<>();
        ArrayList<Mission> foodGoalsMissions = new ArrayList<>();
        ArrayList<Mission> foodSignalsMissions = new ArrayList<>();
        ArrayList<Mission> reflectionMissions = new ArrayList<>();
        ArrayList<Mission> inTheMomentMissions = new ArrayList<>();
        ArrayList<Mission> relaxMissions = new ArrayList<>();
        ArrayList<Mission> ritualMissions = new ArrayList<>();
        ArrayList<Mission> zenTestMissions = new ArrayList<>();
        ArrayList<Mission> medicalMissions = new ArrayList<>();

        // Because the loop starts from the first row, any position left by earlier use does not
        // matter. On an empty cursor moveToFirst leaves it after the last row, so the loop body
        // never runs.
        cursor.moveToFirst();

        while(!cursor.isAfterLast()) {
            Mission mission = MissionDao.fromCursor(cursor);

            // Activities
            if(mission.getCustomId() != null) {
                switch(mission.getCustomId()) {
                    case 1201:
                    case 1202:
                        missionTrackingMissions.add(mission);
                        break;
                    case 1212:
                        missionTrackingMissions.add(mission);
                        break;
                    case 1211:
                        activitiesMissions.add(mission);
                        break;
                }
            }

            // Type ids not listed for a category are dropped; every row of category 104 goes to
            // the medical list.
            if(mission.getCategoryId() == 101) {
                // Food
                if(mission.getTypeId() == 204) {
                    foodLoggerMissions.add(mission);
                } else if(mission.getTypeId() == 201) {
                    foodGoalsMissions.add(mission);
                } else if(mission.getTypeId() == 206) {
                    foodSignalsMissions.add(mission);
                }
            } else if(mission.getCategoryId() == 103) {
                // In category 103, custom ids 1509 and 1510 go to rituals whatever their type id;
                // only the other missions are bucketed by type.
                if(mission.getCustomId() != null && (mission.getCustomId() == 1509 || mission.getCustomId() == 1510)) {
                    ritualMissions.add(mission);
                } else {
                    // Mind
                    if(mission.getTypeId() == 201) {
                        relaxMissions.add(mission);
                    } else if(mission.getTypeId() == 207) {
                        inTheMomentMissions.add(mission);
                    } else if(mission.getTypeId() == 209) {
                        ritualMissions.add(mission);
                    } else if(mission.getTypeId() == 210) {
                        reflectionMissions.add(mission);
                    }
                }
            } else if(mission.getCategoryId() == 104) {
                // Medical
                medicalMissions.add(mission);
            }

            cursor.moveToNext();
        }

        // Section titles come from string resources and are the map keys, so sections that share a
        // title text would share one entry.
        if(category == 101) {
            sections.put(getString(R.string.food_logger), foodLoggerMissions);
            sections.put(getString(R.string.food_goals), foodGoalsMissions);
            sections.put(getString(R.string.food_signals), foodSignalsMissions);
        } else if(category == 102) {

            // Category 102 gets three missions built in code, with ids 1 to 3: two inserted at the
            // front and one appended. Loaded activities [A] become [Exercises, Workouts, A,
            // Activities].
            Mission mission1 = new Mission();
            mission1.setId(1L);
            mission1.setName(getString(R.string.exercises));
            mission1.setImageName("mission_exercise");
            mission1.setCategoryId(102);
            activitiesMissions.add(0, mission1);

            Mission mission2 = new Mission();
            mission2.setId(2L);
            mission2.setName(getString(R.string.workouts));
            mission2.setImageName("mission_workouts");
            mission2.setCategoryId(102);
            activitiesMissions.add(1, mission2);

            Mission mission3 = new Mission();
            mission3.setId(3L);
            mission3.setName(getString(R.string.activities));
            mission3.setImageName("mission_activities");
            mission3.setCategoryId(102);
            activitiesMissions.add(mission3);

            // Move shows only the tracking and activities sections, so category 102 rows whose
            // custom id is null or outside 1201, 1202, 1211 and 1212 are not shown.
            sections.put(getString(R.string.move_tracking), missionTrackingMissions);
            sections.put(getString(R.string.activities), activitiesMissions);
        } else if(category == 103) {
            sections.put(getString(R.string.relaxing), relaxMissions);
            // The being-mindful section holds the ritual list, and the meditation section holds
            // the in-the-moment list.
            sections.put(getString(R.string.being_mindful), ritualMissions);
            sections.put(getString(R.string.reflection), reflectionMissions);
            sections.put(getString(R.string.meditation), inTheMomentMissions);
        } else if(category == 104) {
            // Category 104 appends two built missions, with ids 4 and 6, after the loaded medical
            // rows.
            Mission medicalFake1 = new Mission();
            medicalFake1.setId(4L);
            medicalFake1.setName(getString(R.string.blood_tests));
            medicalFake1.setImageName("mission_clinic_blood_test_icon");
            medicalFake1.setCategoryId(104);
            medicalMissions.add(medicalFake1);

            Mission medicalFake3 = new Mission();
            medicalFake3.setId(6L);
            medicalFake3.setName(getString(R.string.medicine_list));
            medicalFake3.setImageName("mission_clinic_medication_icon");
            medicalFake3.setCategoryId(104);
            medicalMissions.add(medicalFake3);

            // PERSONALITY
            Mission zenFake1 = new Mission();
            // The five personality entries all have id 5 and differ in custom id (1 to 5), name
            // and image.
            zenFake1.setId(5L);
            zenFake1.setCustomId(1);
            zenFake1.setName(getString(R.string.interaction));
            zenFake1.setImageName("mission_zen_personality_i");
            zenFake1.setCategoryId(104);
            zenTestMissions.add(zenFake1);

            Mission zenFake2 = new Mission();
            zenFake2.setId(5L);
            zenFake2.setCustomId(2);
            zenFake2.setName(getString(R.string.seeing_the_world));
            zenFake2.setImageName("mission_zen_personality_ii");
            zenFake2.setCategoryId(104);
            zenTestMissions.add(zenFake2);

            Mission zenFake3 = new Mission();
            zenFake3.setId(5L);
            zenFake3.setCustomId(3);
            zenFake3.setName(getString(R.string.decisions));
            zenFake3.setImageName("mission_zen_personality_iii");
            zenFake3.setCategoryId(104);
            zenTestMissions.add(zenFake3);

            Mission zenFake4 = new Mission();
            zenFake4.setId(5L);
            zenFake4.setCustomId(4);
            zenFake4.setName(getString(R.string.approach));
            zenFake4.setImageName("mission_zen_personality_iv");
            zenFake4.setCategoryId(104);
            zenTestMissions.add(zenFake4);

            Mission zenFake5 = new Mission();
            zenFake5.setId(5L);
            zenFake5.setCustomId(5);
            zenFake5.setName(getString(R.string.my_type));
            zenFake5.setImageName("mission_zen_personality");
            zenFake5.setCategoryId(104);
            zenTestMissions.add(zenFake5);

            sections.put(getString(R.string.medical), medicalMissions);
            sections.put(getString(R.string.personality_test), zenTestMissions);
        }

        // Replaces the adapter's sections with the newly built map on every load.
        missionAdapter.setSections(sections);
    }
}
