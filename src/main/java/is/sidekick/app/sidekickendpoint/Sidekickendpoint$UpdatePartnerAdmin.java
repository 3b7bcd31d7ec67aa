/*
 * Request type whose reply is parsed into a Partner, carrying one Long parameter; all four a, b, c
 * and setParameter overrides funnel into set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Partner;

public class Sidekickendpoint$UpdatePartnerAdmin extends SidekickendpointRequest<Partner> {

    protected Sidekickendpoint$UpdatePartnerAdmin() {
        super(null, null, null, null, null);
    }

    @com.google.api.client.util.Key
    private Long partnerId;

    public Sidekickendpoint$UpdatePartnerAdmin set(String name, Object value) {
        // Calls the base through super, because a virtual setParameter would reach the override
        // below and loop back here.
        return (Sidekickendpoint$UpdatePartnerAdmin) super.setParameter(name, value);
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
