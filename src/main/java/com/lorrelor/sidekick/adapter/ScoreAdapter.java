/*
 * Lists a mission's logged scores, with newly added ones at the top. Each score's values are
 * formatted into a title according to the mission's type id or custom id, shown next to the
 * score's date. Callers fill and edit the public selectedScores list; getView only reads it to
 * shade and mark rows.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.ScoreOutput;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScoreAdapter extends BaseAdapter {

    private final Mission mission;
    private final Context context;
    private final LayoutInflater inflater;
    private ArrayList<ScoreOutput> scores = new ArrayList<>();
    public ArrayList<ScoreOutput> selectedScores = new ArrayList<>();
    /**
     * Locale default date-and-time format, created once in the constructor.
     */
    private DateFormat dateFormat;
    private SharedPreferences preferences;

    public ScoreAdapter(Context context, Mission mission) {
        this.mission = mission;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dateFormat = DateFormat.getDateTimeInstance();
        preferences = SidekickUtils.getDefaultPreferences(context);
    }

    /**
     * A null list is ignored and the current scores are kept. A non-null list is held as given,
     * and addScore then edits that same list.
     */
    public void setScores(ArrayList<ScoreOutput> scores) {
        if (scores != null) {
            this.scores = scores;
            notifyDataSetChanged();
        }
    }

    public ArrayList<ScoreOutput> getScores() {
        return scores;
    }

    public void addScore(ScoreOutput score) {
        // Inserting at index 0 puts the new score first.
        scores.add(0, score);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public Object getItem(int i) {
        return getScore(i);
    }

    public ScoreOutput getScore(int i) {
        return scores.get(i);
    }

    @Override
    public long getItemId(int i) {
        return getScore(i).getScoreId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ScoreOutput score = getScore(i);

        if (view == null)
            view = inflater.inflate(R.layout.item_score, viewGroup, false);

        TextView textviewTitle = (TextView) view.findViewById(R.id.textview_score_title);
        TextView textviewDate = (TextView) view.findViewById(R.id.textview_score_date);

        // score title
        List<Double> values = score.getValues();
        StringBuilder builder = new StringBuilder();
        // Pairs each value with the unit at the same index and skips values that have no unit.
        // Commas go only between pairs, so values 3 and 12 with units a and b give "3 a, 12 b".
        if (mission.getTypeId() == 203) {
            for (int c = 0; c < values.size(); c++) {
                if (mission.getUnit().size() > c) {
                    builder.append(String.valueOf(values.get(c).intValue()));
                    builder.append(" ");
                    builder.append(mission.getUnit().get(c));
                    if (c < Math.min(values.size(), mission.getUnit().size()) - 1) {
                        builder.append(", ");
                    }
                }
            }
        } else if (mission.getCustomId() == 1001) {
            // Needs at least three values, each cut to a whole number.
            builder.append(String.format("%d / %d : %d",
                    values.get(0).intValue(),
                    values.get(1).intValue(),
                    values.get(2).intValue()));
        } else if (mission.getCustomId() == 1002) {
            // A second value is added as tenths, so 70 and 5 give 70.5.
            double score1 = values.get(0);
            if (values.size() == 2) {
                score1 = score1 + values.get(1) / 10;
            }

            builder.append(String.format("%.1f kg", score1));

            if (preferences.contains(context.getString(R.string.sp_usr_height))) {
                int height = preferences.getInt(context.getString(R.string.sp_usr_height), 0);
                // With a stored height of 175 and a weight of 70.5, this gives 70.5 / 30625 ×
                // 10000 ≈ 23.0.
                double bmi = score1 / (height * height) * 10000;

                builder.append(String.format(". \nBMI = %.1f", bmi));
            }
        } else if (mission.getTypeId() == 205) {
            // Decimals follow the step's own decimal places, as in the logging picker: two or
            // more get two, one gets one, whole steps get none.
            int round = -BigDecimal.valueOf(mission.getSelectionStep().get(0)).stripTrailingZeros().scale();
            // Example: a step of 0.25 strips to scale 2, so round is -2 and two decimals are
            // shown. A step of 10 strips to 1E+1 with scale -1, so round is 1 and no decimals are
            // shown.
            if (round <= -2) {
                builder.append(String.format("%.2f %s", values.get(0), mission.getUnitTitles().get(0)));
            } else if (round == -1) {
                builder.append(String.format("%.1f %s", values.get(0), mission.getUnitTitles().get(0)));
            } else {
                builder.append(String.format("%.0f %s", values.get(0), mission.getUnitTitles().get(0)));
            }
        }

        // highlight selected scores
        if (selectedScores.contains(score)) {
            // Shading and selected state come from the same membership test, so they always agree.
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_b1));
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        textviewTitle.setText(builder.toString());
        // The date value is read as epoch milliseconds.
        textviewDate.setText(dateFormat.format(new Date(score.getDate().getValue())));

        view.setSelected(selectedScores.contains(score));

        return view;
    }

}
