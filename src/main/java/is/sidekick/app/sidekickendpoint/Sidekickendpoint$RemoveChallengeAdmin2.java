/*
 * Declares a request class with a Void result and one @Key field, challengeId, with the same
 * members as the class without the trailing 2. It narrows setParameter to this class and routes
 * the three one-letter overrides into it.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveChallengeAdmin2 extends SidekickendpointRequest<Void> {

    protected Sidekickendpoint$RemoveChallengeAdmin2() {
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
     * The cast returns this concrete class so chained calls keep its type.
     */
    @Override
    public Sidekickendpoint$RemoveChallengeAdmin2 setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$RemoveChallengeAdmin2) super.setParameter(patName, patValue);
    }

    @Key
    private Long challengeId;

}
