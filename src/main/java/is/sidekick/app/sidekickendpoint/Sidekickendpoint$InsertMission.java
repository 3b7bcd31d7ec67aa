/*
 * Typed request whose result is a Mission. Every inherited parameter setter, whichever supertype
 * declares it, routes to set. set passes the name and value to the superclass and returns this
 * class, so chained calls keep the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Mission;

public class Sidekickendpoint$InsertMission
        extends SidekickendpointRequest<Mission> {
    /**
     * a, b, c and setParameter all delegate to set, so a value reaches the superclass by one path
     * however the caller holds the reference.
     */
    @Override
    public AbstractGoogleClientRequest a(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public GenericData c(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameterName, Object value) {
        return set(parameterName, value);
    }

    /**
     * Calls super.setParameter, not setParameter on this, because the override above calls set and
     * the two would recurse until the stack overflows.
     */
    public Sidekickendpoint$InsertMission set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertMission) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$InsertMission() {
        super(null, null, null, null, null);
    }
}
