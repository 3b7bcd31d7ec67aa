/*
 * Request type with a Void result that carries one @Key field, messageId. Parameter setters of
 * every inherited signature forward to setTypedParameter, which calls the superclass setter and
 * returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveMessage extends SidekickendpointRequest<Void> {

    @Key
    private Long messageId;

    /**
     * a, b, c and setParameter share one implementation through setTypedParameter.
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
     * The super call keeps control in the inherited setter rather than the override, which would
     * recurse.
     */
    public Sidekickendpoint$RemoveMessage setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveMessage)super.setParameter(name, value);
    }

    /**
     * Hands null to each superclass constructor argument, so nothing about the request is fixed
     * here.
     */
    protected Sidekickendpoint$RemoveMessage() {
        super(null, null, null, null, null);
    }
}
