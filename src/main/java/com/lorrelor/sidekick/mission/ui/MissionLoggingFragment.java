/*
 * Lets the user log a value for one mission and manages the scores already logged for it. The
 * mission travels as JSON in the fragment arguments and is parsed in onCreate. onViewCreated then
 * builds one number picker per unit from the mission's min, max, step and default lists, and
 * fetches the user's existing scores from the API into a ScoreAdapter. The save menu item reads
 * the pickers back in order, stores the score locally and then either sends it to the API or opens
 * the results screen. Long clicks select scores for a delete menu item, and for custom id 1002 a
 * height dialog stores the user's height in shared preferences.
 */
package com.lorrelor.sidekick.mission.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.lorrelor.sidekick.adapter.ScoreAdapter;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.callbacks.OnMenuItemListener;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.FontTextView;
import com.lorrelor.sidekick.widgets.TitleNumberPicker;
import com.google.api.client.util.DateTime;

import de.greenrobot.event.EventBus;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseScoreOutput;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.ScoreInsertOutput;
import is.sidekick.app.sidekickendpoint.model.ScoreOutput;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MissionLoggingFragment extends ThemedFragment {

    /**
     * Set in onCreate, before any of the view or menu callbacks read it.
     */
    Mission mission;

    /**
     * Holds the pickers and, for custom id 1002, a period label; onOptionsItemSelected reads the
     * picker values back from its children.
     */
    LinearLayout pickerContainer;

    /**
     * Created in onViewCreated; the list receives it only once the score request answers, and the
     * height dialog and the delete flow refresh it.
     */
    ScoreAdapter adapter;

    public static MissionLoggingFragment newInstance(Mission mission) {
        MissionLoggingFragment fragment = new MissionLoggingFragment();

        Bundle args = new Bundle();
        // The mission is stored as a JSON string so it stays in the arguments when the fragment is
        // recreated; onCreate parses it back.
        args.putString("bundle.mission", SidekickUtils.toJson(mission));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

        mission = SidekickUtils.fromJson(getArguments().getString("bundle.mission"), Mission.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mission_logging, container, false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set image
        ImageView imageView = (ImageView)view.findViewById(R.id.imageview_log);

        // Set image based on category
        if (mission.getCategoryId() == 104) {
            // Medical data
            imageView.setImageResource(R.drawable.sidekick_medical);
        }

        // Missions with custom id 1002 need the user's height
        if (mission.getCustomId() == 1002) {
            // Passing false shows the dialog only when no height is stored yet.
            showHeightDialog(false);
        }

        // Create input unit pickers
        pickerContainer = (LinearLayout)view.findViewById(R.id.linearlayout_picker_container);
        final LinearLayout rightLayout = (LinearLayout)view.findViewById(R.id.linearlayout_logging_right);
        final ListView listView = (ListView)view.findViewById(R.id.listview_logging);

        // First, adjust the size of score picker so separator is placed in right position
        rightLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The cast assumes the picker container sits in a FrameLayout. A right margin
                    // equal to the right-hand panel's width keeps the pickers clear of that panel,
                    // and the same width used as list padding lines the rows up with them.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)pickerContainer.getLayoutParams();
                    params.rightMargin = rightLayout.getWidth();
                    pickerContainer.setLayoutParams(params);

                    // Adjust listview padding
                    listView.setPadding(0, 0, rightLayout.getWidth(), 0);

                    // Remove listener
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rightLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        rightLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
        });

        // Add a mission info button
        ImageButton buttonInfo = (ImageButton)view.findViewById(R.id.imagebutton_mission_info);
        // With no details the button is gone, so the details dialog below can only open when there
        // is text to show.
        buttonInfo.setVisibility(mission.getDetails() != null ? View.VISIBLE : View.GONE);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SidekickUtils.showCommonDialog(getActivity(),
                    AppUtils.getPrimaryColor(getActivity().getApplicationContext(), mission.getCategoryId()),
                    mission.getDetails(),
                    SidekickUtils.getDrawableId(getActivity().getApplicationContext(), mission.getDetailsImageName()));
            }
        });


        // The unit list sets the number of pickers; titles, min, max, step and default are read at
        // the same index, so each of those lists must be at least as long.
        List<String> units = mission.getUnit();

        // Create a @NumberPicker for each input unit
        for (int i=0; i<units.size(); i++) {
            final TitleNumberPicker unitPicker = new TitleNumberPicker(getActivity());
            // Width 0 with weight 1 makes all pickers share the container width equally.
            unitPicker.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            // Set unit text
            unitPicker.setTitleText(units.get(i));

            // Set title text
            if (mission.getUnitTitles() != null) {
                unitPicker.setSubTitleText(mission.getUnitTitles().get(i));
            }

            // Calculate display values
            Double min = mission.getSelectionMin().get(i);
            Double max = mission.getSelectionMax().get(i);
            Double step = mission.getSelectionStep().get(i);

            ArrayList<String> values = new ArrayList<>();
            // The cast truncates, so the last value is the largest step not above max: min 6.5,
            // max 8.0, step 0.5 gives 3 and the four values 6.5, 7.0, 7.5, 8.0; min 0, max 10,
            // step 3 gives 3 and the values 0, 3, 6, 9.
            int numValues = (int)((max - min) / step);

            for (int j=0; j<numValues+1; j++) {

                double value = min + (j * step);

                // The exponent is minus the step's scale once trailing zeros are stripped: 0.25
                // has scale 2, so exponent -2 and two decimals; 0.5 gives -1 and one decimal; 1.0
                // strips to 1 with exponent 0, and 10.0 strips to 1E+1 with scale -1 and exponent
                // 1, so both whole steps show no decimals.
                String valueStr;
                // Decimals follow the step's own decimal places: two or more get two, one gets
                // one, whole steps get none.
                double exp = -BigDecimal.valueOf(step).stripTrailingZeros().scale();

                // Number of decimals follows the step size
                if (exp <= -2.0d) {
                    // 0.25, 0.50, 0.75
                    valueStr = String.format(Locale.getDefault(), "%.2f", value);
                } else if (exp <= -1.0d) {
                    // 6.5, 7.0, 7.5, 8.0
                    valueStr = String.format(Locale.getDefault(), "%.1f", value);
                } else {
                    // 0, 1, 2, 7, 10
                    valueStr = String.format(Locale.getDefault(), "%.0f", value);
                }

                // Formatting with the default locale means the decimal separator follows the
                // device, for example a comma in many European locales.
                values.add(valueStr);
            }

            unitPicker.setDisplayedValues(values.toArray(new String[values.size()]));

            // Set default value
            unitPicker.getNumberPicker().setValue(mission.getSelectionDefault().get(i));

            pickerContainer.addView(unitPicker);

            // Add a period after the first picker for custom id 1002
            if (mission.getCustomId() == 1002) {
                // Added straight after the first picker, the period sits between the first and
                // second pickers; the save handler skips it because it is not a TitleNumberPicker.
                if (i == 0) {
                    final FontTextView textView = new FontTextView(getActivity());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setText(".");
                    textView.setTextSize(20);

                    unitPicker.getNumberPicker().getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                float offset = SidekickUtils.dpToPx(12.0f, getActivity().getApplicationContext());
                                // Places the period two thirds of the way down the picker, raised
                                // by 12dp converted to pixels, using the picker's position and
                                // height once it has been laid out.
                                float position = unitPicker.getNumberPicker().getY() + unitPicker.getNumberPicker().getHeight() * 0.6666667f - offset;
                                textView.setY(position);

                                // Removed after the first layout pass, so the position is set only
                                // once.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    unitPicker.getNumberPicker().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } else {
                                    unitPicker.getNumberPicker().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                            }
                        });

                    pickerContainer.addView(textView);

                }
            }
        }

        // Load data into the adapter
        adapter = new ScoreAdapter(getActivity(), mission);
        // Fetches the current user's scores for this mission asynchronously; the progress bar
        // stays visible until the answer arrives.
        SidekickApi.getInstance().listScores(SessionManager.getInstance().getCurrentUser().getId(), mission.getId(), new ResultCallback<CollectionResponseScoreOutput>() {
            @Override
            public void onResult(ApiResult<CollectionResponseScoreOutput> result) {

                // The answer may arrive after the fragment has been detached, when its views and
                // activity can no longer be used, so it is then ignored.
                if (isAdded()) {
                    // Remove progressbar
                    view.findViewById(R.id.progressbar_logging).setVisibility(View.GONE);

                    // And show listview
                    listView.setAdapter(adapter);

                    // On an error or an empty response the list is still shown, only without
                    // scores.
                    if (result.getError() == null) {
                        if (result.getData() != null && result.getData().getItems() != null) {

                            List<ScoreOutput> list = result.getData().getItems();
                            // A copy is handed over, so the adapter's list is separate from the
                            // response object.
                            adapter.setScores(new ArrayList<>(list));
                        }
                    }
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Selection state lives in the adapter's selectedScores; each long click toggles
                // the score in or out and paints the row to match.
                ScoreOutput score = (ScoreOutput)parent.getItemAtPosition(position);

                if (adapter.selectedScores.contains(score)) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setSelected(false);
                    adapter.selectedScores.remove(score);
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_b1));
                    view.setSelected(true);
                    adapter.selectedScores.add(score);
                }

                // The count of selected scores becomes the menu item's subtitle, so two selections
                // show "2"; with none selected the subtitle is null.
                String subTitle = null;

                if (adapter.selectedScores.size() > 0) {
                    subTitle = String.valueOf(adapter.selectedScores.size());
                }

                // Each long click registers the delete item again through the host listener, which
                // refreshes the subtitle count.
                listener.addMenuItem(R.menu.delete, subTitle, new OnMenuItemListener() {
                    @Override
                    public boolean onMenuItemSelected(MenuItem menuItem) {

                        boolean handled = false;

                        if (menuItem.getItemId() == R.id.menu_delete) {

                            final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());

                            ArrayList<Long> ids = new ArrayList<>();
                            // A snapshot is taken because onDismiss replaces selectedScores, and
                            // the success handler still has to know which scores to drop.
                            final ArrayList<ScoreOutput> selected = new ArrayList<>(adapter.selectedScores);

                            for (ScoreOutput s : selected) {
                                ids.add(s.getScoreId());
                            }

                            // Scores are deleted on the server first; the local list changes only
                            // when the request reports no error.
                            SidekickApi.getInstance().removeScores(ids, new ResultCallback<Void>() {
                                @Override
                                public void onResult(ApiResult<Void> result) {
                                    if (isAdded()) {
                                        dialog.dismiss();

                                        if (result.getError() == null) {

                                            ArrayList<ScoreOutput> scores = adapter.getScores();
                                            if (scores != null) {
                                                // Removes the deleted scores by equality with the
                                                // snapshot, then gives the list back to the adapter
                                                // so the rows refresh.
                                                scores.removeAll(selected);
                                            }
                                            adapter.setScores(scores);
                                        } else {
                                            SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_delete_mission), null);
                                        }
                                    }
                                }
                            });

                            handled = true;
                        }

                        return handled;
                    }

                    @Override
                    public void onDismiss() {
                        // Clears the selection whenever the menu item goes away and asks the list
                        // to redraw.
                        adapter.selectedScores = new ArrayList<>();
                        adapter.notifyDataSetChanged();
                    }
                });

                // Returning true consumes the long click, so it does not also count as a normal
                // click.
                return true;
            }
        });
    }

    /**
     * Asks for the user's height when none is stored, or always when forced.
     */
    private void showHeightDialog(boolean force) {
        final SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
        // -1 is the fallback of getInt and means that no height has been saved yet.
        int height = preferences.getInt(getString(R.string.sp_usr_height), -1);

        if (force || height == -1) {
            // Show dialog with number picker
            final NumberPicker picker = new NumberPicker(getActivity());
            picker.setWrapSelectorWheel(false);

            int min = 50;
            int max = 250;

            // One label for each height from 50 to 250 inclusive, 201 in all; a label's index is
            // the height minus 50, so 180 sits at index 130.
            String[] values = new String[(max - min) + 1];
            for (int i = min; i <= max; i++) {
                values[i - min] = getString(R.string.height_value, i);
            }

            picker.setMinValue(min);
            picker.setMaxValue(max);
            // NumberPicker needs at least max minus min plus one displayed values, and the array
            // above has exactly that many.
            picker.setDisplayedValues(values);

            // Starts at the stored height, or at 180 when none is stored.
            if (height != -1) {
                picker.setValue(height);
            } else {
                picker.setValue(180);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.enter_height)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int h = picker.getValue();

                        // Save in shared prefs
                        preferences.edit().putInt(getString(R.string.sp_usr_height), h).apply();
                        // The OK click only comes after onViewCreated has returned, so adapter is
                        // already set here; the rows redraw after the height changes.
                        adapter.notifyDataSetChanged(); // Update adapter values
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

            builder.show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_logging));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_logging, menu);

        // Height menu item only for custom id 1002
        menu.findItem(R.id.menu_height).setVisible(mission.getCustomId() == 1002);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted again on every resume, so the toolbar shows this mission's name and category
        // color again after returning from another screen.
        EventBus.getDefault().post(new ColorLabel(mission.getName(), AppUtils.getPrimaryColor(getActivity(), mission.getCategoryId())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;

        if (item.getItemId() == R.id.menu_save) {
            // Make score object and save local
            Score score = new Score();

            // Links the score to this mission and the current user and stamps it with the current
            // time.
            score.setMissionIds(Collections.singletonList(mission.getId()));
            score.setUserId(SessionManager.getInstance().getCurrentUser().getId());
            score.setDate(new DateTime(System.currentTimeMillis()));

            // Collect the selected value of each picker
            int numViews = pickerContainer.getChildCount();
            final ArrayList<Double> unitValues = new ArrayList<>();
            // Values are collected in child order, which is the unit order; the instanceof check
            // skips the period label.
            for (int i=0; i<numViews; i++) {
                if (pickerContainer.getChildAt(i) instanceof TitleNumberPicker) {
                    TitleNumberPicker picker = (TitleNumberPicker)pickerContainer.getChildAt(i);
                    unitValues.add(picker.getSelectedValue());
                }
            }

            // For type 203, if no value is above 0.0, show an error and return
            if (mission.getTypeId() == 203) {

                // For type 203 at least one value must be above zero, since all zeros counts as
                // nothing entered; returning true marks the item handled without saving anything.
                boolean isSet = false;
                for (Double d : unitValues) {
                    if (d > 0) {
                        isSet = true;
                        break;
                    }
                }

                if (!isSet) {
                    SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_mission_logging_empty), null);
                    return true;
                }
            }

            score.setValue(unitValues);

            LocalScore localScore = new LocalScore(score, System.currentTimeMillis());
            // Written to ScoreStore before any network call.
            ScoreStore.insertScore(localScore);

            // Category 104 scores are also sent to the API and stay on this screen, with the score
            // from the server's reply added to the list; other categories open the results screen
            // with the local score instead.
            if (mission.getCategoryId() == 104) {

                final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());

                SidekickApi.getInstance().insertScore(localScore, new ResultCallback<ScoreInsertOutput>() {
                    @Override
                    public void onResult(ApiResult<ScoreInsertOutput> result) {

                        if (isAdded()) {
                            // The loading dialog is dismissed only while the fragment is still
                            // added; the reply is ignored otherwise.
                            dialog.dismiss();

                            if (result.getError() == null) {

                                ScoreInsertOutput output = result.getData();

                                adapter.addScore(output.getScore());
                            } else {
                                SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_mission_logging), null);
                            }
                        }
                    }
                });
            } else {
                listener.showFragment(MissionResultsFragment.newInstance(mission.getId(), localScore));
            }

            handled = true;
        } else if (item.getItemId() == R.id.menu_height) {
            showHeightDialog(true);
            handled = true;
        }

        // Items this fragment does not handle fall through to the superclass.
        return handled ? handled : super.onOptionsItemSelected(item);
    }
}
