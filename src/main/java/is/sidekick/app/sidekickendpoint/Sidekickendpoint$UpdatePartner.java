package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.Partner;

/**
 * Request typed on Partner. All parameter overloads return this class, so chained calls keep its
 * type.
 */
public class Sidekickendpoint$UpdatePartner extends SidekickendpointRequest<Partner> {

    protected Sidekickendpoint$UpdatePartner() {
        super(null, null, null, null, null);
    }

    @com.google.a.a.e.x
    private Long partnerId;

    /**
     * Goes through super.setParameter because the override below calls set. Calling it plainly
     * would recurse.
     */
    public Sidekickendpoint$UpdatePartner set(String name, Object value) {
        return (Sidekickendpoint$UpdatePartner) super.setParameter(name, value);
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
