package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseMessage;

/**
 * Request whose response type is CollectionResponseMessage. It holds oldestDate and userId fields,
 * and every setter overload funnels into set so chaining keeps this type.
 */
public class Sidekickendpoint$ListMessages
        extends SidekickendpointRequest<CollectionResponseMessage> {
    @x
    private q oldestDate;
    @x
    private Long userId;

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
     * The cast assumes super.setParameter returns this very instance.
     */
    public Sidekickendpoint$ListMessages set(String parameterName, Object value) {
        return (Sidekickendpoint$ListMessages) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$ListMessages() {
        super(null, null, null, null, null);
    }
}
