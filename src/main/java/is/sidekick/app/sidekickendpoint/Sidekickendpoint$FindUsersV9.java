/*
 * Builds a GET request to the user search path that sends no body and reads the reply as a
 * CollectionResponseUserMiniOutput. The constructor requires a filter string, which is stored in a
 * keyed field and carried on the URL when the request is built; other parameters go through
 * setParam.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput;

/**
 *
 * Returns a list of users that match the filter
 *
 */
public class Sidekickendpoint$FindUsersV9 extends SidekickendpointRequest<CollectionResponseUserMiniOutput> {

    /**
     * The path has no placeholder for the filter, so the library appends it as a query parameter:
     * a filter of "ann" gives "users/find?filter=ann" under the base URL.
     */
    private static final String REST_PATH = "users/find";

    final Sidekickendpoint endpoint;

    /**
     *
     * Create an API method info object.
     *
     * @param sidekickendpoint the client this request belongs to
     * @param filter
     */
    protected Sidekickendpoint$FindUsersV9(Sidekickendpoint sidekickendpoint, String filter) {
        super(sidekickendpoint, "GET", REST_PATH, null, CollectionResponseUserMiniOutput.class);
        this.endpoint = sidekickendpoint;
        // A null filter throws a NullPointerException with this message at construction time, so
        // no search request exists without a filter.
        this.filter = com.google.api.client.util.Preconditions.checkNotNull(filter, "Required parameter filter must be specified.");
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

    public Sidekickendpoint$FindUsersV9 setParam(String parameter, Object value) {
        return (Sidekickendpoint$FindUsersV9) super.setParameter(parameter, value);
    }

    @com.google.api.client.util.Key
    private String filter;

}
