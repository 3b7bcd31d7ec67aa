/*
 * Reports one mission's results for a week: count, distance, duration and kicks, the user's
 * averages, the friends' averages and a best-effort position, keyed by a string-encoded missionId.
 * It is the element type of WeekReportOutput's missions list. Values are read with get by key
 * name.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class WeekReportMissionOutput extends GenericJson {

        /**
         * Averages are Doubles, while the matching raw totals below are Integers, so 7 kicks over
         * 2 units can appear as 3.5.
         */
        @Key
    private Double averageCount;

        @Key
    private Double averageDuration;

        @Key
    private Double averageKicks;

        @Key
    private Integer bestEffortPosition;

        @Key
    private Integer count;

        @Key
    private Integer distance;

        @Key
    private Integer duration;

        @Key
    private Double friendsAverageCount;

        @Key
    private Double friendsAverageDistance;

        @Key
    private Double friendsAverageDuration;

        @Key
    private Double friendsAverageKicks;

        @Key
    private Integer kicks;

        @JsonString
    @Key
    private Long missionId;

    @Override
    public WeekReportMissionOutput set(String fieldName, Object value) {
        return (WeekReportMissionOutput) super.set(fieldName, value);
    }

    @Override
    public WeekReportMissionOutput clone() {
        return (WeekReportMissionOutput) super.clone();
    }

}
