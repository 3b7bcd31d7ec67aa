package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePlaylist;

/**
 * Request whose response type is CollectionResponsePlaylist. It carries optional creatorId and
 * localization fields, and setter overloads forward to set.
 */
public class Sidekickendpoint$ListPlaylist
        extends SidekickendpointRequest<CollectionResponsePlaylist> {
    @x
    private Long creatorId;
    @x
    private String localization;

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

    /**
     * The downcast depends on super.setParameter returning this instance.
     */
    public Sidekickendpoint$ListPlaylist set(String parameterName, Object value) {
        return (Sidekickendpoint$ListPlaylist) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$ListPlaylist() {
        super(null, null, null, null, null);
    }
}
