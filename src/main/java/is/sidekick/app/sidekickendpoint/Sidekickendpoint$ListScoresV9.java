package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseScoreOutput;

/**
 * GET request for one user's scores; the result type is CollectionResponseScoreOutput.
 */
public class Sidekickendpoint$ListScoresV9 extends SidekickendpointRequest<CollectionResponseScoreOutput> {

    /**
     * The {userId} placeholder has the same name as the userId field below, so rename both
     * together or neither.
     */
    private static final String REST_PATH = "users/{userId}/scores";

    protected Sidekickendpoint$ListScoresV9(Sidekickendpoint sidekickendpoint, Long userId) {
        super(sidekickendpoint, "GET", REST_PATH, null, CollectionResponseScoreOutput.class);
        // userId must be given at construction, while missionId is optional and set only through
        // setMissionId.
        this.userId = af.a(userId, "Required parameter userId must be specified.");
    }

    // The library's setters all route through this request's setter.
    @Override
    public c_2 a(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public s c(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public Sidekickendpoint$ListScoresV9 setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$ListScoresV9) super.setParameter(patName, patValue);
    }

    /**
     * Id of user to get scores for
     */
    @x
    private Long userId;

    /**
     * Id of mission
     */
    @x
    private Long missionId;

    /**
     * Stores missionId as given, null included, and returns this request so calls can chain.
     */
    public Sidekickendpoint$ListScoresV9 setMissionId(Long missionId) {
        this.missionId = missionId;
        return this;
    }

}
