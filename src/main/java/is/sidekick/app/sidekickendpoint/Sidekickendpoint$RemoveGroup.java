package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, with groupId as its only declared parameter.
 */
public class Sidekickendpoint$RemoveGroup extends SidekickendpointRequest<Void> {

    @x
    private Long groupId;

    /**
     * a, b, c and setParameter all forward to setTypedParameter, so each returns this subclass
     * type.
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
     * Calls super because the local setParameter override delegates here. Calling it via this
     * would recurse.
     */
    public Sidekickendpoint$RemoveGroup setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveGroup)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemoveGroup() {
        super(null, null, null, null, null);
    }
}
