/*
 * Declares a request class typed on PurgeOutput with no fields of its own. It narrows setParameter
 * to return this class and sends the three one-letter overrides into that setter.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.PurgeOutput;

public class Sidekickendpoint$PurgeDeletedFeeds extends SidekickendpointRequest<PurgeOutput> {

    protected Sidekickendpoint$PurgeDeletedFeeds() {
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

    /**
     * Does the same delegation through the GenericData type, so code that treats the request as
     * plain data still reaches setParameter.
     */
    @Override
    public GenericData c(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    /**
     * The cast keeps this type for chaining.
     */
    @Override
    public Sidekickendpoint$PurgeDeletedFeeds setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$PurgeDeletedFeeds) super.setParameter(patName, patValue);
    }

}
