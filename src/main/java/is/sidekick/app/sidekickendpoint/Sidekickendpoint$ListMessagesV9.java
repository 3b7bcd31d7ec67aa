package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseMessageOutput;

/**
 * Request whose response type is CollectionResponseMessageOutput. It has the same two fields as
 * ListMessages but a different response type.
 */
public class Sidekickendpoint$ListMessagesV9
        extends SidekickendpointRequest<CollectionResponseMessageOutput> {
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
     * The cast relies on super.setParameter returning this same instance.
     */
    public Sidekickendpoint$ListMessagesV9 set(String parameterName, Object value) {
        return (Sidekickendpoint$ListMessagesV9) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$ListMessagesV9() {
        super(null, null, null, null, null);
    }
}
