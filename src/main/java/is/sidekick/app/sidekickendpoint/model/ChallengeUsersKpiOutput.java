/*
 * Uses the same period, partner, group, user count and value keys as BaseKpiOutput, plus
 * usersWhoFinishedChallenge. It does not extend BaseKpiOutput, so code cannot treat the two as one
 * Java type.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class ChallengeUsersKpiOutput extends GenericJson {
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
    @Key
    private Integer usersWhoFinishedChallenge;
    /**
     * Untyped, so readers check its runtime class before use.
     */
    @Key
    private Object value;

    @Override
    public ChallengeUsersKpiOutput set(String fieldName, Object value) {
        return (ChallengeUsersKpiOutput) super.set(fieldName, value);
    }

    @Override
    public ChallengeUsersKpiOutput clone() {
        return (ChallengeUsersKpiOutput) super.clone();
    }
}
