/*
 * Gathers a profile view of one user: the user summary, the score breakdown, friend counts and
 * status, daily averages per category, and a list of daily score totals. Apart from set and clone,
 * only getters are declared, so instances are normally filled by parsing a JSON response. The
 * parser builds nested UserMiniOutput and UserScoreOutput objects from the user and score keys.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class UserProfileOutput extends GenericJson {

        @Key
    private Integer accumulatedWater;

        @Key
    private Double averageDailyFoodScore;

        @Key
    private Double averageDailyMoveScore;

        @Key
    private Double averageDailyScore;

        @Key
    private Double averageDailyZenScore;

        /**
         * averageReferenceDailyScore and user have no getter; reach them with get by key name.
         */
        @Key
    private Double averageReferenceDailyScore;

        /**
         * Null if the key is absent. An empty JSON array yields an empty list.
         */
        @Key
    private List<Integer> dailyScoreTotals;

        @Key
    private Integer friendStatus;

        @Key
    private Integer noOfFriends;

        @Key
    private Integer noOfScores;

        @Key
    private UserScoreOutput score;

        @Key
    private UserMiniOutput user;

    /**
     * Each getter returns the boxed value, which is null when the JSON lacked that key, so
     * unboxing into a primitive needs a null check first.
     */
    public Integer getAccumulatedWater() {
        return accumulatedWater;
    }

    public Double getAverageDailyFoodScore() {
        return averageDailyFoodScore;
    }

    public Double getAverageDailyMoveScore() {
        return averageDailyMoveScore;
    }

    public Double getAverageDailyScore() {
        return averageDailyScore;
    }

    public Double getAverageDailyZenScore() {
        return averageDailyZenScore;
    }

    public List<Integer> getDailyScoreTotals() {
        return dailyScoreTotals;
    }

    public Integer getFriendStatus() {
        return friendStatus;
    }

    public Integer getNoOfFriends() {
        return noOfFriends;
    }

    public Integer getNoOfScores() {
        return noOfScores;
    }

    public UserScoreOutput getScore() {
        return score;
    }

    @Override
    public UserProfileOutput set(String fieldName, Object value) {
        return (UserProfileOutput) super.set(fieldName, value);
    }

    @Override
    public UserProfileOutput clone() {
        return (UserProfileOutput) super.clone();
    }

}
