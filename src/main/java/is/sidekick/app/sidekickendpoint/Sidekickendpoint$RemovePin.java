/*
 * Request type with a Void result that carries one @Key String field, pinCode. Each of the four
 * setter overrides delegates to setTypedParameter, which calls the superclass setter and returns
 * this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemovePin extends SidekickendpointRequest<Void> {

    @Key
    private String pinCode;

    /**
     * Delegates like b, c and setParameter do, giving one behaviour for every supertype signature.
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
     * super is needed so the inherited setter runs instead of the recursive override.
     */
    public Sidekickendpoint$RemovePin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePin)super.setParameter(name, value);
    }

    /**
     * All five superclass arguments are null, so this constructor sets no method, path or response
     * class.
     */
    protected Sidekickendpoint$RemovePin() {
        super(null, null, null, null, null);
    }
}
