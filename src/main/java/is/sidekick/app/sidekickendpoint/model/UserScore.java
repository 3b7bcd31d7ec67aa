/*
 * Holds a user's score state as JSON: running and today's totals per category, level progress, a
 * nested Score object and a list of Prize entries. The static block runs once when the class
 * loads, before any instance is parsed. Fields have no typed accessors and are read with get by
 * key name.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class UserScore extends GenericJson {

    static {
        // Reference the list item type so the JSON parser can use it.
        Data.nullOf(Prize.class);
    }

        @Key
    private Integer foodScore;

        @Key
    private Integer foodTodayScore;

        /**
         * imageId is the only string-encoded Long in this class. Every other number here is a
         * plain JSON integer.
         */
        @JsonString
    @Key
    private Long imageId;

        @Key
    private Integer levelScore;

        @Key
    private Integer maxLevelScore;

        @Key
    private Integer medicalScore;

        @Key
    private Integer moveScore;

        @Key
    private Integer moveTodayScore;

        @Key
    private List<Prize> prizes;

        @Key
    private Score score;

        @Key
    private Integer todayScore;

        @Key
    private Integer totalLevel;

        @Key
    private Integer totalScore;

        @Key
    private String username;

        @Key
    private Integer weekScore;

        @Key
    private Integer zenScore;

        @Key
    private Integer zenTodayScore;

    @Override
    public UserScore set(String fieldName, Object value) {
        return (UserScore) super.set(fieldName, value);
    }

    @Override
    public UserScore clone() {
        return (UserScore) super.clone();
    }

}
