/*
 * Typed request whose result is a CollectionResponseMessage. It has oldestDate and userId as @Key
 * parameter fields. Every inherited setter forwards to set, which stores values through the
 * superclass and returns this class, so chained calls keep the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseMessage;

public class Sidekickendpoint$ListMessages
        extends SidekickendpointRequest<CollectionResponseMessage> {
    /**
     * A DateTime value, which the client library renders in RFC 3339 form when it is sent.
     */
    @Key
    private DateTime oldestDate;
    @Key
    private Long userId;

    @Override
    public AbstractGoogleClientRequest a(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public GenericData c(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameterName, Object value) {
        return set(parameterName, value);
    }

    /**
     * Calls the superclass because the local setParameter calls set. A different returned object
     * would make the cast throw ClassCastException.
     */
    public Sidekickendpoint$ListMessages set(String parameterName, Object value) {
        return (Sidekickendpoint$ListMessages) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$ListMessages() {
        super(null, null, null, null, null);
    }
}
