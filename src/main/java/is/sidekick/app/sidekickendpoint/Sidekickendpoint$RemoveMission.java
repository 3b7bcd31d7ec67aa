/*
 * Request type with a Void result and one @Key field, id. Whichever setter signature is used, the
 * value passes through setTypedParameter to the superclass setter, and this class is returned for
 * chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveMission extends SidekickendpointRequest<Void> {

    @Key
    private Long id;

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
     * Qualified with super so the inherited setter runs; the override would call straight back
     * into this method.
     */
    public Sidekickendpoint$RemoveMission setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveMission)super.setParameter(name, value);
    }

    /**
     * Every superclass constructor argument is null, so this constructor attaches no request
     * details.
     */
    protected Sidekickendpoint$RemoveMission() {
        super(null, null, null, null, null);
    }
}
