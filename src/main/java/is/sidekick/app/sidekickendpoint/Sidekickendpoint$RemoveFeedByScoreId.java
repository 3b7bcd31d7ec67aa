/*
 * Request type with a Void result holding one @Key field, scoreId. Whichever of the four setter
 * signatures a caller uses, the value goes through setTypedParameter to the superclass setter, and
 * this class is returned.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveFeedByScoreId extends SidekickendpointRequest<Void> {

    @Key
    private Long scoreId;

    /**
     * Forwards to setTypedParameter, as b, c and setParameter also do, so all of them behave the
     * same way.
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
     * The cast relies on the superclass setter returning the same instance; super avoids
     * re-entering the override below.
     */
    public Sidekickendpoint$RemoveFeedByScoreId setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveFeedByScoreId)super.setParameter(name, value);
    }

    /**
     * Supplies null for every superclass argument, so no request details are fixed at
     * construction.
     */
    protected Sidekickendpoint$RemoveFeedByScoreId() {
        super(null, null, null, null, null);
    }
}
