/*
 * Typed request whose result is a CollectionResponseHappyHourMission. It declares no parameter
 * fields. Each supertype setter is overridden to forward to set, which stores the value through
 * the superclass and returns this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseHappyHourMission;

public class Sidekickendpoint$ListHappyHourMission
        extends SidekickendpointRequest<CollectionResponseHappyHourMission> {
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
     * Must reach the superclass directly; the setParameter override calls set, so dispatching
     * through this would recurse until the stack overflows.
     */
    public Sidekickendpoint$ListHappyHourMission set(String parameterName, Object value) {
        return (Sidekickendpoint$ListHappyHourMission) super.setParameter(parameterName, value);
    }

    /**
     * Protected, so only this package or subclasses create it; all five superclass arguments are
     * null.
     */
    protected Sidekickendpoint$ListHappyHourMission() {
        super(null, null, null, null, null);
    }
}
