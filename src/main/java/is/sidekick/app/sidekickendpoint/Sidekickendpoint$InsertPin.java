/*
 * Typed request whose result is a Pin. Every setter inherited from the client library hierarchy
 * forwards to set, so parameters are stored by the superclass and chained calls return this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Pin;

public class Sidekickendpoint$InsertPin
        extends SidekickendpointRequest<Pin> {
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
     * super.setParameter is required here; the setParameter override in this class calls set, so
     * going through this would recurse without end. The cast fails with ClassCastException if the
     * superclass returns another object.
     */
    public Sidekickendpoint$InsertPin set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertPin) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$InsertPin() {
        super(null, null, null, null, null);
    }
}
