/*
 * Request body naming friends for a challenge, either by internal user id or as ExternalUserInput
 * entries. Both setters return this, so the two lists can be set in one chained expression.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class ChallengeFriendsInput extends GenericJson {
    @Key
    private List<ExternalUserInput> externalFriendIds;
    /**
     * Ids go over JSON as strings, e.g. [5, 9] is written as ["5","9"].
     */
    @JsonString
    @Key
    private List<Long> friendIds;

    /**
     * Stores the caller's list by reference, so later edits to that list change what is
     * serialized.
     */
    public ChallengeFriendsInput setExternalFriendIds(List<ExternalUserInput> externalFriendIds) {
        this.externalFriendIds = externalFriendIds;
        return this;
    }

    public ChallengeFriendsInput setFriendIds(List<Long> friendIds) {
        this.friendIds = friendIds;
        return this;
    }

    @Override
    public ChallengeFriendsInput set(String fieldName, Object value) {
        return (ChallengeFriendsInput) super.set(fieldName, value);
    }

    @Override
    public ChallengeFriendsInput clone() {
        return (ChallengeFriendsInput) super.clone();
    }
}
