/*
 * Holds the parameters of a friend request call whose reply is read as a FriendRequest: a friend
 * id, a user id and an integer type, each kept in a keyed field. A value set through setParam
 * under one of those exact names lands in the matching field, so setParam("friendId", 7L) stores 7
 * in friendId.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.FriendRequest;

/**
 *
 * Create a friend request
 *
 */
public class Sidekickendpoint$BeFriend extends SidekickendpointRequest<FriendRequest> {

    protected Sidekickendpoint$BeFriend() {
        super(null, null, null, null, null);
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

    /**
     * Calls the parent's setParameter through super, so it does not loop back into the
     * setParameter override above, then casts the result to this class so calls can be chained.
     */
    public Sidekickendpoint$BeFriend setParam(String parameter, Object value) {
        return (Sidekickendpoint$BeFriend) super.setParameter(parameter, value);
    }

    @com.google.api.client.util.Key
    private Long friendId;

    @com.google.api.client.util.Key
    private Long userId;

    @com.google.api.client.util.Key
    private Integer type;

}
