/*
 * Holds one participant's rank, score and status beside a nested UserMiniOutput. Only getters are
 * declared, so values come from the parser or from set(name, value).
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ChallengeUserOutput extends GenericJson {
    @Key
    private Integer rank;
    @Key
    private Integer score;
    @Key
    private Integer status;
    @Key
    private UserMiniOutput user;

    /**
     * Returns null, not zero, when rank was absent from the JSON.
     */
    public Integer getRank() {
        return this.rank;
    }

    public Integer getScore() {
        return this.score;
    }

    public Integer getStatus() {
        return this.status;
    }

    public UserMiniOutput getUser() {
        return this.user;
    }

    @Override
    public ChallengeUserOutput set(String fieldName, Object value) {
        return (ChallengeUserOutput) super.set(fieldName, value);
    }

    @Override
    public ChallengeUserOutput clone() {
        return (ChallengeUserOutput) super.clone();
    }
}
