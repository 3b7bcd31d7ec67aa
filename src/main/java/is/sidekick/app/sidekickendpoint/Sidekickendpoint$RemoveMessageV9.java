/*
 * Request type with a Void result that holds two @Key fields, messageId and userId. All four
 * setter overrides forward to setTypedParameter, which delegates to the superclass setter and
 * returns this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveMessageV9 extends SidekickendpointRequest<Void> {

    @Key
    private Long messageId;
    @Key
    private Long userId;

    /**
     * Delegates like b, c and setParameter do, so callers get one behaviour whatever static type
     * they use.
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
     * super prevents dispatch back to the overriding setParameter and the endless loop that would
     * follow.
     */
    public Sidekickendpoint$RemoveMessageV9 setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveMessageV9)super.setParameter(name, value);
    }

    /**
     * Passes null for all five superclass arguments, so no client, method or path is set here.
     */
    protected Sidekickendpoint$RemoveMessageV9() {
        super(null, null, null, null, null);
    }
}
