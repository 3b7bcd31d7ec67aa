/*
 * Describes a water report for a period, scoped by string-encoded group and partner ids, with a
 * user count, an untyped value and a JsonMap. No typed accessors exist, so readers use get by key
 * name.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class WaterReportOutput extends GenericJson {

        @JsonString
    @Key
    private Long groupId;

        @JsonString
    @Key
    private Long partnerId;

        @Key
    private DateTime periodEnd;

        @Key
    private DateTime periodStart;

        @Key
    private Integer userCount;

        /**
         * Declared as Object, so the parser picks the Java type from the JSON token, such as a
         * BigDecimal for a number or a map for an object.
         */
        @Key
    private Object value;

        @Key
    private JsonMap waterPrizeLiters;

    @Override
    public WaterReportOutput set(String fieldName, Object value) {
        return (WaterReportOutput) super.set(fieldName, value);
    }

    @Override
    public WaterReportOutput clone() {
        return (WaterReportOutput) super.clone();
    }

}
