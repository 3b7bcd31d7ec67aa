/*
 * Builds a POST to the relative path "playlist". The Playlist passed to the constructor is the
 * request body, and the reply is parsed as a Playlist. Setters of every supertype funnel into set,
 * so chained calls return this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Playlist;

public class Sidekickendpoint$InsertPlaylist
        extends SidekickendpointRequest<Playlist> {
    /**
     * Holds the same client reference the constructor hands to the superclass.
     */
    final Sidekickendpoint endpoint;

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
     * The fourth argument becomes the body and Playlist.class tells the client which type to parse
     * the response into. No null check is made on playlist here.
     */
    protected Sidekickendpoint$InsertPlaylist(Sidekickendpoint sidekickendpoint, Playlist playlist) {
        super(sidekickendpoint, "POST", "playlist", playlist, Playlist.class);

        this.endpoint = sidekickendpoint;
    }

    /**
     * Uses the superclass version because the local setParameter calls set and the two would
     * otherwise recurse.
     */
    public Sidekickendpoint$InsertPlaylist set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertPlaylist) super.setParameter(parameterName, value);
    }
}
