/*
 * Builds an HTTP DELETE request for feeds/{feedId}/likes whose JSON reply is parsed as a
 * FeedOutput. The constructor requires a feedId and fixes the method, path and response class.
 * Parameter setters of every supertype signature route to setTypedParameter, which keeps the
 * concrete type for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

public class Sidekickendpoint$RemoveFeedLikeV9 extends SidekickendpointRequest<FeedOutput> {

    /**
     * Owning service instance passed in at construction; the superclass receives the same
     * reference.
     */
    final Sidekickendpoint endpoint;

    @Key
    private Long feedId;

    /**
     * a, b, c and setParameter forward to one typed setter so every supertype signature sets
     * parameters the same way.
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
        return setTypedParameter(name, value);
    }

    protected Sidekickendpoint$RemoveFeedLikeV9(Sidekickendpoint sidekickendpoint, Long feedId) {
        super(sidekickendpoint, "DELETE", "feeds/{feedId}/likes", null, FeedOutput.class);
        this.endpoint = sidekickendpoint;
        // A null feedId fails here with NullPointerException, before any request can be sent.
        this.feedId = Preconditions.checkNotNull(feedId, "Required parameter feedId must be specified.");
    }

    /**
     * super.setParameter is needed; calling setParameter on this would hit the override and
     * recurse without end.
     */
    public Sidekickendpoint$RemoveFeedLikeV9 setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveFeedLikeV9)super.setParameter(name, value);
    }
}
