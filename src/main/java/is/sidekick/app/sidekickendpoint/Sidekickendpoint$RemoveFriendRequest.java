package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.FriendRequest;

/**
 * Typed to FriendRequest, so the reply is read as the friend request model rather than Void. The
 * key field is named id.
 */
public class Sidekickendpoint$RemoveFriendRequest extends SidekickendpointRequest<FriendRequest> {

    @x
    private Long id;

    /**
     * The four setter overrides all forward to setTypedParameter, giving one path for every
     * inherited signature.
     */
    @Override
    public c_2 a(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public s c(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    /**
     * Must go to super.setParameter, since this class's setParameter delegates back here.
     */
    public Sidekickendpoint$RemoveFriendRequest setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveFriendRequest)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemoveFriendRequest() {
        super(null, null, null, null, null);
    }
}
