/*
 * Declares a request class whose result type is CollectionResponseScore and which carries two @Key
 * fields, missionId and userId. Like its siblings, it narrows setParameter to return this class
 * and routes the three one-letter overrides into that setter.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseScore;

public class Sidekickendpoint$ListScores extends SidekickendpointRequest<CollectionResponseScore> {

    protected Sidekickendpoint$ListScores() {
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
     * The narrowing cast lets chained calls keep this class's type.
     */
    @Override
    public Sidekickendpoint$ListScores setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$ListScores) super.setParameter(patName, patValue);
    }

    @Key
    private Long missionId;

    @Key
    private Long userId;

}
