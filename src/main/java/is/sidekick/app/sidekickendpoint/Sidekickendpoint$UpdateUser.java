/*
 * Request type whose reply is parsed into a User; each a, b, c and setParameter overload hands off
 * to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.User;

public class Sidekickendpoint$UpdateUser extends SidekickendpointRequest<User> {

    protected Sidekickendpoint$UpdateUser() {
        super(null, null, null, null, null);
    }

    public Sidekickendpoint$UpdateUser set(String name, Object value) {
        // Reaches the base through super, because this class's setParameter calls set and a
        // virtual call would recurse; the cast relies on the base returning this request.
        return (Sidekickendpoint$UpdateUser) super.setParameter(name, value);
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
