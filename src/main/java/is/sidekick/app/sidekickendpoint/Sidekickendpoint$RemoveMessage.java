package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, with messageId as its only declared parameter.
 */
public class Sidekickendpoint$RemoveMessage extends SidekickendpointRequest<Void> {

    @x
    private Long messageId;

    /**
     * All four setter overrides forward to setTypedParameter, so any change to parameter handling
     * goes there.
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
     * super is needed here. This class's setParameter forwards to this method, so a self-call
     * would loop.
     */
    public Sidekickendpoint$RemoveMessage setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveMessage)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemoveMessage() {
        super(null, null, null, null, null);
    }
}
