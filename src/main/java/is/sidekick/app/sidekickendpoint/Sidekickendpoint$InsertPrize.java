/*
 * Typed request whose result is a Prize. The four inherited setter overrides forward to set, which
 * stores the value through the superclass and returns this object typed as this class for
 * chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Prize;

public class Sidekickendpoint$InsertPrize
        extends SidekickendpointRequest<Prize> {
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
     * Calls super.setParameter, since setParameter on this loops back into set. The cast throws
     * ClassCastException if the superclass ever returns a different object.
     */
    public Sidekickendpoint$InsertPrize set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertPrize) super.setParameter(parameterName, value);
    }

    /**
     * Protected constructor; it passes null for all five superclass arguments.
     */
    protected Sidekickendpoint$InsertPrize() {
        super(null, null, null, null, null);
    }
}
