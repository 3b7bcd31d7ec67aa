/*
 * Request type with two Long parameters and a result type of Void, so executing it can give the
 * caller only null; each a, b, c and setParameter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$UpdatePrivileges extends SidekickendpointRequest<Void> {

    protected Sidekickendpoint$UpdatePrivileges() {
        super(null, null, null, null, null);
    }

    /**
     * Bound by name, so set("userId", 4L) stores 4 here.
     */
    @com.google.api.client.util.Key
    private Long userId;
    @com.google.api.client.util.Key
    private Long privileges;

    public Sidekickendpoint$UpdatePrivileges set(String name, Object value) {
        // Going through super avoids looping through the setParameter override.
        return (Sidekickendpoint$UpdatePrivileges) super.setParameter(name, value);
    }


    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return set(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return set(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return set(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return set(name, value);
    }
}
