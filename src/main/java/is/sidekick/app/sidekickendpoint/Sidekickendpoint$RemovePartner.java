/*
 * Request type with a Void result that carries one @Key field, partnerId. The four setter
 * overrides all funnel into setTypedParameter, which uses the superclass setter and returns this
 * class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemovePartner extends SidekickendpointRequest<Void> {

    @Key
    private Long partnerId;

    /**
     * Forwards to the typed setter, as b, c and setParameter do, so every supertype signature
     * behaves the same.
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
     * super keeps the call on the inherited setter; the override would recurse.
     */
    public Sidekickendpoint$RemovePartner setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePartner)super.setParameter(name, value);
    }

    /**
     * Null goes to each of the five superclass arguments, so the method, path and response class
     * stay unset here.
     */
    protected Sidekickendpoint$RemovePartner() {
        super(null, null, null, null, null);
    }
}
