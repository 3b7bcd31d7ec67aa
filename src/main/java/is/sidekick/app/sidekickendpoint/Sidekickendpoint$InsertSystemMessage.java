/*
 * Typed request whose result is a SystemMessage. Its four setter overrides forward to set, which
 * stores the parameter through the superclass and returns this object as this class, so chained
 * calls keep the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.SystemMessage;

public class Sidekickendpoint$InsertSystemMessage
        extends SidekickendpointRequest<SystemMessage> {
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
     * Must use super.setParameter because the local setParameter calls set. A different returned
     * object would make the cast throw ClassCastException.
     */
    public Sidekickendpoint$InsertSystemMessage set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertSystemMessage) super.setParameter(parameterName, value);
    }

    /**
     * Protected, so only this package or subclasses construct it; all five superclass arguments
     * are null.
     */
    protected Sidekickendpoint$InsertSystemMessage() {
        super(null, null, null, null, null);
    }
}
