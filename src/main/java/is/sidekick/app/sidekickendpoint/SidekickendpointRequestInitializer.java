package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.a.c_2;
import com.google.a.a.a.c.a.d;

public class SidekickendpointRequestInitializer extends d {

    public SidekickendpointRequestInitializer() {
    }

    /**
     * Final, so the base step always runs before initialize. The cast throws ClassCastException
     * for any request that is not a SidekickendpointRequest.
     */
    @Override
    public final void a(c_2<?> request) {
        super.a(request);
        initialize((SidekickendpointRequest<?>) request);
    }


    /**
     * Empty by default. Override to adjust every request.
     */
    protected void initialize(SidekickendpointRequest<?> request) {
    }
}
