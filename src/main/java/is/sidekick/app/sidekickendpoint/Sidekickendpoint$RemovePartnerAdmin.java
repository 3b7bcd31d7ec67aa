/*
 * Request type with a Void result holding one @Key field, partnerId. Setter calls through any
 * supertype signature reach setTypedParameter, which delegates to the superclass setter and
 * returns this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemovePartnerAdmin extends SidekickendpointRequest<Void> {

    @Key
    private Long partnerId;

    /**
     * a, b, c and setParameter share setTypedParameter, so there is a single parameter path.
     */
    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    /**
     * The explicit super call is what stops the override from being re-entered.
     */
    public Sidekickendpoint$RemovePartnerAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePartnerAdmin)super.setParameter(name, value);
    }

    /**
     * Passes null for all superclass constructor arguments, so no request details are fixed here.
     */
    protected Sidekickendpoint$RemovePartnerAdmin() {
        super(null, null, null, null, null);
    }
}
