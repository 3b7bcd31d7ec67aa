/*
 * Summarizes one week for a user as JSON: week number, start and end timestamps, total kicks with
 * a split by category, and water collected, under a string-encoded id. No typed accessors are
 * declared, so values come from get by key name after parsing.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class WeekReportMiniOutput extends GenericJson {

        @Key
    private DateTime endDate;

        @Key
    private Integer foodKicks;

        @JsonString
    @Key
    private Long id;

        @Key
    private Integer kicks;

        @Key
    private Integer medicalKicks;

        @Key
    private Integer mindKicks;

        @Key
    private Integer moveKicks;

        @Key
    private DateTime startDate;

        @Key
    private Integer waterCollected;

        @Key
    private Integer weekNumber;

    @Override
    public WeekReportMiniOutput set(String fieldName, Object value) {
        return (WeekReportMiniOutput) super.set(fieldName, value);
    }

    @Override
    public WeekReportMiniOutput clone() {
        return (WeekReportMiniOutput) super.clone();
    }

}
