package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

/**
 * DELETE on scores for many scores at once. The ids are held as a list rather than a single id.
 */
public class Sidekickendpoint$RemoveScores extends SidekickendpointRequest<Void> {

    final Sidekickendpoint endpoint;

    @x
    private List<Long> ids;

    /**
     * a, b, c and setParameter all forward to setTypedParameter, so each returns this subclass
     * type.
     */
    @Override
    public c_2 a(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public s c(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return setTypedParameter(name, value);
    }

    protected Sidekickendpoint$RemoveScores(Sidekickendpoint sidekickendpoint, List ids) {
        // The path has no placeholder, so no id is part of the path itself.
        super(sidekickendpoint, "DELETE", "scores", null, Void.class);
        this.endpoint = sidekickendpoint;
        // The raw List parameter is stored into a List<Long> field, so element types are not
        // checked here. Callers must pass Long values.
        this.ids = af.a(ids, "Required parameter ids must be specified.");
    }

    /**
     * Calls super because this class's setParameter forwards here. A call through this would loop.
     */
    public Sidekickendpoint$RemoveScores setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveScores)super.setParameter(name, value);
    }
}
