/*
 * Exposes a user's score breakdown as a JSON-mapped object with getters only: overall, today, week
 * and per-category values. UserProfileOutput uses this type for its score field.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class UserScoreOutput extends GenericJson {

        @Key
    private Integer foodScore;

        @Key
    private Integer foodTodayScore;

        /**
         * medicalScore, totalScore and weekScore have no getter; get("totalScore") returns that
         * field as an Integer.
         */
        @Key
    private Integer medicalScore;

        @Key
    private Integer moveScore;

        @Key
    private Integer moveTodayScore;

        @Key
    private Integer todayScore;

        @Key
    private Integer totalScore;

        @Key
    private Integer weekScore;

        @Key
    private Integer zenScore;

        @Key
    private Integer zenTodayScore;

    /**
     * A null result means the key was missing from the JSON, not a score of zero, so callers must
     * check before unboxing.
     */
    public Integer getFoodScore() {
        return foodScore;
    }

    public Integer getFoodTodayScore() {
        return foodTodayScore;
    }

    public Integer getMoveScore() {
        return moveScore;
    }

    public Integer getMoveTodayScore() {
        return moveTodayScore;
    }

    public Integer getTodayScore() {
        return todayScore;
    }

    public Integer getZenScore() {
        return zenScore;
    }

    public Integer getZenTodayScore() {
        return zenTodayScore;
    }

    @Override
    public UserScoreOutput set(String fieldName, Object value) {
        return (UserScoreOutput) super.set(fieldName, value);
    }

    @Override
    public UserScoreOutput clone() {
        return (UserScoreOutput) super.clone();
    }

}
