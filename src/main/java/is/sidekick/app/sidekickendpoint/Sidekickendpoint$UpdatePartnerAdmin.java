package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.Partner;

/**
 * Request typed on Partner. Every parameter overload returns this class, so chained calls keep its
 * type.
 */
public class Sidekickendpoint$UpdatePartnerAdmin extends SidekickendpointRequest<Partner> {

    protected Sidekickendpoint$UpdatePartnerAdmin() {
        super(null, null, null, null, null);
    }

    @com.google.a.a.e.x
    private Long partnerId;

    /**
     * Must call super.setParameter: the setParameter override here calls set, so an unqualified
     * call would never end.
     */
    public Sidekickendpoint$UpdatePartnerAdmin set(String name, Object value) {
        return (Sidekickendpoint$UpdatePartnerAdmin) super.setParameter(name, value);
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
