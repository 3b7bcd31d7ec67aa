package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.FriendRequest;

/**
 *
 * Create a friend request using a token
 *
 */
public class Sidekickendpoint$BeFriendWithToken extends SidekickendpointRequest<FriendRequest> {

    /**
     * The five null arguments give this request no client, method, path, content or response class
     * of its own.
     */
    protected Sidekickendpoint$BeFriendWithToken() {
        super(null, null, null, null, null);
    }

    // The setters inherited from the supertypes all delegate to setParam.
    @Override
    public c_2 a(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public s c(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameter, Object value) {
        return setParam(parameter, value);
    }

    /**
     * Narrows the return type so chained calls keep this class. The cast holds only while the
     * inherited setParameter returns this same object.
     */
    public Sidekickendpoint$BeFriendWithToken setParam(String parameter, Object value) {
        return (Sidekickendpoint$BeFriendWithToken) super.setParameter(parameter, value);
    }

    /**
     * token is a String and userId a boxed Long, so either can stay null when not given.
     */
    @com.google.a.a.e.x
    private String token;

    @com.google.a.a.e.x
    private Long userId;

}
