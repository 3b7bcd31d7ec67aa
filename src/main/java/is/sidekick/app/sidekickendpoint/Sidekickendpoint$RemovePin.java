package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void. The pin is identified by a String pinCode, not a Long id.
 */
public class Sidekickendpoint$RemovePin extends SidekickendpointRequest<Void> {

    @x
    private String pinCode;

    /**
     * a, b, c and setParameter all forward to setTypedParameter, so every variant shares one path.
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
     * Must call super.setParameter, because setParameter in this class delegates back here.
     */
    public Sidekickendpoint$RemovePin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemovePin)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemovePin() {
        super(null, null, null, null, null);
    }
}
