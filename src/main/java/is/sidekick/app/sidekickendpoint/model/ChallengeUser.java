/*
 * Links a user to a challenge with a score, a status and the inviting user's id. All four Long ids
 * are written as JSON strings. With no typed accessors, values go through get and set by key.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ChallengeUser extends GenericJson {
    @JsonString
    @Key
    private Long challengeId;
    @JsonString
    @Key
    private Long id;
    @JsonString
    @Key
    private Long inviterUserId;
    @Key
    private Integer score;
    @Key
    private Integer status;
    @JsonString
    @Key
    private Long userId;

    @Override
    public ChallengeUser set(String fieldName, Object value) {
        return (ChallengeUser) super.set(fieldName, value);
    }

    @Override
    public ChallengeUser clone() {
        return (ChallengeUser) super.clone();
    }
}
