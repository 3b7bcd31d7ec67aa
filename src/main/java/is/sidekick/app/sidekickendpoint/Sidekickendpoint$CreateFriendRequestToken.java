/*
 * Builds a POST request to the user's friend request token path with no body and reads the reply
 * as a FriendRequestToken. The constructor fixes the method, path and reply type and insists on a
 * user id, which later fills the path placeholder.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.FriendRequestToken;

/**
 *
 * Create a friend request token
 *
 */
public class Sidekickendpoint$CreateFriendRequestToken extends SidekickendpointRequest<FriendRequestToken> {

    /**
     * With a user id of 7 the expanded path is "users/7/friendrequesttokens", appended to the
     * client's base URL.
     */
    private static final String REST_PATH = "users/{userId}/friendrequesttokens";

    final Sidekickendpoint endpoint;

    /**
     *
     * Create an API method info object.
     *
     * @param sidekickendpoint the client this request belongs to
     * @param userId
     */
    protected Sidekickendpoint$CreateFriendRequestToken(Sidekickendpoint sidekickendpoint, Long userId) {
        // Passing null content means no JSON body is serialised; the library sends an empty body
        // for this POST.
        super(sidekickendpoint, "POST", REST_PATH, null, FriendRequestToken.class);
        this.endpoint = sidekickendpoint;
        // A null userId fails here with a NullPointerException bearing this message, before any
        // request can be sent.
        this.userId = com.google.api.client.util.Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    // The setters inherited from the supertypes all delegate to setParam.
    @Override
    public AbstractGoogleClientRequest a(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public GenericData c(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameter, Object value) {
        return setParam(parameter, value);
    }

    public Sidekickendpoint$CreateFriendRequestToken setParam(String parameter, Object value) {
        return (Sidekickendpoint$CreateFriendRequestToken) super.setParameter(parameter, value);
    }

    @com.google.api.client.util.Key
    private Long userId;

}
