package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

/**
 * Typed on Void, so any result this request yields can only be null.
 */
public class Sidekickendpoint$UpdatePrivileges extends SidekickendpointRequest<Void> {

    protected Sidekickendpoint$UpdatePrivileges() {
        super(null, null, null, null, null);
    }

    @com.google.a.a.e.x
    private Long userId;
    @com.google.a.a.e.x
    private Long privileges;

    /**
     * Must call super.setParameter: the override below calls set, so an unqualified call would
     * loop without end.
     */
    public Sidekickendpoint$UpdatePrivileges set(String name, Object value) {
        return (Sidekickendpoint$UpdatePrivileges) super.setParameter(name, value);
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
