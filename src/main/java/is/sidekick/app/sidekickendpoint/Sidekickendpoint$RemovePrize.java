/*
 * Request type with a Void result and one @Key field, prizeId. Parameter setters of every
 * inherited signature end in setTypedParameter, which calls the superclass setter and returns this
 * class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemovePrize extends SidekickendpointRequest<Void> {

    @Key
    private Long prizeId;

    /**
     * Delegates, as b, c and setParameter also do, so callers see one behaviour whatever static
     * type they hold.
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
     * super keeps the call on the inherited setter rather than the override, which would loop.
     */
    public Sidekickendpoint$RemovePrize setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePrize)super.setParameter(name, value);
    }

    /**
     * Every superclass argument is null, so the method, path and response class are not set here.
     */
    protected Sidekickendpoint$RemovePrize() {
        super(null, null, null, null, null);
    }
}
