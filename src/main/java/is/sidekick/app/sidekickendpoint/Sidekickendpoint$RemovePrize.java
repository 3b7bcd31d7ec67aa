package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, with prizeId as its only declared parameter.
 */
public class Sidekickendpoint$RemovePrize extends SidekickendpointRequest<Void> {

    @x
    private Long prizeId;

    /**
     * All four setter overrides forward to setTypedParameter, so each returns this subclass type.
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
     * Calls super.setParameter because this class's setParameter delegates here. Calling it
     * through this would loop.
     */
    public Sidekickendpoint$RemovePrize setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePrize)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemovePrize() {
        super(null, null, null, null, null);
    }
}
