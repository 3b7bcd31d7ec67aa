/*
 * Builds a POST request to registerPushToken/{userId}/{pushToken} with no body and a Void result.
 * Both values come from the constructor and fill the two placeholders, so userId 5 with pushToken
 * abc gives registerPushToken/5/abc. The library escapes reserved characters in the token during
 * expansion, and the one-letter overrides all route through setParameter.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RegisterPushToken extends SidekickendpointRequest<Void> {

    private static final String REST_PATH = "registerPushToken/{userId}/{pushToken}";

    protected Sidekickendpoint$RegisterPushToken(Sidekickendpoint sidekickendpoint, Long userId, String pushToken) {
        super(sidekickendpoint, "POST", REST_PATH, null, Void.class);
        // Each argument is checked in turn. A null raises NullPointerException with the matching
        // message, and the object is never built.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
        this.pushToken = Preconditions.checkNotNull(pushToken, "Required parameter pushToken must be specified.");
    }

    // The library's setters all route through this request's setter.
    @Override
    public AbstractGoogleClientRequest a(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public GenericData c(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    /**
     * Casts back to this class so calls can be chained.
     */
    @Override
    public Sidekickendpoint$RegisterPushToken setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$RegisterPushToken) super.setParameter(patName, patValue);
    }

    /**
     * User ID that is to be registered
     */
    @Key
    private Long userId;

    /**
     * Push token
     */
    @Key
    private String pushToken;

}
