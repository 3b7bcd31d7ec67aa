package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void. Unlike RemoveMessage, it declares userId alongside messageId.
 */
public class Sidekickendpoint$RemoveMessageV9 extends SidekickendpointRequest<Void> {

    @x
    private Long messageId;
    @x
    private Long userId;

    /**
     * Each inherited setter signature routes through setTypedParameter, so all return this
     * subclass type.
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
     * Uses super.setParameter because the local setParameter override delegates here and would
     * recurse.
     */
    public Sidekickendpoint$RemoveMessageV9 setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveMessageV9)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemoveMessageV9() {
        super(null, null, null, null, null);
    }
}
