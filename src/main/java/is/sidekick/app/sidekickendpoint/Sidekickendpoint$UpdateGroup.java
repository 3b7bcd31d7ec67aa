package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.Group;

/**
 * Request typed on Group. Every parameter overload below routes to set, so chained calls keep this
 * type.
 */
public class Sidekickendpoint$UpdateGroup extends SidekickendpointRequest<Group> {

    protected Sidekickendpoint$UpdateGroup() {
        super(null, null, null, null, null);
    }

    /**
     * Must call super.setParameter: setParameter here calls set, so an unqualified call would
     * recurse without end.
     */
    public Sidekickendpoint$UpdateGroup set(String name, Object value) {
        return (Sidekickendpoint$UpdateGroup) super.setParameter(name, value);
    }


    @Override
    public c_2 a(String name, Object value) {
        return set(name, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String name, Object value) {
        return set(name, value);
    }

    @Override
    public s c(String name, Object value) {
        return set(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return set(name, value);
    }
}
