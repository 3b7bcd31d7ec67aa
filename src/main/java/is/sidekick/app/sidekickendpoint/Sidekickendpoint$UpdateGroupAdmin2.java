/*
 * Request type whose reply is parsed into a GroupOutput, carrying one Long parameter; every a, b,
 * c and setParameter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.GroupOutput;

public class Sidekickendpoint$UpdateGroupAdmin2 extends SidekickendpointRequest<GroupOutput> {

    protected Sidekickendpoint$UpdateGroupAdmin2() {
        super(null, null, null, null, null);
    }

    @com.google.api.client.util.Key
    private Long groupId2;

    public Sidekickendpoint$UpdateGroupAdmin2 set(String name, Object value) {
        // Uses super.setParameter so that the setParameter override below does not loop back here;
        // the cast holds because the base returns this request.
        return (Sidekickendpoint$UpdateGroupAdmin2) super.setParameter(name, value);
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
