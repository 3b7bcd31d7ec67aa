/*
 * Carries a retention summary parsed from JSON: a period bounded by two RFC 3339 timestamps, a
 * string-encoded count of users created, and two JsonMap values. No typed accessors exist, so
 * fields are read with get by key name.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class UserRetentionOutput extends GenericJson {

        @Key
    private JsonMap activeAfterDaysCount;

        @Key
    private JsonMap activeBeforeDaysCount;

        @Key
    private DateTime periodEnd;

        @Key
    private DateTime periodStart;

        /**
         * Written as a JSON string, for example "250", and parsed back into a Long.
         */
        @JsonString
    @Key
    private Long usersCreated;

    @Override
    public UserRetentionOutput set(String fieldName, Object value) {
        return (UserRetentionOutput) super.set(fieldName, value);
    }

    @Override
    public UserRetentionOutput clone() {
        return (UserRetentionOutput) super.clone();
    }

}
