/*
 * Request type whose reply is parsed into a Group; each a, b, c and setParameter overload forwards
 * to set, so every route stores a parameter the same way.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Group;

public class Sidekickendpoint$UpdateGroup extends SidekickendpointRequest<Group> {

    protected Sidekickendpoint$UpdateGroup() {
        super(null, null, null, null, null);
    }

    public Sidekickendpoint$UpdateGroup set(String name, Object value) {
        // Calls super.setParameter because a virtual setParameter would come back to this set and
        // recurse until the stack overflows; the cast holds because the base returns this request.
        return (Sidekickendpoint$UpdateGroup) super.setParameter(name, value);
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
