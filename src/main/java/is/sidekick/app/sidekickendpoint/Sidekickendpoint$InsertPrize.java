package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.Prize;

/**
 * Request whose response type is Prize. Every setter override delegates to set, so chaining keeps
 * the InsertPrize type.
 */
public class Sidekickendpoint$InsertPrize
        extends SidekickendpointRequest<Prize> {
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
     * The cast only holds while super.setParameter returns this same instance.
     */
    public Sidekickendpoint$InsertPrize set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertPrize) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$InsertPrize() {
        super(null, null, null, null, null);
    }
}
