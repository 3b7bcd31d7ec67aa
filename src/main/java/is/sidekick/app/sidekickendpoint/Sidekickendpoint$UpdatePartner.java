/*
 * Request type whose reply is parsed into a Partner, with one Long parameter; each a, b, c and
 * setParameter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Partner;

public class Sidekickendpoint$UpdatePartner extends SidekickendpointRequest<Partner> {

    protected Sidekickendpoint$UpdatePartner() {
        super(null, null, null, null, null);
    }

    @com.google.api.client.util.Key
    private Long partnerId;

    public Sidekickendpoint$UpdatePartner set(String name, Object value) {
        // Uses super so the setParameter override is not entered again.
        return (Sidekickendpoint$UpdatePartner) super.setParameter(name, value);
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
