package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void. It carries two parameters, partnerId and groupLabelId.
 */
public class Sidekickendpoint$RemoveGroupLabelAdmin extends SidekickendpointRequest<Void> {

    @x
    private Long partnerId;
    @x
    private Long groupLabelId;

    /**
     * Each inherited setter signature forwards to setTypedParameter, so all share one
     * implementation.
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
     * Delegates to super, not this. setParameter here calls back into this method and would
     * otherwise recurse.
     */
    public Sidekickendpoint$RemoveGroupLabelAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveGroupLabelAdmin)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemoveGroupLabelAdmin() {
        super(null, null, null, null, null);
    }
}
