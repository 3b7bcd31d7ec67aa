/*
 * Request type whose reply is parsed into a UserOutput, with one Long parameter; every a, b, c and
 * setParameter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.UserOutput;

public class Sidekickendpoint$UpdateUserAdmin extends SidekickendpointRequest<UserOutput> {

    protected Sidekickendpoint$UpdateUserAdmin() {
        super(null, null, null, null, null);
    }

    @com.google.api.client.util.Key
    private Long userId;

    public Sidekickendpoint$UpdateUserAdmin set(String name, Object value) {
        // Using super skips the setParameter override below, which would loop back into this
        // method.
        return (Sidekickendpoint$UpdateUserAdmin) super.setParameter(name, value);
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
