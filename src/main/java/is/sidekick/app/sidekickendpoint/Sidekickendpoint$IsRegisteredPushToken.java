/*
 * Builds a GET to users/{userId}/pushtokens with no body, whose reply is parsed as
 * PushTokenRegisteredOutput. The constructor requires both a userId and a pushToken. userId fills
 * the path placeholder; pushToken has no placeholder, so the client library sends it as a query
 * parameter. Setters funnel through set to keep this type when chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.PushTokenRegisteredOutput;

public class Sidekickendpoint$IsRegisteredPushToken
        extends SidekickendpointRequest<PushTokenRegisteredOutput> {
    final Sidekickendpoint endpoint;
    /**
     * Fills {userId}; with userId 42 and pushToken "abc" the request goes to
     * users/42/pushtokens?pushToken=abc.
     */
    @Key
    private Long userId;
    @Key
    private String pushToken;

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
     * The null fourth argument means the GET carries no body.
     */
    protected Sidekickendpoint$IsRegisteredPushToken(Sidekickendpoint sidekickendpoint, Long userId, String pushToken) {
        super(sidekickendpoint, "GET", "users/{userId}/pushtokens", null, PushTokenRegisteredOutput.class);

        this.endpoint = sidekickendpoint;

        // userId is checked first, so when both arguments are null the NullPointerException
        // message names userId.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");

        this.pushToken = Preconditions.checkNotNull(pushToken, "Required parameter pushToken must be specified.");
    }

    /**
     * Uses the superclass version; the local setParameter would call set again and recurse.
     */
    public Sidekickendpoint$IsRegisteredPushToken set(String parameterName, Object value) {
        return (Sidekickendpoint$IsRegisteredPushToken) super.setParameter(parameterName, value);
    }
}
