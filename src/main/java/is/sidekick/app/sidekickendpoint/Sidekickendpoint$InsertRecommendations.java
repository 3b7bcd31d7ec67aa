/*
 * Typed request whose result is a Recommendation. It declares no parameter fields. Every setter
 * the client library hierarchy exposes is overridden to forward to set, so values are stored by
 * the superclass and the call returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Recommendation;

public class Sidekickendpoint$InsertRecommendations
        extends SidekickendpointRequest<Recommendation> {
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
     * Must call the superclass; the local setParameter override calls set, so dispatching through
     * this would recurse until the stack overflows.
     */
    public Sidekickendpoint$InsertRecommendations set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertRecommendations) super.setParameter(parameterName, value);
    }

    /**
     * Protected, so instances come only from this package or subclasses; all five superclass
     * arguments are null.
     */
    protected Sidekickendpoint$InsertRecommendations() {
        super(null, null, null, null, null);
    }
}
