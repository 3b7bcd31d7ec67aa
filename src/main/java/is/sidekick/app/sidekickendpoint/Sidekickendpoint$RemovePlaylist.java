/*
 * Request type with a Void result that holds one @Key field, playlistId. All four setter
 * signatures route to setTypedParameter, which hands the value to the superclass setter and
 * returns this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemovePlaylist extends SidekickendpointRequest<Void> {

    @Key
    private Long playlistId;

    /**
     * a, b, c and setParameter all forward here, so parameter handling lives in a single method.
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
     * Calls through super; dispatching to the override instead would recurse without end.
     */
    public Sidekickendpoint$RemovePlaylist setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePlaylist)super.setParameter(name, value);
    }

    /**
     * Passes null for each superclass constructor argument, so no request details are attached at
     * construction.
     */
    protected Sidekickendpoint$RemovePlaylist() {
        super(null, null, null, null, null);
    }
}
