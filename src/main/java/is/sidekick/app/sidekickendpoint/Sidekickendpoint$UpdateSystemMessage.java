package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.SystemMessage;

/**
 * Request typed on SystemMessage. Every parameter overload below returns this class, so chained
 * calls keep the type.
 */
public class Sidekickendpoint$UpdateSystemMessage extends SidekickendpointRequest<SystemMessage> {

    protected Sidekickendpoint$UpdateSystemMessage() {
        super(null, null, null, null, null);
    }

    @com.google.a.a.e.x
    private Long systemMessageId;

    /**
     * Must use super.setParameter: setParameter here calls set, so an unqualified call would
     * recurse forever.
     */
    public Sidekickendpoint$UpdateSystemMessage set(String name, Object value) {
        return (Sidekickendpoint$UpdateSystemMessage) super.setParameter(name, value);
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
