/*
 * Request type whose reply is parsed into a Prize, with one Long parameter; every a, b, c and
 * setParameter overload passes through to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Prize;

public class Sidekickendpoint$UpdatePrize extends SidekickendpointRequest<Prize> {

    protected Sidekickendpoint$UpdatePrize() {
        super(null, null, null, null, null);
    }

    @com.google.api.client.util.Key
    private Long prizeId;

    public Sidekickendpoint$UpdatePrize set(String name, Object value) {
        // Goes to super so that the setParameter override below, which calls set, is not entered
        // again.
        return (Sidekickendpoint$UpdatePrize) super.setParameter(name, value);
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
