/*
 * Builds an HTTP DELETE request for feeds/{feedId} with Void as the response class, so no model
 * object is expected back. The constructor requires the feed id, getFeedId reads it back, and all
 * parameter setters pass through setTypedParameter for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveFeedV9 extends SidekickendpointRequest<Void> {

    /**
     * Service instance given to the constructor, kept next to the copy held by the superclass.
     */
    final Sidekickendpoint endpoint;

    /**
     * Fills {feedId} on expansion; feedId 9 yields the path feeds/9.
     */
    @Key
    private Long feedId;

    /**
     * a, b, c and setParameter all delegate to setTypedParameter, keeping a single parameter path
     * for every supertype signature.
     */
    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    protected Sidekickendpoint$RemoveFeedV9(Sidekickendpoint sidekickendpoint, Long feedId) {
        super(sidekickendpoint, "DELETE", "feeds/{feedId}", null, Void.class);
        this.endpoint = sidekickendpoint;
        // checkNotNull rejects a null id with NullPointerException, so getFeedId never returns
        // null for an instance built here.
        this.feedId = Preconditions.checkNotNull(feedId, "Required parameter feedId must be specified.");
    }

    public Long getFeedId() {
        return this.feedId;
    }

    /**
     * Qualified with super so the inherited setter runs instead of the override, which would
     * recurse.
     */
    public Sidekickendpoint$RemoveFeedV9 setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveFeedV9)super.setParameter(name, value);
    }
}
