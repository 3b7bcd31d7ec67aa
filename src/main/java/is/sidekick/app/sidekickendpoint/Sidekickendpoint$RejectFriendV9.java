/*
 * Builds a DELETE request to users/{userId}/friends/{friendId} with no body and a Void result, so
 * execute yields no parsed object. Both ids are required and fill the placeholders, so userId 3
 * with friendId 8 gives users/3/friends/8. All setter overrides end at setParameter.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RejectFriendV9 extends SidekickendpointRequest<Void> {

    private static final String REST_PATH = "users/{userId}/friends/{friendId}";

    protected Sidekickendpoint$RejectFriendV9(Sidekickendpoint sidekickendpoint, Long userId, Long friendId) {
        super(sidekickendpoint, "DELETE", REST_PATH, null, Void.class);
        // userId is checked before friendId. Either one being null raises a NullPointerException
        // with its own message.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
        this.friendId = Preconditions.checkNotNull(friendId, "Required parameter friendId must be specified.");
    }

    // The library's setters all route through this request's setter.
    @Override
    public AbstractGoogleClientRequest a(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public GenericData c(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    /**
     * The narrowing cast allows chained calls.
     */
    @Override
    public Sidekickendpoint$RejectFriendV9 setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$RejectFriendV9) super.setParameter(patName, patValue);
    }

    /**
     * Id of user who wants to reject a friend
     */
    @Key
    private Long userId;

    /**
     * Id of friend to reject
     */
    @Key
    private Long friendId;

}
