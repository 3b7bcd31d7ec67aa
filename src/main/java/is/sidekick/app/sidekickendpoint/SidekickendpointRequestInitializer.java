/*
 * Hooks into the library's JSON request setup: the common setup runs first, and then the request
 * is cast to SidekickendpointRequest and passed to a protected initialize hook.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

public class SidekickendpointRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

    public SidekickendpointRequestInitializer() {
    }

    @Override
    public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) throws java.io.IOException {
        super.initializeJsonRequest(request);
        // Any other request type fails this cast with a ClassCastException.
        initialize((SidekickendpointRequest<?>) request);
    }


    protected void initialize(SidekickendpointRequest<?> request) {
    }
}
