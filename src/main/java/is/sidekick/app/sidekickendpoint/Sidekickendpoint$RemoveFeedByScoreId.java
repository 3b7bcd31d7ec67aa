package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Request typed to Void, keyed by a scoreId field rather than a feed id.
 */
public class Sidekickendpoint$RemoveFeedByScoreId extends SidekickendpointRequest<Void> {

    @x
    private Long scoreId;

    /**
     * All four inherited setter signatures route through setTypedParameter. Keep them in step if
     * one changes.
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
     * super.setParameter is required here. The local setParameter override forwards to this
     * method, so a plain call would recurse.
     */
    public Sidekickendpoint$RemoveFeedByScoreId setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveFeedByScoreId)super.setParameter(name, value);
    }

    protected Sidekickendpoint$RemoveFeedByScoreId() {
        super(null, null, null, null, null);
    }
}
