package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.SystemMessage;

/**
 * Request whose response type is SystemMessage. Every inherited setter delegates to set, so a
 * chained call returns InsertSystemMessage.
 */
public class Sidekickendpoint$InsertSystemMessage
        extends SidekickendpointRequest<SystemMessage> {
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
    public Sidekickendpoint$InsertSystemMessage set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertSystemMessage) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$InsertSystemMessage() {
        super(null, null, null, null, null);
    }
}
