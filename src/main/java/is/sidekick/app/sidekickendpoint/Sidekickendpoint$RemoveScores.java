/*
 * Builds an HTTP DELETE request for the fixed path scores with Void as the response class,
 * carrying a list of ids as a request parameter. The constructor requires the list to be non-null,
 * and every setter signature goes through setTypedParameter so calls can be chained.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public class Sidekickendpoint$RemoveScores extends SidekickendpointRequest<Void> {

    /**
     * Service instance passed to the constructor, kept next to the superclass's reference.
     */
    final Sidekickendpoint endpoint;

    /**
     * The template has no {ids} slot, so the client library sends this field as a query parameter
     * with one entry per element; ids [3, 8] give scores?ids=3&ids=8.
     */
    @Key
    private List<Long> ids;

    /**
     * a, b, c and setParameter all forward to the typed setter, so parameters travel a single
     * path.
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

    protected Sidekickendpoint$RemoveScores(Sidekickendpoint sidekickendpoint, List ids) {
        super(sidekickendpoint, "DELETE", "scores", null, Void.class);
        this.endpoint = sidekickendpoint;
        // Only a null list is rejected, with NullPointerException; an empty list passes this
        // check.
        this.ids = Preconditions.checkNotNull(ids, "Required parameter ids must be specified.");
    }

    /**
     * Uses super so the inherited setter runs rather than the override, which would recurse.
     */
    public Sidekickendpoint$RemoveScores setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveScores)super.setParameter(name, value);
    }
}
