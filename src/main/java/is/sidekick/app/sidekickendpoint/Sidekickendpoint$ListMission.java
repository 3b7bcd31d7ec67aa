/*
 * Typed request whose result is a CollectionResponseMission. Its single @Key field holds a
 * localization string. Every inherited setter forwards to set, which stores values through the
 * superclass and returns this class, so chained calls keep the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseMission;

public class Sidekickendpoint$ListMission
        extends SidekickendpointRequest<CollectionResponseMission> {
    @Key
    private String localization;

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
     * Calls the superclass version, since setParameter on this loops back into set.
     */
    public Sidekickendpoint$ListMission set(String parameterName, Object value) {
        return (Sidekickendpoint$ListMission) super.setParameter(parameterName, value);
    }

    /**
     * Protected, so only this package or subclasses construct it; all five superclass arguments
     * are null.
     */
    protected Sidekickendpoint$ListMission() {
        super(null, null, null, null, null);
    }
}
