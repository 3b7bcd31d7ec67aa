/*
 * Typed request whose result is a Partner. It has no fields of its own. Its four setter overrides
 * forward to set, which stores the parameter through the superclass and returns the same object
 * typed as this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Partner;

public class Sidekickendpoint$InsertPartnerAdmin
        extends SidekickendpointRequest<Partner> {
    /**
     * Each of these overrides narrows a supertype setter to one shared path; changing storage
     * behaviour means editing set only.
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
     * Goes to super.setParameter directly, because calling setParameter on this would re-enter the
     * override and loop forever.
     */
    public Sidekickendpoint$InsertPartnerAdmin set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertPartnerAdmin) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$InsertPartnerAdmin() {
        super(null, null, null, null, null);
    }
}
