package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, with groupId as its only declared parameter.
 */
public class Sidekickendpoint$RemoveGroupAdmin extends SidekickendpointRequest<Void> {

    @x
    private Long groupId;

    /**
     * All inherited setter variants go through setTypedParameter, so parameter handling is defined
     * in one place.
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
     * super.setParameter is required. This class's setParameter forwards to this method, so a
     * self-call would loop.
     */
    public Sidekickendpoint$RemoveGroupAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveGroupAdmin)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemoveGroupAdmin() {
        super(null, null, null, null, null);
    }
}
