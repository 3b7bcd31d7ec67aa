package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, with playlistId as its only declared parameter.
 */
public class Sidekickendpoint$RemovePlaylist extends SidekickendpointRequest<Void> {

    @x
    private Long playlistId;

    /**
     * Each inherited setter signature returns setTypedParameter's result, so parameter handling is
     * defined in one place.
     */
    @Override
    public c_2 a(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public s c(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    /**
     * super is needed. The setParameter override above forwards to this method, so a self-call
     * would recurse.
     */
    public Sidekickendpoint$RemovePlaylist setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePlaylist)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemovePlaylist() {
        super(null, null, null, null, null);
    }
}
