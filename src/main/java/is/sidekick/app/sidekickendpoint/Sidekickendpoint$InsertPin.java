package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.Pin;

/**
 * Request whose response type is Pin. Each inherited setter overload forwards to set, so a chained
 * call returns InsertPin.
 */
public class Sidekickendpoint$InsertPin
        extends SidekickendpointRequest<Pin> {
    @Override
    public c_2 a(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public s c(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameterName, Object value) {
        return set(parameterName, value);
    }

    /**
     * The cast relies on super.setParameter handing back this same instance.
     */
    public Sidekickendpoint$InsertPin set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertPin) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$InsertPin() {
        super(null, null, null, null, null);
    }
}
