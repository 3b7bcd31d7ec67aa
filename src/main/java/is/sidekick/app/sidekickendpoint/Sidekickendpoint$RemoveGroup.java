/*
 * Request type with a Void result and one @Key field, groupId. Parameter setters reached through
 * any supertype signature end in setTypedParameter, which uses the superclass setter and returns
 * this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveGroup extends SidekickendpointRequest<Void> {

    @Key
    private Long groupId;

    /**
     * a, b, c and setParameter all delegate here, so parameter handling lives in a single method.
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
     * super keeps the call on the inherited setter; without it the override would call back into
     * this method.
     */
    public Sidekickendpoint$RemoveGroup setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveGroup)super.setParameter(name, value);
    }

    /**
     * Gives the superclass null for every constructor argument, so this constructor fixes no
     * method, path or response class.
     */
    protected Sidekickendpoint$RemoveGroup() {
        super(null, null, null, null, null);
    }
}
