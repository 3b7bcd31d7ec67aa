/*
 * Builds a POST request to the users collection that sends a UserCreateInput body and reads the
 * reply as a UserLoginOutput. The constructor fixes the method, path, body and reply type; unlike
 * the id-based requests it needs no path value, and extra parameters go through setParam.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.UserCreateInput;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

/**
 *
 * Create a user
 *
 */
public class Sidekickendpoint$CreateUserV9 extends SidekickendpointRequest<UserLoginOutput> {

    /**
     * The path has no placeholder, so it is used as given, making the target the client's base URL
     * followed by "users".
     */
    private static final String REST_PATH = "users";

    final Sidekickendpoint endpoint;

    /**
     *
     * Create an API method info object.
     *
     * @param sidekickendpoint the client this request belongs to
     * @param content the {@link is.sidekick.app.sidekickendpoint.model.UserCreateInput}
     */
    protected Sidekickendpoint$CreateUserV9(Sidekickendpoint sidekickendpoint, UserCreateInput content) {
        super(sidekickendpoint, "POST", REST_PATH, content, UserLoginOutput.class);
        this.endpoint = sidekickendpoint;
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

    /**
     * super calls the parent's setParameter rather than the override above, and the result is cast
     * back to this class for chaining.
     */
    public Sidekickendpoint$CreateUserV9 setParam(String parameter, Object value) {
        return (Sidekickendpoint$CreateUserV9) super.setParameter(parameter, value);
    }

}
