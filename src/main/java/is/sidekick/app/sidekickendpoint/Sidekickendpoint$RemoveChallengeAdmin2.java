package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Typed with Void, so a result from this request can only be null.
 */
public class Sidekickendpoint$RemoveChallengeAdmin2 extends SidekickendpointRequest<Void> {

    protected Sidekickendpoint$RemoveChallengeAdmin2() {
        super(null, null, null, null, null);
    }

    // The library's setters all route through this request's setter.
    @Override
    public c_2 a(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public s c(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    /**
     * The cast holds only while the superclass returns this same object; otherwise it throws
     * ClassCastException. It keeps chained calls typed as RemoveChallengeAdmin2.
     */
    @Override
    public Sidekickendpoint$RemoveChallengeAdmin2 setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$RemoveChallengeAdmin2) super.setParameter(patName, patValue);
    }

    @x
    private Long challengeId;

}
