package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, with mailingListId as its only declared parameter.
 */
public class Sidekickendpoint$RemoveMailingListAdmin extends SidekickendpointRequest<Void> {

    @x
    private Long mailingListId;

    /**
     * a, b, c and setParameter all return setTypedParameter's result, so every variant yields this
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
     * Must call super.setParameter, because the override above delegates back here. A call through
     * this would never end.
     */
    public Sidekickendpoint$RemoveMailingListAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveMailingListAdmin)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemoveMailingListAdmin() {
        super(null, null, null, null, null);
    }
}
