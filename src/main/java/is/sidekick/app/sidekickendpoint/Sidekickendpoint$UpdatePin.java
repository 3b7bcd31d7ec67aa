package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.Pin;

/**
 * Request typed on Pin. Every parameter overload below returns this class, so chained calls keep
 * the type.
 */
public class Sidekickendpoint$UpdatePin extends SidekickendpointRequest<Pin> {

    protected Sidekickendpoint$UpdatePin() {
        super(null, null, null, null, null);
    }

    @com.google.a.a.e.x
    private String pinCode;

    /**
     * Uses super.setParameter because setParameter here calls set. The plain call would recurse
     * forever.
     */
    public Sidekickendpoint$UpdatePin set(String name, Object value) {
        return (Sidekickendpoint$UpdatePin) super.setParameter(name, value);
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
