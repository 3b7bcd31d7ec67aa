/*
 * Turns a mission's scores into bars for GraphAdapter, where each bar is a list of one or two
 * GraphPoints drawn side by side. buildGraphPoints chooses a layout from the summed flag and the
 * mission's type, category and custom ids. Weekly layouts go through groupByWeek, which sorts
 * scores by date and sums them into a ScoreBucket per Monday-started week, while daily layouts
 * bucket, deduplicate or simply list scores per day. buildTitleSpan and buildQuantitySpan format
 * the large label over a bar. Bars come out oldest first, and a mission matching no layout yields
 * an empty list.
 */
package com.lorrelor.sidekick.feed2;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.GraphAdapter;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.ScoreOutput;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScoreGraphs {

    /**
     * Copies the id, date, kicks, mission ids and values of a score result into a new Score.
     */
    public static Score toScore(ScoreOutput item) {
        Score out = new Score();
        out.setKicks(item.getKicks());
        out.setId(item.getScoreId());
        out.setDate(item.getDate());
        out.setMissionIds(item.getMissionIds());
        out.setValue(item.getValues());

        return out;
    }

    /**
     * Every branch walks scores in ascending date order, so the returned list is chronological;
     * the primary colour marks a bar's first value and the secondary its second where there are
     * two.
     */
    public static ArrayList<ArrayList<GraphAdapter.GraphPoint>> buildGraphPoints(Context context, Mission mission, boolean summed, List<ScoreOutput> scores) {
        ArrayList<ArrayList<GraphAdapter.GraphPoint>> bars = new ArrayList<>();

        int primaryColor = AppUtils.getPrimaryColor(SidekickApplication.getInstance(), mission.getCategoryId());
        int secondaryColor = AppUtils.getSecondaryColor(SidekickApplication.getInstance(), mission.getCategoryId());

        // Because && binds tighter than ||, the last test is category 102 together with type 204;
        // summed alone also selects this weekly branch, so later branches only ever see summed
        // false.
        if (summed || mission.getTypeId() == 202 || mission.getTypeId() == 201
                || mission.getTypeId() == 209 || mission.getTypeId() == 207
                || mission.getCategoryId() == 102 && mission.getTypeId() == 204) {

            LinkedHashMap<Long, ScoreBucket> buckets = groupByWeek(mission, summed, scores);

            Calendar calendar = Calendar.getInstance();
            // Bucket keys are the Monday that starts each week, in chronological insertion order.
            for (Long start : buckets.keySet()) {
                calendar.setTimeInMillis(start);

                int year = calendar.get(Calendar.YEAR);
                int week = calendar.get(Calendar.WEEK_OF_YEAR);

                ScoreBucket bucket = buckets.get(start);

                // detail holds the week's mission count, reused by the type 202 branch and
                // overwritten by the summed and time branches.
                String detail = context.getResources().getQuantityString(R.plurals.missions, bucket.count, bucket.count);

                float value = 0;
                SpannableString topVal = null;
                SpannableStringBuilder bottomVal = new SpannableStringBuilder();
                // Checks run in order: custom ids 1509 and 1508 first, then type 202, then summed,
                // else time totals; the bar height is the score count in the first and third
                // cases.
                if (mission.getCustomId() == 1509 || mission.getCustomId() == 1508) {
                    value = bucket.count;
                    topVal = new SpannableString(String.valueOf(bucket.count));
                    bottomVal.append(context.getResources().getQuantityString(R.plurals.missions, bucket.count, bucket.count));
                } else if (mission.getTypeId() == 202) {
                    // After groupByWeek, values[0] holds the week's sum of value0*value1 products;
                    // e.g. 12340 divided by 1000 gives 12.34, shown as 12 on top and 12.34 below,
                    // with the mission count under it at 85% size.
                    value = (bucket.values.get(0).floatValue() / 1000);
                    topVal = buildTitleSpan(context, String.valueOf(Math.round(value)), R.string.km);
                    bottomVal.append(context.getString(R.string.km, String.format("%.2f", value)));
                    bottomVal.append("\n");
                    String m = String.format("(%s)", detail);
                    int detailStart = bottomVal.length();
                    bottomVal.append(m);
                    bottomVal.setSpan(new RelativeSizeSpan(0.85f), detailStart, bottomVal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (summed) {
                    value = (float) bucket.count;
                    topVal = new SpannableString(String.valueOf(bucket.count));
                    // values[0] is the week's total treated as seconds; e.g. 3725 prints as
                    // 01:02:05 over the workout count.
                    int total = bucket.values.get(0).intValue();
                    bottomVal.append(String.format("%02d:%02d:%02d\n", total / 3600, (total / 60) % 60, total % 60));
                    detail = String.format("(%s)", context.getResources().getQuantityString(R.plurals.workouts, bucket.count, bucket.count));
                    int detailStart = bottomVal.length();
                    bottomVal.append(detail);
                    bottomVal.setSpan(new RelativeSizeSpan(0.85f), detailStart, bottomVal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    float total = bucket.values.get(0).floatValue();
                    value = total;
                    // Fractions of a second are truncated before the hh:mm:ss line is formatted.
                    int totalSeconds = (int) value;

                    bottomVal.append(String.format("%02d:%02d:%02d\n", totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60));
                    detail = String.format("(%s)", detail);
                    int detailStart = bottomVal.length();
                    bottomVal.append(detail);
                    bottomVal.setSpan(new RelativeSizeSpan(0.85f), detailStart, bottomVal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The top label uses the largest whole unit reached: e.g. 5400 s shows 1 hour
                    // and 90000 s shows 1 day; a day or more also replaces the bottom label with
                    // the day count alone, dropping the time and mission count.
                    if (totalSeconds >= 60 * 60 * 24) {
                        int d = totalSeconds / (60 * 60 * 24);
                        topVal = buildQuantitySpan(context, d, R.plurals.days);
                        bottomVal = new SpannableStringBuilder(context.getResources().getQuantityString(R.plurals.days, d, d));
                    } else if (totalSeconds >= 60 * 60) {
                        topVal = buildQuantitySpan(context, totalSeconds / (60 * 60), R.plurals.hours);
                    } else if (totalSeconds >= 60) {
                        topVal = buildQuantitySpan(context, totalSeconds / 60, R.plurals.minutes_small);
                    } else {
                        topVal = buildQuantitySpan(context, totalSeconds, R.plurals.seconds_small);
                    }
                }

                String desc = context.getString(R.string.week, week);
                calendar.setTimeInMillis(System.currentTimeMillis());
                // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (d+5)%7 counts days since Monday:
                // Monday 2 gives 0 and Sunday 1 gives 6. Moving today back to its Monday lets its
                // week and year match a bucket key for the this-week label.
                calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                if (year == calendar.get(Calendar.YEAR) && week == calendar.get(Calendar.WEEK_OF_YEAR)) {
                    desc = context.getString(R.string.this_week);
                }
                // Each weekly bar carries a single point.
                GraphAdapter.GraphPoint point = new GraphAdapter.GraphPoint(desc, value, topVal, SpannableString.valueOf(bottomVal), primaryColor);

                ArrayList<GraphAdapter.GraphPoint> list2 = new ArrayList<>();
                list2.add(point);
                bars.add(list2);
            }
        } else if (mission.getTypeId() == 203) {
            // summed is false here, so groupByWeek keeps per-index sums instead of a single total.
            LinkedHashMap<Long, ScoreBucket> buckets = groupByWeek(mission, summed, scores);

            Calendar calendar = Calendar.getInstance();
            for (Long start : buckets.keySet()) {
                calendar.setTimeInMillis(start);

                int year = calendar.get(Calendar.YEAR);
                int week = calendar.get(Calendar.WEEK_OF_YEAR);

                ScoreBucket bucket = buckets.get(start);

                String desc = context.getString(R.string.week, week);
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                if (year == calendar.get(Calendar.YEAR) && week == calendar.get(Calendar.WEEK_OF_YEAR)) {
                    desc = context.getString(R.string.this_week);
                }

                ArrayList<GraphAdapter.GraphPoint> barGroups = new ArrayList<>();

                // Custom id 1212 draws one bar from values[0]; other type 203 missions draw two
                // bars from values[0] and values[1] sharing one bottom label, so their scores need
                // at least two values.
                if (mission.getCustomId() == 1212) {
                    SpannableString bottomVal = buildQuantitySpan(context, bucket.values.get(0).intValue(), R.plurals.steps);

                    barGroups.add(new GraphAdapter.GraphPoint(desc, bucket.values.get(0).floatValue(), null, bottomVal, primaryColor));
                } else {
                    SpannableString bottomVal = new SpannableString(context.getString(R.string.stairs_popup, bucket.values.get(0).intValue(), bucket.values.get(1).intValue()));

                    barGroups.add(new GraphAdapter.GraphPoint(desc, bucket.values.get(0).floatValue(), null, bottomVal, primaryColor));
                    barGroups.add(new GraphAdapter.GraphPoint(desc, bucket.values.get(1).floatValue(), null, bottomVal, secondaryColor));
                }

                bars.add(barGroups);
            }
        } else if (mission.getCategoryId() == 101 && mission.getTypeId() == 204) {
            // Per-day buckets keyed by start of day; only values[0] is summed, truncated to int
            // per score, while a new bucket copies all of the first score's values.
            LinkedHashMap<Long, ScoreBucket> buckets = new LinkedHashMap<>();

            Calendar calendar = Calendar.getInstance();

            // Sort list
            ArrayList<ScoreOutput> sorted = new ArrayList<>(scores);
            Collections.sort(sorted, new Comparator<ScoreOutput>() {
                @Override
                public int compare(ScoreOutput lhs, ScoreOutput rhs) {
                    // Ascending by whole seconds, so days enter the LinkedHashMap oldest first.
                    return (int) (lhs.getDate().getValue() / 1000 - rhs.getDate().getValue() / 1000);
                }
            });

            for (ScoreOutput item : sorted) {
                long time = SidekickUtils.startOfDayMillis(new Date(item.getDate().getValue()));
                calendar.setTimeInMillis(time);

                int value = item.getValues().get(0).intValue();
                ScoreBucket bucket = buckets.get(calendar.getTimeInMillis());
                if (bucket != null) {
                    bucket.values.set(0, bucket.values.get(0) + value);
                    bucket.count++;
                } else {
                    bucket = new ScoreBucket();
                    bucket.values = new ArrayList<>(item.getValues());
                    bucket.count = 1;
                }
                buckets.put(calendar.getTimeInMillis(), bucket);
            }

            for (Long day : buckets.keySet()) {
                calendar.setTimeInMillis(day);

                ScoreBucket bucket = buckets.get(day);

                SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
                String desc = format.format(new Date(day));
                // Today's bar is labelled with the today string instead of its month and day.
                if (DateUtils.isToday(day)) {
                    desc = context.getString(R.string.today);
                }

                SpannableString topVal = SpannableString.valueOf(String.valueOf(bucket.values.get(0).intValue()));
                SpannableString bottomVal = null;
                // Custom id 1105 counts glasses and every other mission in this branch counts
                // servings, both pluralised on values[0] as an int.
                if (mission.getCustomId() == 1105) {
                    bottomVal = new SpannableString(context.getResources().getQuantityString(R.plurals.glasses, bucket.values.get(0).intValue(), bucket.values.get(0).intValue()));
                } else {
                    bottomVal = new SpannableString(context.getResources().getQuantityString(R.plurals.servings, bucket.values.get(0).intValue(), bucket.values.get(0).intValue()));
                }

                GraphAdapter.GraphPoint barGroup = new GraphAdapter.GraphPoint(desc, bucket.values.get(0).floatValue(), topVal, bottomVal, primaryColor);

                ArrayList<GraphAdapter.GraphPoint> barGroups = new ArrayList<>();
                barGroups.add(barGroup);

                bars.add(barGroups);
            }
        } else if (mission.getCategoryId() == 103 && mission.getTypeId() == 210) {
            // One score per local day
            HashMap<Integer, ScoreOutput> daily = new HashMap<>();
            for (ScoreOutput item : scores) {
                long time = item.getDate().getValue();
                // Adds the default zone's offset before dividing by 86400000 ms, so the day index
                // changes at local midnight rather than UTC midnight; e.g. in UTC+7 a score at
                // 18:00 UTC falls on the next day index.
                long localTime = time + TimeZone.getDefault().getOffset(time);
                int day = (int) (localTime / 86400000L);
                ScoreOutput existing = daily.get(day);
                // Keeps the newest score per day; a score no later than the one already kept,
                // including an equal timestamp, is skipped.
                if (existing != null && existing.getDate().getValue() >= time) {
                    continue;
                }
                daily.put(day, item);
            }

            // Sort list
            ArrayList<ScoreOutput> sorted = new ArrayList<>(daily.values());
            // HashMap values come out in no set order, so the daily picks are sorted by date
            // before drawing.
            Collections.sort(sorted, new Comparator<ScoreOutput>() {
                @Override
                public int compare(ScoreOutput lhs, ScoreOutput rhs) {
                    return (int) (lhs.getDate().getValue() / 1000 - rhs.getDate().getValue() / 1000);
                }
            });

            SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
            for (ScoreOutput item : sorted) {
                int level = item.getValues().get(0).intValue();
                SpannableString topVal = new SpannableString(String.valueOf(level));
                String desc = format.format(new Date(item.getDate().getValue()));
                if (DateUtils.isToday(item.getDate().getValue())) {
                    desc = context.getString(R.string.today);
                }
                SpannableString bottomVal = new SpannableString(context.getString(R.string.level, level));

                ArrayList<GraphAdapter.GraphPoint> barGroups = new ArrayList<>();
                barGroups.add(new GraphAdapter.GraphPoint(desc, item.getValues().get(0).floatValue(), topVal, bottomVal, primaryColor));

                bars.add(barGroups);
            }
        } else if (mission.getTypeId() == 206) {
            // Every score gets its own pair of bars, values[0] in the primary colour and values[1]
            // in the secondary, with no grouping and no value labels.
            ArrayList<ScoreOutput> sorted = new ArrayList<>(scores);
            Collections.sort(sorted, new Comparator<ScoreOutput>() {
                @Override
                public int compare(ScoreOutput lhs, ScoreOutput rhs) {
                    return (int) (lhs.getDate().getValue() / 1000 - rhs.getDate().getValue() / 1000);
                }
            });

            long today = SidekickUtils.startOfDayMillis(new Date());

            SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
            for (ScoreOutput item : sorted) {
                long time = SidekickUtils.startOfDayMillis(new Date(item.getDate().getValue()));

                String desc = format.format(new Date(item.getDate().getValue()));
                // Compares start-of-day millis so any score from today gets the today label.
                if (today == time) {
                    desc = context.getString(R.string.today);
                }

                ArrayList<GraphAdapter.GraphPoint> barGroups = new ArrayList<>();
                barGroups.add(new GraphAdapter.GraphPoint(desc, (float) (double) item.getValues().get(0), null, null, primaryColor));
                barGroups.add(new GraphAdapter.GraphPoint(desc, (float) (double) item.getValues().get(1), null, null, secondaryColor));
                bars.add(barGroups);
            }
        }

        // Empty when the mission matched none of the branches above or scores was empty.
        return bars;
    }

    /**
     * Formats the resource with obj and splits it at single spaces: the first word stands alone on
     * the top line and the remaining words follow on the second at 70% size with no separator,
     * e.g. "12 km" becomes "12" over a smaller "km".
     */
    private static SpannableString buildTitleSpan(Context context, Object obj, int format) {
        SpannableStringBuilder topVal = new SpannableStringBuilder();

        String[] valSplit = context.getString(format, obj).split(" ");

        topVal.append(valSplit[0]);
        topVal.append("\n");
        for (int x = 1; x < valSplit.length; x++) {
            String piece = valSplit[x];
            int start = topVal.length();
            topVal.append(piece);
            topVal.setSpan(new RelativeSizeSpan(.7f), start, topVal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return SpannableString.valueOf(topVal);
    }

    /**
     * Same layout as buildTitleSpan, but the text comes from a plurals resource with quantity used
     * both to pick the form and as the format argument.
     */
    private static SpannableString buildQuantitySpan(Context context, int quantity, int resourceRes) {
        SpannableStringBuilder topVal = new SpannableStringBuilder();

        String[] valSplit = context.getResources().getQuantityString(resourceRes, quantity, quantity).split(" ");

        topVal.append(valSplit[0]);
        topVal.append("\n");
        for (int x = 1; x < valSplit.length; x++) {
            String piece = valSplit[x];
            int start = topVal.length();
            topVal.append(piece);
            topVal.setSpan(new RelativeSizeSpan(.7f), start, topVal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return SpannableString.valueOf(topVal);
    }

    private static LinkedHashMap<Long, ScoreBucket> groupByWeek(Mission mission, boolean sum, List<ScoreOutput> scores) {
        // Insertion order is kept and scores are sorted first, so weeks come out oldest first.
        LinkedHashMap<Long, ScoreBucket> buckets = new LinkedHashMap<>();

        Calendar calendar = Calendar.getInstance();

        // Sort list
        ArrayList<ScoreOutput> sorted = new ArrayList<>(scores);
        Collections.sort(sorted, new Comparator<ScoreOutput>() {
            @Override
            public int compare(ScoreOutput lhs, ScoreOutput rhs) {
                return (int) (lhs.getDate().getValue() / 1000 - rhs.getDate().getValue() / 1000);
            }
        });

        for (ScoreOutput item : sorted) {
            // Truncating to the start of the day first makes every score in a week step back to
            // the same Monday midnight key.
            long time = SidekickUtils.startOfDayMillis(new Date(item.getDate().getValue()));
            calendar.setTimeInMillis(time);

            // Group by week
            int day;
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Maps DAY_OF_WEEK to days since Monday; e.g. a Wednesday steps back 2 days.
            switch (dayOfWeek) {
                case Calendar.MONDAY:
                    day = 0;
                    break;
                case Calendar.TUESDAY:
                    day = 1;
                    break;
                case Calendar.WEDNESDAY:
                    day = 2;
                    break;
                case Calendar.THURSDAY:
                    day = 3;
                    break;
                case Calendar.FRIDAY:
                    day = 4;
                    break;
                case Calendar.SATURDAY:
                    day = 5;
                    break;
                case Calendar.SUNDAY:
                    day = 6;
                    break;
                default:
                    day = 0;
            }
            calendar.add(Calendar.DATE, -day);

            List<Double> values = item.getValues();
            // For type 202 the pair becomes [value0*value1, value1], e.g. [2.5, 4] becomes [10,
            // 4].
            if (mission.getTypeId() == 202) {
                values = Arrays.asList(item.getValues().get(0) * item.getValues().get(1), item.getValues().get(1));
            }

            // With sum set, all of a score's values collapse into one total, e.g. [10, 4] becomes
            // [14].
            if (sum) {
                double value = 0;
                for (int y = 0; y < values.size(); y++) {
                    value += values.get(y);
                }
                values = new ArrayList<>();
                values.add(value);
            }

            ScoreBucket bucket = buckets.get(calendar.getTimeInMillis());
            if (bucket != null) {
                // Adds element-wise by index into the bucket's list, which was copied from the
                // week's first score, and counts one more score.
                for (int y = 0; y < values.size(); y++) {
                    bucket.values.set(y, bucket.values.get(y) + values.get(y));
                }
                bucket.count++;
            } else {
                bucket = new ScoreBucket();
                bucket.values = new ArrayList<>(values);
                bucket.count = 1;
            }
            // put matters only for a new bucket; re-putting an existing key keeps its original
            // position in the LinkedHashMap.
            buckets.put(calendar.getTimeInMillis(), bucket);
        }

        return buckets;
    }
}
