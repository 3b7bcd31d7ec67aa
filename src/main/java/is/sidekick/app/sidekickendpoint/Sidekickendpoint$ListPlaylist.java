/*
 * Typed request whose result is a CollectionResponsePlaylist. It carries creatorId and
 * localization as @Key parameter fields. Every supertype setter forwards to set, which stores
 * values through the superclass and returns this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePlaylist;

public class Sidekickendpoint$ListPlaylist
        extends SidekickendpointRequest<CollectionResponsePlaylist> {
    @Key
    private Long creatorId;
    @Key
    private String localization;

    @Override
    public AbstractGoogleClientRequest a(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public GenericData c(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameterName, Object value) {
        return set(parameterName, value);
    }

    /**
     * Must use super.setParameter; the local setParameter calls set and would recurse. The cast
     * throws ClassCastException if another object is returned.
     */
    public Sidekickendpoint$ListPlaylist set(String parameterName, Object value) {
        return (Sidekickendpoint$ListPlaylist) super.setParameter(parameterName, value);
    }

    /**
     * Protected constructor passing null for all five superclass arguments.
     */
    protected Sidekickendpoint$ListPlaylist() {
        super(null, null, null, null, null);
    }
}
