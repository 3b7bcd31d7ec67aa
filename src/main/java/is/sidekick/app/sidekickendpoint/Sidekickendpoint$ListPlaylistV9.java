package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePlaylist;

/**
 * GET to users/{userId}/playlists, answered by the same CollectionResponsePlaylist type as
 * ListPlaylist. The user is taken from the path rather than a creatorId field.
 */
public class Sidekickendpoint$ListPlaylistV9
        extends SidekickendpointRequest<CollectionResponsePlaylist> {
    final Sidekickendpoint endpoint;
    @x
    private Long userId;

    @Override
    public c_2 a(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public s c(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameterName, Object value) {
        return set(parameterName, value);
    }

    protected Sidekickendpoint$ListPlaylistV9(Sidekickendpoint sidekickendpoint, Long userId) {
        // A GET sends no body, hence the null content argument.
        super(sidekickendpoint, "GET", "users/{userId}/playlists", null, CollectionResponsePlaylist.class);

        this.endpoint = sidekickendpoint;

        // userId passes through af.a with a required-parameter message before being stored. The
        // path template's {userId} placeholder corresponds to it.
        this.userId = af.a(userId, "Required parameter userId must be specified.");
    }

    public Sidekickendpoint$ListPlaylistV9 set(String parameterName, Object value) {
        return (Sidekickendpoint$ListPlaylistV9) super.setParameter(parameterName, value);
    }
}
