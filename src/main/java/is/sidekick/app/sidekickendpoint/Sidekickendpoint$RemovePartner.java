package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, with partnerId as its only declared parameter.
 */
public class Sidekickendpoint$RemovePartner extends SidekickendpointRequest<Void> {

    @x
    private Long partnerId;

    /**
     * Every inherited setter variant forwards to setTypedParameter, so parameter handling lives in
     * one method.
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
     * super.setParameter is required, because the override above calls this method and a self-call
     * would recurse.
     */
    public Sidekickendpoint$RemovePartner setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePartner)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemovePartner() {
        super(null, null, null, null, null);
    }
}
