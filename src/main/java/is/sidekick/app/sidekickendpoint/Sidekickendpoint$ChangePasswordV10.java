/*
 * Builds a PUT request that sends a ChangePasswordInput body to the user's password path and
 * expects no reply body. The constructor fixes the method, path template and body, and requires a
 * user id, which fills the path placeholder when the URL is built; any later parameters go through
 * setParam.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.ChangePasswordInput;

/**
 *
 * Changes the user password
 *
 */
public class Sidekickendpoint$ChangePasswordV10 extends SidekickendpointRequest<Void> {

    /**
     * The library expands {userId} from the keyed field of that name, so a user id of 42 gives
     * "users/42/password" under the client's base URL.
     */
    private static final String REST_PATH = "users/{userId}/password";

    final Sidekickendpoint endpoint;

    /**
     *
     * Create an API method info object.
     *
     * @param sidekickendpoint the client this request belongs to
     * @param userId
     * @param content the {@link is.sidekick.app.sidekickendpoint.model.ChangePasswordInput}
     */
    protected Sidekickendpoint$ChangePasswordV10(Sidekickendpoint sidekickendpoint, Long userId, ChangePasswordInput content) {
        super(sidekickendpoint, "PUT", REST_PATH, content, Void.class);
        this.endpoint = sidekickendpoint;
        // checkNotNull throws a NullPointerException carrying this message when userId is null, so
        // no request object exists without a path id.
        this.userId = com.google.api.client.util.Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    // The setters inherited from the supertypes all delegate to setParam.
    @Override
    public AbstractGoogleClientRequest a(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public GenericData c(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameter, Object value) {
        return setParam(parameter, value);
    }

    public Sidekickendpoint$ChangePasswordV10 setParam(String parameter, Object value) {
        return (Sidekickendpoint$ChangePasswordV10) super.setParameter(parameter, value);
    }

    @com.google.api.client.util.Key
    private Long userId;

}
