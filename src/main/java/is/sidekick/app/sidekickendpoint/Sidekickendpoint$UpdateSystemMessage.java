/*
 * Request type whose reply is parsed into a SystemMessage, carrying one Long parameter; each a, b,
 * c and setParameter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.SystemMessage;

public class Sidekickendpoint$UpdateSystemMessage extends SidekickendpointRequest<SystemMessage> {

    protected Sidekickendpoint$UpdateSystemMessage() {
        super(null, null, null, null, null);
    }

    @com.google.api.client.util.Key
    private Long systemMessageId;

    public Sidekickendpoint$UpdateSystemMessage set(String name, Object value) {
        // Using super keeps this method from recursing through the setParameter override.
        return (Sidekickendpoint$UpdateSystemMessage) super.setParameter(name, value);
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
