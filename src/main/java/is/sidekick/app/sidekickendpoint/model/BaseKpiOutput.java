/*
 * Holds one KPI figure for a time period, scoped by partner and group ids, with a user count.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class BaseKpiOutput extends GenericJson {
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
     * Declared as Object, so the parser keeps whatever JSON type arrives, and readers must check
     * its runtime class before casting.
     */
    @Key
    private Object value;

    @Override
    public BaseKpiOutput set(String fieldName, Object value) {
        return (BaseKpiOutput) super.set(fieldName, value);
    }

    @Override
    public BaseKpiOutput clone() {
        return (BaseKpiOutput) super.clone();
    }
}
