/*
 * Declares a request class whose result type is CollectionResponseRecommendation and which adds no
 * fields of its own. Its work is to narrow setParameter so that it returns this class, and to send
 * the three one-letter overrides through that same setter, so parameters are set the same way
 * whichever entry point a caller uses.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseRecommendation;

public class Sidekickendpoint$ListRecommendations extends SidekickendpointRequest<CollectionResponseRecommendation> {

    protected Sidekickendpoint$ListRecommendations() {
        super(null, null, null, null, null);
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
     * The cast turns the superclass result back into this class, so chained setParameter calls
     * keep the concrete request type.
     */
    @Override
    public Sidekickendpoint$ListRecommendations setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$ListRecommendations) super.setParameter(patName, patValue);
    }

}
