/*
 * Request type whose reply is parsed into a Pin, with one String parameter; each a, b, c and
 * setParameter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Pin;

public class Sidekickendpoint$UpdatePin extends SidekickendpointRequest<Pin> {

    protected Sidekickendpoint$UpdatePin() {
        super(null, null, null, null, null);
    }

    @com.google.api.client.util.Key
    private String pinCode;

    public Sidekickendpoint$UpdatePin set(String name, Object value) {
        // Using super keeps the call away from this class's setParameter override, which would
        // send it back here.
        return (Sidekickendpoint$UpdatePin) super.setParameter(name, value);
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
