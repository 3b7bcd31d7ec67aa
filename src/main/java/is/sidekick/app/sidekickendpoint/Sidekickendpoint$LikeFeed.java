/*
 * Typed request whose result is a Feed. It carries feedId and userId as @Key parameter fields.
 * Every inherited setter forwards to set, which stores values through the superclass and returns
 * this class, so chained calls keep the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Feed;

public class Sidekickendpoint$LikeFeed
        extends SidekickendpointRequest<Feed> {
    @Key
    private Long feedId;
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
     * Calls super.setParameter, since setParameter on this loops back into set.
     */
    public Sidekickendpoint$LikeFeed set(String parameterName, Object value) {
        return (Sidekickendpoint$LikeFeed) super.setParameter(parameterName, value);
    }

    /**
     * Protected constructor; all five superclass arguments are null.
     */
    protected Sidekickendpoint$LikeFeed() {
        super(null, null, null, null, null);
    }
}
