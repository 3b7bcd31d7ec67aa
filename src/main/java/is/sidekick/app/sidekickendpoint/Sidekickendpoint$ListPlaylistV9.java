/*
 * Builds a GET to users/{userId}/playlists with no body and parses the reply as
 * CollectionResponsePlaylist. The constructor rejects a null userId, and the @Key field then fills
 * the path placeholder. All setters funnel through set, so chained calls return this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePlaylist;

public class Sidekickendpoint$ListPlaylistV9
        extends SidekickendpointRequest<CollectionResponsePlaylist> {
    /**
     * Holds the same client reference the constructor hands to the superclass.
     */
    final Sidekickendpoint endpoint;
    /**
     * Matches the {userId} placeholder, so userId 42 expands the path to users/42/playlists.
     */
    @Key
    private Long userId;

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

    protected Sidekickendpoint$ListPlaylistV9(Sidekickendpoint sidekickendpoint, Long userId) {
        // The null fourth argument means the GET sends no body.
        super(sidekickendpoint, "GET", "users/{userId}/playlists", null, CollectionResponsePlaylist.class);

        this.endpoint = sidekickendpoint;

        // A null userId throws NullPointerException with this message, so no instance exists
        // without the path value.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    /**
     * Calls the superclass directly, because setParameter on this re-enters set.
     */
    public Sidekickendpoint$ListPlaylistV9 set(String parameterName, Object value) {
        return (Sidekickendpoint$ListPlaylistV9) super.setParameter(parameterName, value);
    }
}
