/*
 * Carries a full weekly report for one user as JSON: kick totals and averages per category,
 * durations, water collected, friend comparison data and a breakdown per mission. Parsing a
 * response fills the scalar fields and builds one WeekReportMissionOutput for each element of the
 * missions array. No typed accessors are declared, so values are read with get by key name. The
 * static block runs when the class loads, before the first instance is parsed.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class WeekReportOutput extends GenericJson {

    static {
        // Reference the list item type so the JSON parser can use it.
        Data.nullOf(WeekReportMissionOutput.class);
    }

        @Key
    private Double averageFoodKicks;

        @Key
    private Double averageKicks;

        @Key
    private Double averageMedicalKicks;

        @Key
    private Double averageMindDuration;

        @Key
    private Double averageMindKicks;

        @Key
    private Double averageMoveDuration;

        @Key
    private Double averageMoveKicks;

        @Key
    private Double averageWaterCollected;

        @Key
    private DateTime endDate;

        @Key
    private Integer foodKicks;

        /**
         * Boxed Boolean: null when absent, which is distinct from false.
         */
        @Key
    private Boolean friendDataAvailable;

        @Key
    private Double friendsAverageKicks;

        @JsonString
    @Key
    private Long id;

        @Key
    private Integer kicks;

        @Key
    private Integer medicalKicks;

        @Key
    private Integer mindDuration;

        @Key
    private Integer mindKicks;

        /**
         * Null when the key is missing and empty for an empty array, so iterate only after a null
         * check.
         */
        @Key
    private List<WeekReportMissionOutput> missions;

        @Key
    private Integer moveDuration;

        @Key
    private Integer moveKicks;

        @Key
    private DateTime startDate;

        @Key
    private Integer toFollowKicks;

        /**
         * String-encoded like id, while toFollowKicks above is a plain JSON number.
         */
        @JsonString
    @Key
    private Long toFollowUserId;

        @Key
    private Integer waterCollected;

        @Key
    private Integer weekNumber;

    @Override
    public WeekReportOutput set(String fieldName, Object value) {
        return (WeekReportOutput) super.set(fieldName, value);
    }

    @Override
    public WeekReportOutput clone() {
        return (WeekReportOutput) super.clone();
    }

}
