/*
 * Helpers for challenge screens: turning a competition into a ChallengeOutput, tracking seen
 * challenge ids, inserting a bot row into a competition leaderboard, and formatting quantities and
 * time left. The seen ids live in default SharedPreferences as a JSON array of longs; each mutator
 * reads the whole set, changes it in memory and writes it back. insertDailyDose takes its goals
 * from MissionNavigator, and formatTimeRemaining relies on challengeStatus to choose which date it
 * measures against.
 */
package com.lorrelor.sidekick.feed2;

import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CompetitionOutput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ChallengeUtils {
    public static DisplayImageOptions options = new Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .showImageOnLoading(R.drawable.open_challenge_placeholder)
            .showImageForEmptyUri(R.drawable.open_challenge_placeholder)
            .showImageOnFail(R.drawable.open_challenge_placeholder).build();

    /**
     * Null, or any bot type other than 1 or 2, keeps the reverse sprint icon.
     */
    public static int getSprintIcon(Integer botType) {
        int iconId = R.drawable.sidekick_sprint_reverse;
        if (botType != null) {
            switch (botType) {
                case 1:
                    iconId = R.drawable.sidekick_sprint_bot;
                    break;
                case 2:
                    iconId = R.drawable.sidekick_sprint_individual;
                    break;
            }
        }
        return iconId;
    }

    /**
     * Copies the shared fields and fixes the type at 2; the description becomes the prize
     * description.
     */
    public static ChallengeOutput toChallenge(CompetitionOutput competition) {
        ChallengeOutput challengeOutput = new ChallengeOutput();
        challengeOutput.setChallengeId(competition.getCompetitionId());
        challengeOutput.setName(competition.getName());
        challengeOutput.setType(2);
        challengeOutput.setStartDate(competition.getStartDate());
        challengeOutput.setEndDate(competition.getEndDate());
        challengeOutput.setPrizeDescription(competition.getDescription());
        challengeOutput.setUnit(competition.getUnit());
        challengeOutput.setMissionIds(competition.getMissionIds());
        // Participant type defaults to 2. A non-null group list wins over a bot and gives 3; only
        // a bot without groups gives 1.
        int participantType = 2;
        if (competition.getGroups() != null)
            participantType = 3;
        else if (competition.getBot() != null)
            participantType = 1;
        challengeOutput.setParticipantType(participantType);
        return challengeOutput;
    }

    public static HashSet<Long> getSeenChallengeIds(Context context) {
        HashSet<Long> seenChallenges = new HashSet<>();
        SharedPreferences preferences = SidekickUtils.getDefaultPreferences(context);
        // A missing preference reads as an empty JSON array, so a first run yields an empty set.
        String json = preferences.getString(context.getString(R.string.sp_usr_seen_challenges), "[]");
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++)
                seenChallenges.add(jsonArray.getLong(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return seenChallenges;
    }

    /**
     * Keeps only stored ids that also appear in challenges, so ids of challenges no longer listed
     * are pruned; ids in challenges that were never seen are not added.
     */
    public static void retainSeenChallenges(Context context, HashSet<Long> challenges) {
        HashSet<Long> seenChallenges = getSeenChallengeIds(context);
        Iterator<Long> it = seenChallenges.iterator();
        while (it.hasNext()) {
            Long seenId = it.next();
            if (!challenges.contains(seenId))
                it.remove();
        }
        saveSeenChallenges(context, seenChallenges);
    }

    /**
     * Overwrites the whole stored set; apply() writes to disk asynchronously, but later reads in
     * the same process see the new value at once.
     */
    public static void saveSeenChallenges(Context context, HashSet<Long> challenges) {
        JSONArray jsonArray = new JSONArray();
        for (Long challenge : challenges) {
            jsonArray.put(challenge);
        }
        String json = jsonArray.toString();
        SharedPreferences preferences = SidekickUtils.getDefaultPreferences(context);
        preferences.edit().putString(context.getString(R.string.sp_usr_seen_challenges), json).apply();
    }

    public static void markChallengeSeen(Context context, long challengeId) {
        HashSet<Long> seenList = getSeenChallengeIds(context);
        seenList.add(challengeId);
        saveSeenChallenges(context, seenList);
    }

    public static void addSeenChallenges(Context context, HashSet<Long> challenges) {
        HashSet<Long> seenList = getSeenChallengeIds(context);
        seenList.addAll(challenges);
        saveSeenChallenges(context, seenList);
    }

    /**
     * Adds a bot row whose score is what an even daily pace would reach, placed by score in the
     * user or group list. The competition's bot value must be non-null, because the switch unboxes
     * it; values other than 1 or 2 return before anything is added.
     */
    public static void insertDailyDose(Context context, CompetitionOutput competition) {
        UserMiniOutput user = new UserMiniOutput();
        user.setUserId(-1L);
        user.setImageId(2130837961L);

        long totalMs = System.currentTimeMillis();
        long competitionMs = 0, competitionDuration = 0;
        if (competition.getStartDate() != null) {
            // Time since start is clamped at zero, so a competition that has not started has no
            // elapsed time; without a start date both values stay zero.
            competitionMs = Math.max(0, totalMs - competition.getStartDate().getValue());
            if (competition.getEndDate() != null)
                competitionDuration = competition.getEndDate().getValue() - competition.getStartDate().getValue();
        }

        // Elapsed time is capped at the competition length, so a finished competition scores as if
        // exactly at its end; a missing end date makes the cap zero.
        long elapsedMs = competitionMs <= competitionDuration ? competitionMs : competitionDuration;

        int sumGoals = MissionNavigator.getDailyGoalValue(context, 101) +
                MissionNavigator.getDailyGoalValue(context, 102) +
                MissionNavigator.getDailyGoalValue(context, 103);
        // 8.64E07 ms make one day
        int expectedScore = (int) (elapsedMs * (sumGoals / 8.64E07));
        int nameResId;
        switch (competition.getBot()) {
            case 1:
                nameResId = R.string.daily_dose;
                break;
            case 2:
                nameResId = R.string.bot_daily_dose_level_one;
                // Bot 2 runs at half pace; integer division truncates, so 85 becomes 42.
                expectedScore /= 2;
                break;
            default:
                return;
        }
        user.setFullName(context.getString(nameResId));
        user.setDisplayName(context.getString(nameResId));
        user.setScore(expectedScore);
        if (competition.getGroups() == null) {
            List<UserMiniOutput> userList = competition.getUsers();
            // The index defaults to the end of the list, and the bot goes before the first entry
            // scoring strictly below it. For scores 120, 90, 40 and an expected 85 the index is 2;
            // an empty list gives 0. Ties place the bot after equal scores.
            int index = userList.size();
            for (int i = 0; i < userList.size(); i++) {
                UserMiniOutput item = userList.get(i);
                int itemScore = item.getScore() != null ? item.getScore() : 0;
                if (itemScore < expectedScore) {
                    index = i;
                    break;
                }
            }
            userList.add(index, user);
            competition.setUsers(userList);
        } else {
            List<GroupMiniOutput> groupList = competition.getGroups();
            int index = groupList.size();
            for (int i = 0; i < groupList.size(); i++) {
                GroupMiniOutput item = groupList.get(i);
                int itemScore = item.getScore() != null ? item.getScore() : 0;
                if (itemScore < expectedScore) {
                    index = i;
                    break;
                }
            }
            // In group mode the bot appears as a group with id -1. It takes the score already set
            // on the user row, including the halving for bot 2.
            GroupMiniOutput group = new GroupMiniOutput();
            group.setName(context.getString(R.string.daily_dose));
            group.setImageId(2130837961L);
            group.setScore(user.getScore());
            group.setGroupId(-1L);
            groupList.add(index, group);
            competition.setGroups(groupList);
        }
    }

    /**
     * A null quantity counts as 0. A null unit formats as kicks, and an unknown unit falls back to
     * the bare number.
     */
    public static String formatQuantity(Context context, String unit, Integer quantity) {
        if (quantity == null)
            quantity = 0;
        String result;
        if (unit == null)
            result = context.getResources().getQuantityString(R.plurals.kicks, quantity, quantity);
        else {
            result = String.valueOf(quantity);
            switch (unit) {
                case "sec":
                    result = formatDuration(quantity);
                    break;
                case "meter":
                    result = formatDistance(quantity);
                    break;
                case "kicks":
                    result = context.getResources().getQuantityString(R.plurals.kicks, quantity, quantity);
                    break;
                case "averageKicks":
                    result = context.getResources().getQuantityString(R.plurals.average_kicks, quantity, quantity);
                    break;

            }
        }
        return result;
    }

    /**
     * Picks units by size: 90 gives 1m 30s and 3725 gives 1h 2m. Hours are kept below 48, so 30
     * hours gives 30h 0m, while 172800 gives 2d.
     */
    public static String formatDuration(int seconds) {
        if (seconds < 60)
            return String.format("%ds", seconds);
        else if (seconds < 3600)
            return String.format("%dm %ds", seconds / 60, seconds % 60);
        else if (seconds < (48 * 3600))
            return String.format("%dh %dm", seconds / 3600, seconds % 3600 / 60);
        else
            return String.format("%dd", seconds / (24 * 3600));
    }

    /**
     * Values of 1000 or more become kilometres with one decimal, so 1500 gives 1.5 km and 999
     * gives 999 m.
     */
    public static String formatDistance(Integer quantity) {
        if (quantity >= 1000)
            return String.format("%.1f km", quantity / 1000f);
        else
            return String.format("%d m", quantity);
    }

    /**
     * The status picks both the interval and the wording: time since the end, time until the end,
     * or time until the start, passed on in milliseconds.
     */
    public static String formatTimeRemaining(Context context, long startDate, long endDate) {
        Date now = new Date();
        ChallengeStatus status = challengeStatus(startDate, endDate);
        long time = 0;
        int formatResId = 0;
        switch (status) {
            case FINISHED:
                time = now.getTime() - endDate;
                formatResId = R.string.time_ago;
                break;
            case ONGOING:
                time = endDate - now.getTime();
                formatResId = R.string.time_left;
                break;
            case UPCOMING:
                time = startDate - now.getTime();
                formatResId = R.string.time_starts;
        }
        return context.getString(formatResId, SidekickUtils.formatDuration(context, time));
    }

    /**
     * Both bounds compare strictly against the current time, so a start equal to now counts as
     * upcoming and an end equal to now counts as ongoing.
     */
    public static ChallengeStatus challengeStatus(long startDate, long endDate) {
        Date now = new Date();
        ChallengeStatus challengeStatus;
        if (startDate < now.getTime()) {
            if (endDate < now.getTime())
                challengeStatus = ChallengeStatus.FINISHED;
            else
                challengeStatus = ChallengeStatus.ONGOING;
        } else
            challengeStatus = ChallengeStatus.UPCOMING;
        return challengeStatus;
    }
}
