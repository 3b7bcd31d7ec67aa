/*
 * Builds an HTTP DELETE request for scores/{id} with Void as the response class. The constructor
 * requires a non-null id and fixes the method and path. All four parameter setter signatures pass
 * through setTypedParameter, which keeps this concrete type for chained calls.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveScore extends SidekickendpointRequest<Void> {

    /**
     * Service instance the request belongs to, stored alongside the reference given to the
     * superclass.
     */
    final Sidekickendpoint endpoint;

    @Key
    private Long id;

    /**
     * a, b, c and setParameter delegate to setTypedParameter so every supertype signature sets
     * parameters the same way.
     */
    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return setTypedParameter(name, value);
    }

    protected Sidekickendpoint$RemoveScore(Sidekickendpoint sidekickendpoint, Long id) {
        super(sidekickendpoint, "DELETE", "scores/{id}", null, Void.class);
        this.endpoint = sidekickendpoint;
        // A null id throws NullPointerException with this message, so no request can be built
        // without a path value.
        this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    /**
     * super is needed; calling setParameter on this would reach the override and recurse.
     */
    public Sidekickendpoint$RemoveScore setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveScore)super.setParameter(name, value);
    }
}
