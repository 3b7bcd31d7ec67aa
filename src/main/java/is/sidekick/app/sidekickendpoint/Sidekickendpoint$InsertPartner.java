/*
 * Typed request whose result is a Partner. The setters declared on each supertype are overridden
 * here to forward to set, so a caller chaining calls through any of those types stores values the
 * same way and gets this class back.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Partner;

public class Sidekickendpoint$InsertPartner
        extends SidekickendpointRequest<Partner> {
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
     * Must call the superclass version; the local setParameter override calls back into set. If
     * the superclass returned a different object, the cast would throw ClassCastException.
     */
    public Sidekickendpoint$InsertPartner set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertPartner) super.setParameter(parameterName, value);
    }

    /**
     * Protected, so only this package or subclasses create instances; it passes null for all five
     * superclass constructor arguments.
     */
    protected Sidekickendpoint$InsertPartner() {
        super(null, null, null, null, null);
    }
}
