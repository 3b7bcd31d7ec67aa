package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, with partnerId as its only declared parameter.
 */
public class Sidekickendpoint$RemovePartnerAdmin extends SidekickendpointRequest<Void> {

    @x
    private Long partnerId;

    /**
     * The four setter overrides share setTypedParameter, so each returns this subclass type.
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
     * Calls super, not this. The local setParameter delegates here, and calling it would loop
     * without end.
     */
    public Sidekickendpoint$RemovePartnerAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePartnerAdmin)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemovePartnerAdmin() {
        super(null, null, null, null, null);
    }
}
