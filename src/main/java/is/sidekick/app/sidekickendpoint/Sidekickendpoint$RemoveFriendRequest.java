/*
 * Request type with a FriendRequest result that carries one @Key field, id. The four inherited
 * setter signatures all forward to setTypedParameter, which calls the superclass setter and
 * returns this class so calls can be chained.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.FriendRequest;

public class Sidekickendpoint$RemoveFriendRequest extends SidekickendpointRequest<FriendRequest> {

    @Key
    private Long id;

    /**
     * Delegates like b, c and setParameter do, so callers get the same behaviour whatever static
     * type they hold.
     */
    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    /**
     * Goes through super so the call reaches the inherited setter and does not loop back into the
     * override.
     */
    public Sidekickendpoint$RemoveFriendRequest setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveFriendRequest)super.setParameter(name, value);
    }

    /**
     * Passes null for each of the five superclass arguments, so nothing about the request is set
     * here.
     */
    protected Sidekickendpoint$RemoveFriendRequest() {
        super(null, null, null, null, null);
    }
}
