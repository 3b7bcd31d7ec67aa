/*
 * Builds a GET request to users/{userId}/scores and parses the JSON reply into
 * CollectionResponseScoreOutput. The constructor fixes the required userId, and setMissionId can
 * add a mission filter before the request runs. When the library expands the path template, it
 * fills {userId} from the @Key field and appends the remaining non-null keys as query parameters,
 * so userId 42 with missionId 7 gives users/42/scores?missionId=7.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseScoreOutput;

public class Sidekickendpoint$ListScoresV9 extends SidekickendpointRequest<CollectionResponseScoreOutput> {

    private static final String REST_PATH = "users/{userId}/scores";

    protected Sidekickendpoint$ListScoresV9(Sidekickendpoint sidekickendpoint, Long userId) {
        super(sidekickendpoint, "GET", REST_PATH, null, CollectionResponseScoreOutput.class);
        // checkNotNull throws NullPointerException with this message when userId is null, so every
        // instance has a value for the path placeholder.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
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

    @Override
    public Sidekickendpoint$ListScoresV9 setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$ListScoresV9) super.setParameter(patName, patValue);
    }

    /**
     * Id of user to get scores for
     */
    @Key
    private Long userId;

    /**
     * Id of mission
     */
    @Key
    private Long missionId;

    /**
     * Returns this for chaining. If missionId is left null, it stays out of the query string.
     */
    public Sidekickendpoint$ListScoresV9 setMissionId(Long missionId) {
        this.missionId = missionId;
        return this;
    }

}
