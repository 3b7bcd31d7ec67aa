/*
 * Request type with a Void result that carries one @Key field, groupId. All four setter overrides
 * hand off to setTypedParameter, which calls the superclass setter and returns this class for
 * chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveGroupAdmin extends SidekickendpointRequest<Void> {

    @Key
    private Long groupId;

    /**
     * Forwards to the typed setter, as b, c and setParameter do, so any supertype signature
     * behaves the same way.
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
     * The explicit super call avoids dispatching back to the overriding setParameter, which would
     * recurse.
     */
    public Sidekickendpoint$RemoveGroupAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveGroupAdmin)super.setParameter(name, value);
    }

    /**
     * All five superclass constructor arguments are null, so no client or request details are
     * attached at construction.
     */
    protected Sidekickendpoint$RemoveGroupAdmin() {
        super(null, null, null, null, null);
    }
}
