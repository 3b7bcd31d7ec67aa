/*
 * Typed request whose result is a UserScore. The setters of each supertype are overridden to
 * forward to set, which stores parameters through the superclass and returns this class, so
 * chained calls keep the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.UserScore;

public class Sidekickendpoint$InsertScore
        extends SidekickendpointRequest<UserScore> {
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
     * super.setParameter is used because the local setParameter override calls set. If the
     * superclass returned another object, the cast would throw ClassCastException.
     */
    public Sidekickendpoint$InsertScore set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertScore) super.setParameter(parameterName, value);
    }

    /**
     * Protected constructor passing null for all five superclass arguments.
     */
    protected Sidekickendpoint$InsertScore() {
        super(null, null, null, null, null);
    }
}
