package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, with a single parameter named id.
 */
public class Sidekickendpoint$RemoveMission extends SidekickendpointRequest<Void> {

    @x
    private Long id;

    /**
     * a, b, c and setParameter all forward to setTypedParameter, giving one path for every setter
     * variant.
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
     * Must call super. setParameter in this class forwards back here, so calling it via this would
     * loop.
     */
    public Sidekickendpoint$RemoveMission setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveMission)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemoveMission() {
        super(null, null, null, null, null);
    }
}
