package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.GroupLabelOutput;

/**
 * Request typed on GroupLabelOutput. Every overload below returns this class, so chained calls
 * keep the type.
 */
public class Sidekickendpoint$UpdateGroupLabelAdmin extends SidekickendpointRequest<GroupLabelOutput> {

    protected Sidekickendpoint$UpdateGroupLabelAdmin() {
        super(null, null, null, null, null);
    }

    @com.google.a.a.e.x
    private Long partnerId;
    @com.google.a.a.e.x
    private Long groupLabelId;

    /**
     * Uses super.setParameter on purpose: this class's setParameter calls set, and the plain call
     * would recurse.
     */
    public Sidekickendpoint$UpdateGroupLabelAdmin set(String name, Object value) {
        return (Sidekickendpoint$UpdateGroupLabelAdmin) super.setParameter(name, value);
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
